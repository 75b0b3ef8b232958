package app.dormeno.games;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The scorecard of the match in Common, opened from the live line; it shows the live line's
 * scorecard page on its own.
 */
public class ScoreCardActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself. Adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new LiveLineScoreCard()).commit();
        }
    }
}
