package app.dormeno.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    @Rule
    public Host.StandIn standIn = new Host.StandIn();
    private ActivityController<RankingActivity> controller;
    private RankingActivity activity;
    private FragmentManager fm;

    @Before
    public void openTheRankings() throws Exception {
        // BATSMEN has two test rows and one odi row and no t20 row. TEAMS has one test row, whose
        // rankname is shown as its points.
        standIn.put("fetch_ranking_record.php", "{'list':'betting_record','rows':["
                + "{'name':'BATSMEN','stats':'test','rank':'1','player':'A Rao','rating':'880'},"
                + "{'name':'BATSMEN','stats':'odi','rank':'1','player':'Z Khan','rating':'800'},"
                + "{'name':'BATSMEN','stats':'test','rank':'2','player':'M Reid','rating':'850'},"
                + "{'name':'TEAMS','stats':'test','rank':'1','player':'Peru','rankname':'4800','rating':'121'}]}");
        controller = Robolectric.buildActivity(RankingActivity.class).setup();
        activity = controller.get();
        fm = activity.getSupportFragmentManager();
    }

    @Test
    public void aCategoryListsItsTestRowsAndSwitchesFormat() throws Exception {
        // The page is found by its fragment's someTitle argument, here BATSMEN.
        View batsmen = Host.page(fm, RankingFragment.class, "BATSMEN");
        View list = batsmen.findViewById(R.id.list_rank);
        // Only the two BATSMEN test rows are expected, in file order, with rank 1 before rank 2.
        Host.until(() -> Host.rows(list) == 2);
        assertEquals("1  A Rao  880", Host.row(list, 0));
        assertEquals("2  M Reid  850", Host.row(list, 1));

        batsmen.findViewById(R.id.txtodi).performClick();
        Host.until(() -> Host.rows(list) == 1);
        assertEquals("1  Z Khan  800", Host.row(list, 0));
        // The selected ODI tab must have the colorPrimary background and the other two transparent
        // ones; getBackground is cast to ColorDrawable, so each tab's background is a plain
        // colour.
        int primary = activity.getColor(R.color.colorPrimary);
        int transparent = activity.getColor(R.color.transparent);
        assertEquals(transparent, ((ColorDrawable) batsmen.findViewById(R.id.txttest).getBackground()).getColor());
        assertEquals(primary, ((ColorDrawable) batsmen.findViewById(R.id.txtodi).getBackground()).getColor());
        assertEquals(transparent, ((ColorDrawable) batsmen.findViewById(R.id.txtt20).getBackground()).getColor());
    }

    @Test
    public void aFormatWithNoRowsShowsAnEmptyList() throws Exception {
        View batsmen = Host.page(fm, RankingFragment.class, "BATSMEN");
        View list = batsmen.findViewById(R.id.list_rank);
        Host.until(() -> Host.rows(list) == 2);
        // No row has stats t20, so the test waits until the list shows no child views.
        batsmen.findViewById(R.id.txtt20).performClick();
        Host.until(() -> ((ListView) list).getChildCount() == 0);
    }

    @Test
    public void teamsShowTheirRatings() throws Exception {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(3);
        // Page index 3 is chosen before the lookup, and the page is found by its TEAMS title.
        View teams = Host.page(fm, RankingFragment.class, "TEAMS");
        Host.until(() -> Host.rows(teams.findViewById(R.id.list_rank)) == 1);
        // The tab labels and column headers come first, then the single row: rank, name, points
        // and rating.
        assertEquals("TEST  ODI  T20  Rank  Name  Point  Rating  \n1  Peru  4800  121", Host.show(teams));
    }

    @Test
    public void aReplyAfterTheScreenIsGoneIsDropped() throws Exception {
        View batsmen = Host.page(fm, RankingFragment.class, "BATSMEN");
        Host.until(() -> Host.rows(batsmen.findViewById(R.id.list_rank)) == 2);
        List<Runnable> requests = new ArrayList<>();
        // AsyncTask work is now added to this list instead of run, so the ODI request made by the
        // click is held.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        batsmen.findViewById(R.id.txtodi).performClick();
        controller.pause().stop().destroy();
        // The held request runs only after destroy, and idling the main looper delivers its
        // result. The list must keep its two test rows.
        requests.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Host.rows(batsmen.findViewById(R.id.list_rank)));
    }
}
