package app.dormeno.games;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scorecard page: the two innings of the match in Common, one tab each.
 */
public class LiveLineScoreCard extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The scorecard layout's root must be a ViewPager.
        ViewPager viewPager = (ViewPager) inflater.inflate(R.layout.scorecard, container, false);
        // Pages nested in a fragment need the child manager; two pages, one per innings.
        viewPager.setAdapter(new ScorecardAdapter(getChildFragmentManager(), 2));
        return viewPager;
    }
}
