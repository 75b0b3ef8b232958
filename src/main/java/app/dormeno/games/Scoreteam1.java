/*
 * Shows one innings of the current match as two lists, batsmen and bowlers. onCreateView checks
 * connectivity and, if a network is up, starts a ScoreBoard task; otherwise it only shows a toast
 * and the lists stay empty. The task shows a non-cancelable progress dialog and posts the match id
 * from Common.match with the batting and bowling team ids. It returns the reply's first line or an
 * error string. onPostExecute closes the dialog, parses BatsmanList and BowlerList into the two
 * model lists and binds each to its ListView through an inner adapter. The team ids come from two
 * protected methods, so a subclass can pick another pairing.
 */
package app.dormeno.games;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Scoreteam1 extends Fragment {

    private String scoreteam1id, currentmatchid;
    /**
     * Row data for the batting and bowling lists; onPostExecute appends to them, and each adapter
     * reads from them by position.
     */
    private ArrayList<ScoreTeam1Model> scorboardlist = new ArrayList<>();
    private ArrayList<ScoreBowlerModel> scorebowlerlist = new ArrayList<>();
    ListView listscor, listbowling;
    JSONArray jsonArray2 = null, jsonArray3 = null;
    /**
     * Created in onCreateView with the activity as its context, shown in onPreExecute and
     * dismissed in onPostExecute.
     */
    private SweetAlertDialog pDialog;
    JSONArray bowlingarray = null, jsonArray = null, jsonArray1 = null;
    private String scorecard, bowlerlist, scorelist, bowlername;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scoreteam1, container, false);

        listscor = (ListView) rootView.findViewById(R.id.listscor);

        listbowling = (ListView) rootView.findViewById(R.id.listbowling);

        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);

        // The endpoint is fixed; the match and team ids go in the POST body, not in this query
        // string.
        scorecard = "http://scorecard-api.example/api/APICricket/PScoreCard?";

        // With no active network, no request is made and the dialog is never shown.
        if (checkStatus()) {
            new ScoreBoard().execute();
        } else {
            Toast.makeText(getActivity(), "not internet connection", Toast.LENGTH_LONG).show();
        }

        return rootView;
    }

    /**
     * Binds each bowler model to one row of the layout passed in, reading the list it was built
     * with by position.
     */
    private class ScoreBoardBowler extends ArrayAdapter<ScoreBowlerModel> {

        LayoutInflater vi;

        int Resource;
        /**
         * holder holds whichever row was bound last; each getView call sets it before use.
         */
        ViewHolder holder;

        ArrayList<ScoreBowlerModel> scorebowlerlist;

        public ScoreBoardBowler(Context context, int resource, ArrayList<ScoreBowlerModel> objects) {
            super(context, resource, objects);
            vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resource = resource;
            scorebowlerlist = objects;
        }

        public class ViewHolder {
            public TextView txtbowlername, txtover, txtmaiden,
                    txtrun, txtWicket, txteco;

        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // A new row is inflated and its six views found once, then stored as the view's tag; a
            // recycled row gets its views back from that tag and skips the lookups.
            if (v == null) {
                holder = new ViewHolder();
                v = vi.inflate(Resource, null);
                holder.txtbowlername = (TextView) v.findViewById(R.id.txtbowlername);
                holder.txtover = (TextView) v.findViewById(R.id.txtover);
                holder.txtmaiden = (TextView) v.findViewById(R.id.txtmaiden);
                holder.txtrun = (TextView) v.findViewById(R.id.txtrun);
                holder.txtWicket = (TextView) v.findViewById(R.id.txtWicket);
                holder.txteco = (TextView) v.findViewById(R.id.txteco);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

             // Each column is set on every call, recycled or not, so a reused row never keeps a
             // previous bowler's values.
             holder.txtbowlername.setText(scorebowlerlist.get(position).getName());
            holder.txtover.setText(scorebowlerlist.get(position).getover());
            holder.txtmaiden.setText(scorebowlerlist.get(position).getmaiden());
            holder.txtrun.setText(scorebowlerlist.get(position).getRun());
            holder.txtWicket.setText(scorebowlerlist.get(position).getwicket());
            holder.txteco.setText(scorebowlerlist.get(position).geteco());

            return v;

        }

    }

    /**
     * Batting counterpart of ScoreBoardBowler, with seven text views per row.
     */
    private class ScoreBoardAdapter extends ArrayAdapter<ScoreTeam1Model> {

        LayoutInflater vi;

        int Resource;
        ViewHolder holder;

        ArrayList<ScoreTeam1Model> scorboardlist;

        public ScoreBoardAdapter(Context context, int resource, ArrayList<ScoreTeam1Model> objects) {
            super(context, resource, objects);
            vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resource = resource;
            scorboardlist = objects;
        }

        public class ViewHolder {
            /**
             * txtsr keeps the raw strike rate for the null check below, while txtsr1 shows the
             * value or a dash.
             */
            public TextView txtbatsman, txtr, txtb, txt4s, txt6s, txtsr, txtsr1;

        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                holder = new ViewHolder();
                v = vi.inflate(Resource, null);
                holder.txtbatsman = (TextView) v.findViewById(R.id.txtbatsman);
                holder.txtr = (TextView) v.findViewById(R.id.txtr);
                holder.txtb = (TextView) v.findViewById(R.id.txtb);
                holder.txt4s = (TextView) v.findViewById(R.id.txt4s);
                holder.txt6s = (TextView) v.findViewById(R.id.txt6s);
                holder.txtsr = (TextView) v.findViewById(R.id.txtsr);
                holder.txtsr1 = (TextView) v.findViewById(R.id.txtsr1);


                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            holder.txtbatsman.setText(scorboardlist.get(position).getName());
            holder.txtr.setText(scorboardlist.get(position).getRun());
            holder.txtb.setText(scorboardlist.get(position).getBall());
            holder.txt4s.setText(scorboardlist.get(position).getFour());
            holder.txt6s.setText(scorboardlist.get(position).getSix());
            holder.txtsr.setText(scorboardlist.get(position).getStrikerate());
            // a missing strike rate arrives as the text "null"
            if (holder.txtsr.getText().toString().equals("null")) {
                // For example, a raw "null" is shown as "-", while "125.00" is copied through
                // unchanged.
                holder.txtsr1.setText("-");
            } else {
                holder.txtsr1.setText(scorboardlist.get(position).getStrikerate());
            }

            return v;

        }

    }

    private class ScoreBoard extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog.getProgressHelper().setBarColor(getContext().getColor(R.color.colorPrimary));
            pDialog.setTitleText("Please Wait");
            // With setCancelable(false) the back key cannot close the dialog, so it stays up until
            // onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";


            try {
                //creating URL
                URL url = new URL(scorecard);
                JSONObject postDataParams = new JSONObject();
                // The match id is read from Common.match when the request is built, not when the
                // fragment was created.
                postDataParams.put("mid", Common.match);
                // Team 1 bats and team 2 bowls here, so BatsmanTeamId and BowlerTeamId are paired
                // as team1id and team2id; Scoreteam2 swaps them.
                postDataParams.put("BatsmanTeamId", batsmanTeamId());
                postDataParams.put("BowlerTeamId", bowlerTeamId());
                Log.e("params", postDataParams.toString());
                //Opening Connection
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Both timeouts are 15000 ms; a timeout or any other failure returns "Exception: "
                // plus the message from the catch below.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(Common.getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();
                // getResponseCode sends the request if it has not gone out yet and waits for the
                // reply's status line.
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line = "";

                    // only the first line of the response is used
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        break;
                    }

                    in.close();
                    result = sb.toString();
                } else {
                    // A non-200 status comes back as text such as "false : 404", which
                    // onPostExecute cannot parse.
                    result = new String("false : " + responseCode);
                }
            } catch (Exception e) {
                return new String("Exception: " + e.getMessage());
            }

            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            // A reply that lands after the fragment has left its activity is dropped; the
            // dialog's window went with the activity.
            if (getActivity() == null) {
                return;
            }
            pDialog.dismiss();
            try {
                // Both lists are read in one try, so an error string or a missing BatsmanList
                // throws before BowlerList is read, and both lists stay as they were; the dialog
                // is already closed by then.
                JSONObject json1 = new JSONObject(result);
                jsonArray = json1.getJSONArray("BatsmanList");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        // Every field is read with getString, so a missing key throws and stops
                        // the rest of the parse, while a JSON null arrives as the text "null".
                        ScoreTeam1Model appModel = new ScoreTeam1Model();
                        appModel.setName(c.getString("Name"));
                        appModel.setRun(c.getString("Run"));
                        appModel.setBall(c.getString("Ball"));
                        appModel.setSix(c.getString("Six"));
                        appModel.setFour(c.getString("Four"));
                        appModel.setStrikerate(c.getString("StrikeRate"));

                        scorboardlist.add(appModel);
                        // The adapter is rebuilt over the same list after each added row, so after
                        // the loop the list shows every row parsed so far.
                        ScoreBoardAdapter adapter = new ScoreBoardAdapter(getActivity(), R.layout.scoreborad, scorboardlist);
                        listscor.setAdapter(adapter);
                    }


                }

                // Reached only if BatsmanList parsed without error; a missing BowlerList leaves
                // the batting rows shown and the bowling list as it was.
                jsonArray1 = json1.getJSONArray("BowlerList");
                if (jsonArray1 != null) {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject c = jsonArray1.getJSONObject(i);
                        ScoreBowlerModel appModel = new ScoreBowlerModel();
                        appModel.setName(c.getString("Name"));
                        appModel.setover(c.getString("Over"));
                        appModel.setmaiden(c.getString("Maiden"));
                        appModel.setRun(c.getString("Run"));
                        appModel.setwicket(c.getString("Wicket"));
                        appModel.seteco(c.getString("ECO"));
                        scorebowlerlist.add(appModel);
                        ScoreBoardBowler adapter = new ScoreBoardBowler(getActivity(), R.layout.scoreboradbowler, scorebowlerlist);
                        listbowling.setAdapter(adapter);
                    }


                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Overridable hooks read when the request body is built; both return the current values of the
     * Common fields at that moment.
     */
    protected String batsmanTeamId() {
        return Common.team1id;
    }

    protected String bowlerTeamId() {
        return Common.team2id;
    }

    /**
     * Returns true when an active network is connected or still connecting; with no active network
     * the info is null, so the result is false. getActivity() must be non-null here, which holds
     * while onCreateView runs.
     */
    private boolean checkStatus() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }
}
