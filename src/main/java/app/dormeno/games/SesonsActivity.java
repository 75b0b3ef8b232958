/*
 * Shows the list of seasons and opens the matches of the one tapped. onCreate posts to the seasons
 * endpoint and turns each "sesons" row into a SesonsliastModel. onItemClick reads the key from the
 * tapped row's view and passes it in the intent to SesonsMatchActivity, which sends it back to the
 * server.
 */
package app.dormeno.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.dormeno.games.adapter.SesonslistAdapter;
import app.dormeno.games.model.SesonsliastModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the seasons; tapping one opens its matches.
 */
public class SesonsActivity extends Activity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        // The list is final so that onReply can set its adapter when the reply arrives.
        final ListView list = (ListView) findViewById(R.id.list);
        list.setOnItemClickListener(this);
        new Common.Request("http://ranking-api.example/cricklineapi/fetch_sesons.php") {
            @Override
            protected void onReply(JSONObject json) throws JSONException {
                JSONArray rows = json.getJSONArray("sesons");
                ArrayList<SesonsliastModel> sesons = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject c = rows.getJSONObject(i);
                    SesonsliastModel seson = new SesonsliastModel();
                    seson.setName(c.getString("name"));
                    seson.setKey(c.getString("key"));
                    sesons.add(seson);
                }
                list.setAdapter(new SesonslistAdapter(SesonsActivity.this, R.layout.list_item_seson, sesons));
            }
        }.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The key comes from a TextView with id key inside the row, so the row layout that
        // SesonslistAdapter fills must contain that view and show the model's key in it. This
        // activity does not keep the model list.
        String key = ((TextView) view.findViewById(R.id.key)).getText().toString();
        startActivity(new Intent(this, SesonsMatchActivity.class).putExtra("key", key));
    }
}
