/*
 * Opens ScoreCardActivity for match 9 between teams 21 and 22 and checks each innings page: the
 * batsmen and bowlers of its team pairing, the page titles taken from the team names, and two
 * progress dialogs that are shown and then closed. A second test holds both requests until the
 * activity is destroyed; it passes if delivering their replies afterwards raises nothing.
 */
package app.dormeno.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ScorecardTest {
    @Rule
    public Host.StandIn standIn = new Host.StandIn();

    @Test
    public void listsEachInningsForItsTeamPairing() throws Exception {
        // Two innings rows of the same match: team 21 batting against 22, then 22 batting against
        // 21. B Two's StrikeRate is null.
        standIn.put("PScoreCard", "{'rows':["
                + "{'mid':'9','BatsmanTeamId':'21','BowlerTeamId':'22','BatsmanList':["
                + "{'Name':'A One','Run':'40','Ball':'30','Four':'4','Six':'2','StrikeRate':'133.33'},"
                + "{'Name':'B Two','Run':'0','Ball':'0','Four':'0','Six':'0','StrikeRate':null}],"
                + "'BowlerList':[{'Name':'C Three','Over':'4','Maiden':'1','Run':'22','Wicket':'2','ECO':'5.50'}]},"
                + "{'mid':'9','BatsmanTeamId':'22','BowlerTeamId':'21','BatsmanList':["
                + "{'Name':'D Four','Run':'12','Ball':'10','Four':'1','Six':'0','StrikeRate':'120.00'}],"
                + "'BowlerList':[{'Name':'E Five','Over':'3','Maiden':'0','Run':'30','Wicket':'0','ECO':'10.00'}]}]}");
        // The match and team fields are read when the activity is built, so they are set first.
        Common.match = "9";
        Common.team1 = "Peru";
        Common.team2 = "Chile";
        Common.team1id = "21";
        Common.team2id = "22";
        ScoreCardActivity activity = Robolectric.buildActivity(ScoreCardActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        View first = Host.page(fm, Scoreteam1.class);
        View second = Host.page(fm, Scoreteam2.class);
        // Waits on the bowling lists, each with one row.
        Host.until(() -> Host.rows(first.findViewById(R.id.listbowling)) == 1
                && Host.rows(second.findViewById(R.id.listbowling)) == 1);

        // The null strike rate shows as -, and each list's header is a line of its own above its
        // rows.
        assertEquals("Batsman  R  B  4s  6s  SR  \nA One  40  30  4  2  133.33\nB Two  0  0  0  0  -\n"
                + "Bowler  O  M  R  W  Eco  \nC Three  4  1  22  2  5.50", Host.show(first));
        assertEquals("Batsman  R  B  4s  6s  SR  \nD Four  12  10  1  0  120.00\n"
                + "Bowler  O  M  R  W  Eco  \nE Five  3  0  30  0  10.00", Host.show(second));
        ViewPager innings = activity.findViewById(R.id.scorepager);
        // Page titles are expected to be the team names set in Common.team1 and Common.team2.
        assertEquals("Peru Chile", innings.getAdapter().getPageTitle(0) + " " + innings.getAdapter().getPageTitle(1));
        // Two dialogs were shown during loading, and the loop checks that none is still showing.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog progress : ShadowDialog.getShownDialogs()) {
            assertFalse(progress.isShowing());
        }
    }

    @Test
    public void aReplyAfterTheScreenIsGoneIsDropped() throws Exception {
        standIn.put("PScoreCard", "{'rows':[{'mid':'9','BatsmanTeamId':'21','BowlerTeamId':'22','BatsmanList':["
                + "{'Name':'A One','Run':'40','Ball':'30','Four':'4','Six':'2','StrikeRate':'133.33'}],'BowlerList':[]}]}");
        Common.match = "9";
        Common.team1id = "21";
        Common.team2id = "22";
        List<Runnable> requests = new ArrayList<>();
        // AsyncTask work goes into this list instead of running, so both requests stay unanswered
        // while the activity is torn down.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        Robolectric.buildActivity(ScoreCardActivity.class).setup().pause().stop().destroy();
        // Exactly two requests are held, one more or fewer fails here.
        assertEquals(2, requests.size());
        // The held requests run after destroy and idling delivers their results; the test fails if
        // that throws.
        requests.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
