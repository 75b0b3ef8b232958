package app.dormeno.games;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LiveLineTest {
    /**
     * One PMatchScore row for match 7, with %s as the Score field, so a test can serve a new score
     * by formatting this again. Host.StandIn.put turns the single quotes into double quotes.
     */
    private static final String SCORE = "{'rows':[{'mid':'7','BattingTeam':'Kenya','Score':'%s','Wicket':'4',"
            + "'Overs':'20.3','CRR':'5.85','SessionOver':'25','SessionRun':'45','SessionReminRun':'20',"
            + "'SessionReminBall':'27','MarketRateT1':'30','MarketRateT2':'32','Favorite':null,'Status':'Rain',"
            + "'Ball':'6','Target':'250'}]}";

    @Rule
    public Host.StandIn standIn = new Host.StandIn();
    private ActivityController<LiveLineActivity> controller;
    private LiveLineActivity activity;
    private View live;

    @Before
    public void openTheLiveLine() throws Exception {
        standIn.put("PMatchScore", String.format(SCORE, "120.5"))
                .put("PCurrentBatsBowl", "{'rows':[{'mid':'7','BatsmanTeamId':'11','BowlerTeamId':'12',"
                        + "'NameP1':'O Otieno','RunP1':'50','BallP1':'61','FourP1':'5','SixP1':'1','StrikeRateP1':'81.97',"
                        + "'NameP2':null,'RunP2':null,'BallP2':null,'FourP2':null,'SixP2':null,'StrikeRateP2':null,"
                        + "'NameB1':'N Moyo','OverB1':'4','MaidenB1':null,'RunB1':'21','WicketB1':'2','ECOB1':null}]}")
                .put("PComments", "{'list':'Comments','rows':[{'mid':'7','Comment':'20.3 &lt;b&gt;FOUR&lt;/b&gt; to leg'}]}")
                .put("PMatchInfo", "{'rows':[{'mid':'7','MatchName':'Kenya v Oman','Venue':'Nairobi',"
                        + "'Date':'1 Jan','Toss':'Oman chose to field'}]}")
                .put("PScoreCard", "{'rows':[{'mid':'7','BatsmanTeamId':'11','BowlerTeamId':'12',"
                        + "'BatsmanList':[{'Name':'O Otieno','Run':'50','Ball':'61','Four':'5','Six':'1','StrikeRate':'81.97'}],"
                        + "'BowlerList':[]}]}");
        // These static fields hold the chosen match, as a tap on the home list sets them in
        // MainActivityTest. They are set before the activity is built and keep their values
        // between tests in the same JVM, so each setup sets them again.
        Common.match = "7";
        Common.team1 = "Kenya";
        Common.team2 = "Oman";
        Common.team1id = "11";
        Common.team2id = "12";
        Common.battingteamid = "11";
        Common.bowlingteamid = "12";
        controller = Robolectric.buildActivity(LiveLineActivity.class).setup();
        activity = controller.get();
        // Host.page runs the looper until a LiveLine1 fragment exists in the activity or its
        // fragments and has its view.
        live = Host.page(activity.getSupportFragmentManager(), LiveLine1.class);
        // Waits on each source separately: score from PMatchScore, batsman from PCurrentBatsBowl,
        // comment rows from PComments.
        Host.until(() -> Host.text(live, R.id.score).length() > 0 && Host.text(live, R.id.txtbatsman1).length() > 0
                && Host.rows(live.findViewById(R.id.livecomment)) > 0);
    }

    @Test
    public void showsTheStandInsMatchAndFollowsItsPolls() throws Exception {
        String shown = Host.show(live);
        // Score 120.5 is shown as 120, the part before the dot, and the texts are joined with two
        // spaces as Host.show writes them.
        assertThat(shown, containsString("Kenya  vs  Oman  Kenya  120  4  20.3  RR  5.85  6  Rain  Target:   250"));
        assertThat(shown, containsString("Favourite  -  30  32  25 Over Session  45  46  Runs / balls left  20  27"));
        // The second batsman's fields are all null in the reply and are expected to show as --, 0
        // and 0.0.
        assertThat(shown, containsString("O Otieno  50  61  5  1  81.97  --  0  0  0  0  0.0"));
        assertThat(shown, containsString("N Moyo  4  0  21  2  0.0"));
        // The escaped b tags in the comment must not appear as text, only FOUR.
        assertThat(shown, containsString("Scorecard  \n20.3 FOUR to leg"));

        standIn.put("PMatchScore", String.format(SCORE, "124.1"));
        Host.until(() -> Host.text(live, R.id.score).equals("124"));

        View info = Host.page(activity.getSupportFragmentManager(), LiveLineInfo.class);
        Host.until(() -> Host.text(info, R.id.infotoss).length() > 0);
        assertEquals("Match  Kenya v Oman  Venue  Nairobi  Date  1 Jan  Toss  Oman chose to field", Host.show(info));

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // The pager is moved to page 2 first; page then waits until a Scoreteam1 fragment with a
        // view exists.
        View innings = Host.page(activity.getSupportFragmentManager(), Scoreteam1.class);
        Host.until(() -> Host.rows(innings.findViewById(R.id.listscor)) == 1);

        // Robolectric records the started intent instead of opening the screen, and
        // getNextStartedActivity reads it back.
        live.findViewById(R.id.scorecard).performClick();
        assertEquals(ScoreCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPollLeavesTheViewsAsTheyWere() throws Exception {
        String before = Host.show(live);
        standIn.put("PMatchScore", "{'rows':[]}").put("PCurrentBatsBowl", "{'rows':[]}").put("PComments", "{'rows':[]}");
        // Host.until only returns once 6 s have passed, running the looper in 20 ms steps, so any
        // polls in that time get their 404s before the screen is compared.
        long end = System.currentTimeMillis() + 6000;
        Host.until(() -> System.currentTimeMillis() > end);
        assertEquals(before, Host.show(live));
    }

    @Test
    public void aScoreWithoutADotOrANullSessionRunStillShows() throws Exception {
        // A score with no dot, 130, must still show as 130.
        standIn.put("PMatchScore", String.format(SCORE, "130"));
        Host.until(() -> Host.text(live, R.id.score).equals("130"));
        // SessionRun becomes null and Target 250 becomes 260. Waiting for 260 makes sure this
        // reply has been applied before the session run is checked for -.
        standIn.put("PMatchScore", String.format(SCORE, "131.2")
                .replace("'SessionRun':'45'", "'SessionRun':null").replace("'250'", "'260'"));
        Host.until(() -> Host.text(live, R.id.score).equals("131"));
        Host.until(() -> Host.text(live, R.id.target).equals("260"));
        assertEquals("-", Host.text(live, R.id.secondboxsessionrun));
    }

    @Test
    public void leavingTheLiveLineStopsItsPolls() throws Exception {
        // After destroy, a 1 s wait lets requests already out finish. The score file is then
        // changed, and 3.5 s later the screen must still show 120.
        controller.pause().stop().destroy();
        long settled = System.currentTimeMillis() + 1000;
        Host.until(() -> System.currentTimeMillis() > settled);
        standIn.put("PMatchScore", String.format(SCORE, "124.1"));
        long end = System.currentTimeMillis() + 3500;
        Host.until(() -> System.currentTimeMillis() > end);
        assertEquals("120", Host.text(live, R.id.score));
    }
}
