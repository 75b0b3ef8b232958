/*
 * Feeds a ViewPager three tabs through a FragmentStatePagerAdapter. Position 0 builds a LiveLine1,
 * 1 a LiveLineInfo and 2 a LiveLineScoreCard, and getPageTitle names them LIVE, INFO and SCORECARD
 * by the same index.
 */
package app.dormeno.games.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.dormeno.games.LiveLine1;
import app.dormeno.games.LiveLineInfo;
import app.dormeno.games.LiveLineScoreCard;

public class AdapterLiveLineTab extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    public AdapterLiveLineTab(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }
 
    @Override
    public Fragment getItem(int position) {
 
        // A new fragment is built on every call, because the state adapter calls getItem again
        // whenever it recreates a page it had destroyed.
        switch (position) {
            case 0:
                LiveLine1 tab1 = new LiveLine1();
                return tab1;
            case 1:
                LiveLineInfo tab2 = new LiveLineInfo();
                return tab2;
            case 2:
                LiveLineScoreCard tab3 = new LiveLineScoreCard();
                return tab3;
        }
        return null;
    }
 
    @Override
    public int getCount() {
        // Returns the constructor's count unchanged, while getItem and getPageTitle cover only
        // positions 0 to 2.
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return new String[]{"LIVE", "INFO", "SCORECARD"}[position];
    }
}
