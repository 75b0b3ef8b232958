/*
 * Supplies the two team scorecard pages of a view pager: position 0 is a new Scoreteam1, position
 * 1 a new Scoreteam2, with tab titles from Common.team1 and Common.team2.
 */
package app.dormeno.games;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ScorecardAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public ScorecardAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                Scoreteam1 tab1 = new Scoreteam1();
                return tab1;
            case 1:
                Scoreteam2 tab2 = new Scoreteam2();
                return tab2;
            default:
                // Any position past 1 yields null, so the count given to the constructor works
                // only as 1 or 2.
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? Common.team1 : Common.team2;
    }
}
