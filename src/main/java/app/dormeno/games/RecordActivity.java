/*
 * Shows the records in a pager whose pages come from AdapterRecordTab, created with a page count
 * of two.
 */
package app.dormeno.games;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import app.dormeno.games.adapter.AdapterRecordTab;

/**
 * Batting and bowling records.
 */
public class RecordActivity extends PagerActivity {

    @Override
    protected PagerAdapter adapter(FragmentManager fm) {
        return new AdapterRecordTab(fm, 2);
    }
}
