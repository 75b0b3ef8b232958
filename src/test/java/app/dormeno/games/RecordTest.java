/*
 * Checks that RecordActivity's pages each list only their own category from one fetch_record.php
 * reply: BATTING with one record and BOWLING with two.
 */
package app.dormeno.games;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    @Rule
    public Host.StandIn standIn = new Host.StandIn();

    @Test
    public void eachPageListsItsOwnCategory() throws Exception {
        standIn.put("fetch_record.php", "{'rows':["
                + "{'name':'BATTING','record':[{'name':'A Rao','m':'210','w':'0','o':'4','avg':'48.2'}]},"
                + "{'name':'BOWLING','record':[{'name':'P Yadav','m':'150','w':'231','o':'1302','avg':'24.6'},"
                + "{'name':'T Boyd','m':'98','w':'160','o':'840','avg':'26.1'}]}]}");
        FragmentManager fm = Robolectric.buildActivity(RecordActivity.class).setup().get().getSupportFragmentManager();
        // Each page is looked up by its someTitle argument, so the two RecordListFragment pages
        // are told apart.
        View batting = Host.page(fm, RecordListFragment.class, "BATTING").findViewById(R.id.list);
        View bowling = Host.page(fm, RecordListFragment.class, "BOWLING").findViewById(R.id.list);
        Host.until(() -> Host.rows(batting) > 0 && Host.rows(bowling) > 0);
        assertEquals("A Rao  210  0  4  48.2", Host.show(batting));
        // Host.show puts each row on a line of its own and trims the ends, giving two lines for
        // BOWLING.
        assertEquals("P Yadav  150  231  1302  24.6\nT Boyd  98  160  840  26.1", Host.show(bowling));
    }
}
