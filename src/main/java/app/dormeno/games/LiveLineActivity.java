package app.dormeno.games;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import app.dormeno.games.adapter.AdapterLiveLineTab;

/**
 * The live line of the match in Common: live score, match info and scorecard.
 */
public class LiveLineActivity extends PagerActivity {

    @Override
    protected PagerAdapter adapter(FragmentManager fm) {
        // Three pages: live score, info and scorecard.
        return new AdapterLiveLineTab(fm, 3);
    }
}
