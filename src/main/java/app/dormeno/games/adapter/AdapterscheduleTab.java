/*
 * Supplies three schedule tabs to a ViewPager, building an ODISchedule, TestSchedule or
 * T20Schedule for positions 0, 1 and 2 and titling them ODI, TEST and T20 from an array indexed
 * the same way.
 */
package app.dormeno.games.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.dormeno.games.ODISchedule;
import app.dormeno.games.T20Schedule;
import app.dormeno.games.TestSchedule;

public class AdapterscheduleTab extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    public AdapterscheduleTab(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }
 
    @Override
    public Fragment getItem(int position) {
 
        switch (position) {
            case 0:
                ODISchedule tab1 = new ODISchedule();
                return tab1;
            case 1:
                TestSchedule tab2 = new TestSchedule();
                return tab2;
            case 2:
                T20Schedule tab3 = new T20Schedule();
                return tab3;
        }
        return null;
    }
 
    @Override
    public int getCount() {
        // Returns the count given to the constructor unchanged, while positions past 2 fall
        // outside both the switch and the title array.
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return new String[]{"ODI", "TEST", "T20"}[position];
    }
}
