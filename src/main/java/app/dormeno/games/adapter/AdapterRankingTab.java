/*
 * Supplies four ranking tabs to a ViewPager. Each page is a RankingFragment from newInstance,
 * given 0 and the label that getPageTitle shows at the same position: BATSMEN, BOWLER, ALL
 * ROUNDERS or TEAMS.
 */
package app.dormeno.games.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.dormeno.games.RankingFragment;

public class AdapterRankingTab extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    public AdapterRankingTab(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }
 
    @Override
    public Fragment getItem(int position) {
 
        // Only the string argument differs between cases, so a new tab needs a label here and a
        // matching entry at the same index in the getPageTitle array.
        switch (position) {
            case 0:
                Fragment tab1 = RankingFragment.newInstance(0, "BATSMEN");
                return tab1;
            case 1:
                Fragment tab2 = RankingFragment.newInstance(0, "BOWLER");
                return tab2;
            case 2:
                Fragment tab3 = RankingFragment.newInstance(0, "ALL ROUNDERS");
                return tab3;
            case 3:
                Fragment tab4 = RankingFragment.newInstance(0, "TEAMS");
                return tab4;
        }
        return null;
    }
 
    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return new String[]{"BATSMEN", "BOWLER", "ALL ROUNDERS", "TEAMS"}[position];
    }
}
