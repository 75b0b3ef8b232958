/*
 * Lists the matches of one season. onCreate reads the "key" extra, posts it as the "key" field to
 * the season-match endpoint, and turns each "matches" row into a SesonsmatchModel for an
 * AdapterSesonsMatch. The caller must put the key in the intent, as SesonsActivity does.
 */
package app.dormeno.games;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import app.dormeno.games.adapter.AdapterSesonsMatch;
import app.dormeno.games.model.SesonsmatchModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the matches of the season whose key the intent carries ("key").
 */
public class SesonsMatchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        final ListView list = (ListView) findViewById(R.id.list);
        // getStringExtra returns null when the extra is absent, and JSONObject.put with a null
        // value removes that name, so the request is then sent with no key field.
        new Common.Request("http://ranking-api.example/cricklineapi/fetch_sesons_match.php",
                "key", getIntent().getStringExtra("key")) {
            @Override
            protected void onReply(JSONObject json) throws JSONException {
                JSONArray rows = json.getJSONArray("matches");
                ArrayList<SesonsmatchModel> matches = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject c = rows.getJSONObject(i);
                    SesonsmatchModel match = new SesonsmatchModel();
                    match.setTeam1(c.getString("team1"));
                    match.setTeam2(c.getString("team2"));
                    match.setMatchname(c.getString("matchname"));
                    // The JSON key is "stadium", stored through setStadiom.
                    match.setStadiom(c.getString("stadium"));
                    match.setDate(c.getString("date"));
                    match.setResult(c.getString("result"));
                    match.setImg1(c.getString("img1"));
                    match.setImg2(c.getString("img2"));
                    matches.add(match);
                }
                // A missing field in any row stops the loop, and the list gets no adapter.
                list.setAdapter(new AdapterSesonsMatch(SesonsMatchActivity.this, R.layout.list_item_sesonmatch, matches));
            }
        }.execute();
    }
}
