package app.dormeno.games;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public Host.StandIn standIn = new Host.StandIn();

    @Test
    public void listsTheMatchesAndTappingOneOpensItsLiveLine() throws Exception {
        // Both matches differ in every field, so the Common values checked after the tap show
        // which row was used.
        standIn.put("PMatchList", "{'list':'Matches','rows':["
                + "{'MatchId':'5','Team1':'Kenya','Team2':'Oman','Team1Id':'11','Team2Id':'12','BattingTeamId':'12',"
                + "'BowlingTeamId':'11','MatchName':'Final','Date':'1 Jan','Rate1':'30','Rate2':'32','Favorite':'Oman',"
                + "'Img1':'http://scores.example/k.png','Img2':'http://scores.example/o.png'},"
                + "{'MatchId':'6','Team1':'Nepal','Team2':'Fiji','Team1Id':'13','Team2Id':'14','BattingTeamId':'13',"
                + "'BowlingTeamId':'14','MatchName':'Plate','Date':'2 Jan','Rate1':'50','Rate2':'52','Favorite':'Nepal',"
                + "'Img1':'http://scores.example/n.png','Img2':'http://scores.example/f.png'}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = home.findViewById(R.id.listmatch);
        Host.until(() -> Host.rows(list) == 2);
        // Date and match name come first, then both teams with their two rates between them, then
        // the favourite.
        assertEquals("Final  1 Jan  Kenya  30  32  Oman  Favourite  Oman", Host.row(list, 0));
        assertThat(Host.row(list, 1), containsString("Nepal  50  52  Fiji"));

        // Position 1 is the Nepal v Fiji row; the same view, position and id are passed as a real
        // tap would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Expected: MatchId 6, both team names, Team1Id 13, Team2Id 14, BattingTeamId 13,
        // BowlingTeamId 14.
        assertEquals("6 Nepal Fiji 13 14 13 14", Common.match + " " + Common.team1 + " " + Common.team2 + " "
                + Common.team1id + " " + Common.team2id + " " + Common.battingteamid + " " + Common.bowlingteamid);
        assertEquals(LiveLineActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theButtonsOpenTheOtherScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btnschedule, R.id.btnranking, R.id.btnrecord, R.id.btnseson};
        Class<?>[] screens = {ScheduleActivity.class, RankingActivity.class, RecordActivity.class, SesonsActivity.class};
        // Buttons and screens are paired by index. getNextStartedActivity takes each recorded
        // intent off Robolectric's queue, so each click is checked against its own intent.
        for (int i = 0; i < buttons.length; i++) {
            View button = home.findViewById(buttons[i]);
            button.performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
