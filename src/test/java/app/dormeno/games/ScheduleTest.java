package app.dormeno.games;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    @Rule
    public Host.StandIn standIn = new Host.StandIn();

    @Test
    public void eachPageListsItsTypeWithTheTeamImages() throws Exception {
        String images = "'img1':'http://ranking-api.example/images/india.png','img2':'http://ranking-api.example/images/england.png'";
        standIn.put("fetch_schedule.php", "{'list':'schedule','rows':["
                + "{'type':'odi','team1':'Peru','team2':'Chile','matchtype':'ODI','matchname':'3rd ODI','stadium':'Lima','date':'5 Jan'," + images + "},"
                + "{'type':'test','team1':'Fiji','team2':'Oman','matchtype':'Test','matchname':'1st Test','stadium':'Suva','date':'9 Jan'," + images + "},"
                + "{'type':'t20','team1':'Iran','team2':'Peru','matchtype':'T20','matchname':'2nd T20','stadium':'Tehran','date':'7 Jan'," + images + "}]}")
                .image("india.png").image("england.png");
        FragmentManager fm = Robolectric.buildActivity(ScheduleActivity.class).setup().get().getSupportFragmentManager();
        // The page's own view is cast to ListView, so the fragment's view is the list itself.
        ListView odi = (ListView) Host.page(fm, ODISchedule.class);
        ListView test = (ListView) Host.page(fm, TestSchedule.class);
        // Waits on both drawables of the first ODI row as well as on rows in both lists, so the
        // comparison runs after the images have been fetched.
        Host.until(() -> odi.getChildCount() > 0 && test.getChildCount() > 0
                && ((ImageView) odi.getChildAt(0).findViewById(R.id.img1)).getDrawable() != null
                && ((ImageView) odi.getChildAt(0).findViewById(R.id.img2)).getDrawable() != null);
        assertEquals("Peru  ODI  Chile  3rd ODI  Lima  5 Jan", Host.show(odi));
        assertEquals("Fiji  Test  Oman  1st Test  Suva  9 Jan", Host.show(test));
    }
}
