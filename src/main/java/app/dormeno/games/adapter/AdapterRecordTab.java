/*
 * Supplies two record tabs, BATTING and BOWLING, each a RecordListFragment built by newInstance
 * with 0 and that label; getPageTitle reads the same labels by position.
 */
package app.dormeno.games.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.dormeno.games.RecordListFragment;

public class AdapterRecordTab extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    public AdapterRecordTab(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }
 
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                Fragment tab1 = RecordListFragment.newInstance(0, "BATTING");
                return tab1;
            case 1:
                Fragment tab2 = RecordListFragment.newInstance(0, "BOWLING");
                return tab2;

        }
        return null;
    }
 
    @Override
    public int getCount() {
        // The pager pages over whatever count the caller passed in, while getItem and getPageTitle
        // handle only positions 0 and 1.
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return new String[]{"BATTING", "BOWLING"}[position];
    }
}
