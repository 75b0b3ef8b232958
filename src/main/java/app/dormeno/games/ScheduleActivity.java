/*
 * Shows the schedules in a pager whose pages come from AdapterscheduleTab, created with a page
 * count of three.
 */
package app.dormeno.games;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import app.dormeno.games.adapter.AdapterscheduleTab;

/**
 * ODI, Test and T20 schedules.
 */
public class ScheduleActivity extends PagerActivity {

    @Override
    protected PagerAdapter adapter(FragmentManager fm) {
        return new AdapterscheduleTab(fm, 3);
    }
}
