/*
 * Shows the rankings in a pager whose pages come from AdapterRankingTab, created with a page count
 * of four.
 */
package app.dormeno.games;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import app.dormeno.games.adapter.AdapterRankingTab;

/**
 * Rankings of batsmen, bowlers, all-rounders and teams.
 */
public class RankingActivity extends PagerActivity {

    @Override
    protected PagerAdapter adapter(FragmentManager fm) {
        return new AdapterRankingTab(fm, 4);
    }
}
