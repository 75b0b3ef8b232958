/*
 * Fetches one type of match schedule and shows it as a list. onCreateView returns a bare ListView
 * at once and posts the value of type() to the schedule endpoint. When the reply arrives, each
 * "schedule" row becomes a Schedulemodel and the list gets a ScheduleAdapter. Subclasses override
 * only type(), so they share the request and the parsing.
 */
package app.dormeno.games;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.dormeno.games.adapter.ScheduleAdapter;
import app.dormeno.games.model.Schedulemodel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the scheduled matches of one type; TestSchedule and T20Schedule change only the type.
 */
public class ODISchedule extends Fragment {

    /**
     * The returned value is sent as the "type" form field.
     */
    protected String type() {
        return "odi";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView list = (ListView) inflater.inflate(R.layout.list, container, false);
        // type() is called while onCreateView runs, so an override must not depend on state that
        // is set later.
        new Common.Request("http://ranking-api.example/cricklineapi/fetch_schedule.php", "type", type()) {
            @Override
            protected void onReply(JSONObject json) throws JSONException {
                JSONArray rows = json.getJSONArray("schedule");
                ArrayList<Schedulemodel> schedule = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject c = rows.getJSONObject(i);
                    Schedulemodel match = new Schedulemodel();
                    match.setTeam1(c.getString("team1"));
                    match.setTeam2(c.getString("team2"));
                    match.setMatchtype(c.getString("matchtype"));
                    match.setMatchname(c.getString("matchname"));
                    // The JSON key is "stadium", but the setter keeps the model's spelling.
                    match.setStadiom(c.getString("stadium"));
                    match.setDate(c.getString("date"));
                    match.setImg1(c.getString("img1"));
                    match.setImg2(c.getString("img2"));
                    schedule.add(match);
                }
                // The adapter takes the list's own context, which a view always has, so it does
                // not depend on the fragment still being attached when the reply arrives.
                list.setAdapter(new ScheduleAdapter(list.getContext(), R.layout.list_item_schedule, schedule));
            }
        }.execute();
        return list;
    }
}
