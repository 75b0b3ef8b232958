/*
 * Runs the home screen. onCreate wires four buttons to their screens, then fetches the match list
 * and builds one UpcomingrateModel per entry for the list adapter. The raw "Matches" array is kept
 * in a field so that onItemClick can read ids the models do not carry, copy them into the static
 * fields of Common and open LiveLineActivity, whose pages read those fields.
 */
package app.dormeno.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.dormeno.games.adapter.UpcomingRateAdapter;
import app.dormeno.games.model.UpcomingrateModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: the matches with their market rates, and buttons to the other screens. Tapping a
 * match makes it the one in Common and opens its live line.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
    private ListView listmatch;
    /**
     * This is set only when the reply arrives. List positions match indexes in this array because
     * the models are built in the same order. Until the reply arrives the list has no adapter, so
     * no row can be tapped.
     */
    private JSONArray matches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each call attaches a listener that starts the given activity, so setContentView must run
        // first for findViewById to find the buttons.
        opens(R.id.btnschedule, ScheduleActivity.class);
        opens(R.id.btnranking, RankingActivity.class);
        opens(R.id.btnrecord, RecordActivity.class);
        opens(R.id.btnseson, SesonsActivity.class);
        listmatch = (ListView) findViewById(R.id.listmatch);
        listmatch.setOnItemClickListener(this);

        // onReply runs on the main thread, so it may touch listmatch. If any entry lacks one of
        // the nine keys, getString throws, the loop stops and no adapter is set, which leaves the
        // list empty.
        new Common.Request("http://scores.example/api/APICricket/PMatchList?") {
            @Override
            protected void onReply(JSONObject json) throws JSONException {
                matches = json.getJSONArray("Matches");
                ArrayList<UpcomingrateModel> matchlist = new ArrayList<>();
                for (int i = 0; i < matches.length(); i++) {
                    JSONObject c = matches.getJSONObject(i);
                    UpcomingrateModel model = new UpcomingrateModel();
                    model.setTeam1(c.getString("Team1"));
                    model.setTeam2(c.getString("Team2"));
                    model.setRate1(c.getString("Rate1"));
                    model.setRate2(c.getString("Rate2"));
                    model.setMatchname(c.getString("MatchName"));
                    model.setFav(c.getString("Favorite"));
                    model.setDate(c.getString("Date"));
                    model.setImg1(c.getString("Img1"));
                    model.setImg2(c.getString("Img2"));
                    matchlist.add(model);
                }
                listmatch.setAdapter(new UpcomingRateAdapter(MainActivity.this, R.layout.list_item_match, matchlist));
            }
        }.execute();
    }

    /**
     * screen is final so the anonymous listener can capture it, and each tap starts a new instance
     * of that activity.
     */
    private void opens(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If one of the seven keys is missing, the exception is printed and no screen opens.
        // Fields copied before the missing key keep their new values: a row without "Team2Id"
        // updates match, team1, team2 and team1id, while the rest keep the previous match's
        // values.
        try {
            JSONObject c = matches.getJSONObject(position);
            Common.match = c.getString("MatchId");
            Common.team1 = c.getString("Team1");
            Common.team2 = c.getString("Team2");
            Common.team1id = c.getString("Team1Id");
            Common.team2id = c.getString("Team2Id");
            Common.battingteamid = c.getString("BattingTeamId");
            Common.bowlingteamid = c.getString("BowlingTeamId");
            startActivity(new Intent(this, LiveLineActivity.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
