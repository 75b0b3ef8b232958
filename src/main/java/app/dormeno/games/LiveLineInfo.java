/*
 * Shows the match-info page. It inflates the layout, posts the id in Common.match to the
 * match-info endpoint through Common.Request, and fills four text views from the JSON reply on the
 * main thread. Common.match must be set before the page is created; MainActivity.onItemClick sets
 * it before it opens the live line.
 */
package app.dormeno.games;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Info page of the live line: name, venue, date and toss of the match in Common.
 */
public class LiveLineInfo extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        final TextView matchname = (TextView) rootView.findViewById(R.id.infomatchname);
        final TextView venue = (TextView) rootView.findViewById(R.id.infovenue);
        final TextView date = (TextView) rootView.findViewById(R.id.infodate);
        final TextView toss = (TextView) rootView.findViewById(R.id.infotoss);
        // The views are final so that onReply can reach them. The view is returned at once and
        // filled later. If a key is missing, getString throws and Common.Request catches the
        // exception, so only the views set before that key change: a reply without "Date" fills
        // the name and venue but leaves the date and toss as the layout had them.
        new Common.Request("http://scores.example/api/APICricket/PMatchInfo?", "mid", Common.match) {
            @Override
            protected void onReply(JSONObject json) throws JSONException {
                matchname.setText(json.getString("MatchName"));
                venue.setText(json.getString("Venue"));
                date.setText(json.getString("Date"));
                toss.setText(json.getString("Toss"));
            }
        }.execute();
        return rootView;
    }
}
