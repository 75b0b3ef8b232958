package app.dormeno.games;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * A screen that is one ViewPager of tabs; the PagerTabStrip in its layout shows the adapter's page
 * titles.
 */
public abstract class PagerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager);
        // The pager layout must hold a ViewPager with id pager.
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Support fragments, so the support manager is required.
        viewPager.setAdapter(adapter(getSupportFragmentManager()));
    }

    protected abstract PagerAdapter adapter(FragmentManager fm);
}
