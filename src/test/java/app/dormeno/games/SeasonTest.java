package app.dormeno.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeasonTest {
    @Rule
    public Host.StandIn standIn = new Host.StandIn();

    @Test
    public void tappingASeasonListsItsMatches() throws Exception {
        String images = "'img1':'http://ranking-api.example/images/india.png','img2':'http://ranking-api.example/images/england.png'";
        // The two match rows carry the season keys w26 and s27, and both use the same two team
        // images from the sample data.
        standIn.put("fetch_sesons.php", "{'list':'sesons','rows':[{'name':'Winter 2026','key':'w26'},{'name':'Summer 2027','key':'s27'}]}")
                .put("fetch_sesons_match.php", "{'list':'matches','rows':["
                        + "{'key':'w26','team1':'Peru','team2':'Chile','matchname':'1st ODI','stadium':'Lima','date':'9 Dec','result':'Peru won'," + images + "},"
                        + "{'key':'s27','team1':'Fiji','team2':'Oman','matchname':'Final','stadium':'Suva','date':'20 Jun','result':'Oman won'," + images + "}]}")
                .image("india.png").image("england.png");
        SesonsActivity sesons = Robolectric.buildActivity(SesonsActivity.class).setup().get();
        ListView list = sesons.findViewById(R.id.list);
        Host.until(() -> Host.rows(list) == 2);
        // Each row shows the season's name and then its key.
        assertEquals("Winter 2026  w26\nSummer 2027  s27", Host.show(list));

        // Position 1 is Summer 2027, whose key is s27.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = shadowOf(sesons).getNextStartedActivity();
        // The activity is built with the recorded intent, so whatever the tap put in it reaches
        // the new screen.
        SesonsMatchActivity matches = Robolectric.buildActivity(SesonsMatchActivity.class, next).setup().get();
        ListView rows = matches.findViewById(R.id.list);
        Host.until(() -> Host.rows(rows) == 1);
        // Only the s27 match is expected: teams around the match name, then the result, stadium
        // and date.
        assertEquals("Fiji  Final  Oman  Oman won  Suva  20 Jun", Host.show(rows));
    }
}
