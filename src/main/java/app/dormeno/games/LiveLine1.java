/*
 * Shows a live cricket match for the match id in Common.match and keeps it current by polling
 * three POST endpoints. Livescore fills the score, run rate, session and target boxes, Comment
 * rebuilds the commentary list, and ScoreBoard fills the two batsmen and the current bowler.
 * onCreateView stores the endpoint URLs in fields, fires each task once if a network is up, and
 * starts two timers that create fresh tasks on every tick. Each task fetches in doInBackground and
 * writes views only in onPostExecute. onDestroyView cancels both timers.
 */
package app.dormeno.games;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.dormeno.games.adapter.MatchListAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener so the scorecard label can open the full scorecard screen.
 */
public class LiveLine1 extends Fragment implements View.OnClickListener {
    int mynum;
    JSONArray jsonArray = null;
    JSONArray jsonArray1 = null;
    JSONArray jsonArray2 = null;
    int abc = 1;
    TextView team1;
    TextView team2;
    TextView Battingteam, matchfavorite, matchfirstsession, matchfirstsessionrun
            , matchsecondsession, matchsecondsessionrun, matchsessionrun, matchsessionball;
    private TextView matchcurrentsessionover;
    TextView matchstatus;
    TextView matchball;
    TextView matchscore;
    TextView matchwicket;
    TextView matchover;
    private TextView matchtargetname;
    TextView matchtarget, matchscorecard;


    /**
     * Holds the parsed comments handed to MatchListAdapter; Comment.onPostExecute clears and
     * refills this same instance on every successful reply.
     */
    ArrayList<CommentModel> matchlist = new ArrayList<CommentModel>();
    ListView lstlivematch, listscor, listbowling;
    private TextView txtbatsman1, txtbatsman2, txtr1, txtr2, txtb1, txtb2, txt4s1, txt4s2, txt6s1, txt6s2, txtsr11, txtsr12, runrate;
    private TextView bowlername, txto, txtm, txtrun, txtw, txteco;
    /**
     * Endpoint URLs assigned in onCreateView and read by each task's doInBackground, so they must
     * be set before any task or timer starts.
     */
    private String livescore, comment_url, scorecard;
    /**
     * t drives the score and batsmen polls, and t1 drives the comment poll; both are cancelled in
     * onDestroyView.
     */
    private Timer t, t1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_liveline, container, false);
        livescore = "http://scores.example/api/APICricket/PMatchScore?";
        comment_url = "http://scores.example/api/APICricket/PComments?";
        scorecard = "http://scores.example/api/APICricket/PCurrentBatsBowl?";

        // The connectivity check gates only this first round of requests; the timers below are
        // started whether it passed or not, and only the toast reports the failure.
        if (checkStatus()) {
            new Livescore().execute();
            new Comment().execute();
            new ScoreBoard().execute();
        } else
            Toast.makeText(getActivity(), "No internet connection ", Toast.LENGTH_LONG).show();
        // Refresh score and batsmen every 2.5 s, comments every 5 s
        t = new Timer();
        // Each tick builds new task objects, because an AsyncTask instance can be executed only
        // once. The delay of 0 makes the first tick fire as soon as the timer starts, and the
        // period is 2500 ms.
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                new Livescore().execute();
                new ScoreBoard().execute();

            }
        }, 0, 2500);
        t1 = new Timer();
        // Comments are polled every 5000 ms, half as often as the score, and also with no initial
        // delay.
        t1.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                new Comment().execute();
            }
        }, 0, 5000);

        txtbatsman1 = (TextView) rootView.findViewById(R.id.txtbatsman1);
        txtbatsman2 = (TextView) rootView.findViewById(R.id.txtbatsman2);
        txtr1 = (TextView) rootView.findViewById(R.id.txtr1);
        txtr2 = (TextView) rootView.findViewById(R.id.txtr2);
        txtb1 = (TextView) rootView.findViewById(R.id.txtb1);
        txtb2 = (TextView) rootView.findViewById(R.id.txtb2);
        txt4s1 = (TextView) rootView.findViewById(R.id.txt4s1);
        txt4s2 = (TextView) rootView.findViewById(R.id.txt4s2);
        txt6s1 = (TextView) rootView.findViewById(R.id.txt6s1);
        txt6s2 = (TextView) rootView.findViewById(R.id.txt6s2);
        txtsr11 = (TextView) rootView.findViewById(R.id.txtsr11);
        txtsr12 = (TextView) rootView.findViewById(R.id.txtsr12);
        bowlername = (TextView) rootView.findViewById(R.id.bowlername);
        txto = (TextView) rootView.findViewById(R.id.txto);
        txtm = (TextView) rootView.findViewById(R.id.txtm);
        txtrun = (TextView) rootView.findViewById(R.id.txtrun);
        txtw = (TextView) rootView.findViewById(R.id.txtw);
        txteco = (TextView) rootView.findViewById(R.id.txteco);
        runrate = (TextView) rootView.findViewById(R.id.runrate);


        // Commentary rows are shown here; Comment.onPostExecute sets its adapter once comments
        // arrive.
        lstlivematch = (ListView) rootView.findViewById(R.id.livecomment);

        team1 = (TextView) rootView.findViewById(R.id.team1);
        // Team names come from the static Common fields and are set once here; no poll updates
        // them.
        team1.setText(Common.team1);
        team2 = (TextView) rootView.findViewById(R.id.team2);
        team2.setText(Common.team2);
        Battingteam = (TextView) rootView.findViewById(R.id.battingteam);

        matchscore = (TextView) rootView.findViewById(R.id.score);
        matchwicket = (TextView) rootView.findViewById(R.id.wicket);
        matchover = (TextView) rootView.findViewById(R.id.over);
        matchfirstsession = (TextView) rootView.findViewById(R.id.firstsessionrate);
        matchsecondsession = (TextView) rootView.findViewById(R.id.secondsessionrate);
        matchfavorite = (TextView) rootView.findViewById(R.id.favourite);
        matchstatus = (TextView) rootView.findViewById(R.id.status);
        matchball = (TextView) rootView.findViewById(R.id.ball);
        matchtarget = (TextView) rootView.findViewById(R.id.target);
        matchscorecard = (TextView) rootView.findViewById(R.id.scorecard);
        // The fragment itself handles the tap, routed through onClick by the view id.
        matchscorecard.setOnClickListener(this);
        matchtargetname = (TextView) rootView.findViewById(R.id.targetname);
        matchsessionrun = (TextView) rootView.findViewById(R.id.sessionrun);
        matchsessionball = (TextView) rootView.findViewById(R.id.sessionball);
        matchfirstsessionrun = (TextView) rootView.findViewById(R.id.firstboxsessionrun);
        matchsecondsessionrun = (TextView) rootView.findViewById(R.id.secondboxsessionrun);
        matchcurrentsessionover = (TextView) rootView.findViewById(R.id.currentsessionover);
        listscor = (ListView) rootView.findViewById(R.id.listscor);
        listbowling = (ListView) rootView.findViewById(R.id.listbowling);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The polls end with the view they fill; onCreateView starts them again with a new one.
        t.cancel();
        t1.cancel();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Only the scorecard view is registered with this listener; any other id falls through the
        // switch and does nothing.
        switch (v.getId()) {
            case R.id.scorecard:
                Intent i = new Intent(getActivity(), ScoreCardActivity.class);

                // With CLEAR_TOP, if a ScoreCardActivity is already in the task, the activities
                // above it are finished and that instance is brought forward instead of a second
                // copy being stacked.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;

        }

    }

    /**
     * Returns true when the active network is connected or still connecting. It returns false when
     * there is no active network at all, because getActiveNetworkInfo then gives null.
     */
    private boolean checkStatus() {

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Polls the match summary and writes it into the score, run rate, session, favourite, status,
     * ball and target views.
     */
    private class Livescore extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(livescore);
                JSONObject postDataParams = new JSONObject();
                // The only request parameter is the match id; it is serialised into the request
                // body by Common.getPostDataString.
                postDataParams.put("mid", Common.match);
                Log.e("params", postDataParams.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Both limits are 15000 ms. A timeout throws, and that exception is turned into
                // the "Exception: " string returned below.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                // Enabling output makes the connection send the form body written next.
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(Common.getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();
                // Asking for the response code sends the request and blocks this background thread
                // until the server answers.
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    // Only the first line of the body is read, so a reply spread over several
                    // lines is cut down to its first line before parsing.
                    String line = in.readLine();


                    if (line != null) {
                        sb.append(line);
                    }
                    in.close();
                    return sb.toString();
                } else {
                    // A non-200 reply becomes text such as "false : 500". That is not a JSON
                    // object, so onPostExecute throws JSONException and every view keeps its
                    // previous value.
                    return new String("false : " + responseCode);
                }
            } catch (Exception e) {
                return new String("Exception: " + e.getMessage());
            }

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Runs on the main thread. A missing key makes getString throw, which skips all
                // later fields in this method while the ones already set stay updated.
                JSONObject json = new JSONObject(result);
                String battingteam = json.getString("BattingTeam");
                Battingteam.setText(battingteam);

                String score = json.getString("Score");
                // The part before the dot is shown, e.g. "120.5" shows "120"; a score without a
                // dot is shown whole.
                String[] split = score.split("\\.");
                String firstSubString = split[0];

                matchscore.setText(firstSubString);

                String matchrunrate = json.getString("CRR");
                runrate.setText(matchrunrate);

                String sessionrun = json.getString("SessionReminRun");
                matchsessionrun.setText(sessionrun);

                String sessionball = json.getString("SessionReminBall");
                matchsessionball.setText(sessionball);

                String sessionrunofmatch = json.getString("SessionRun");
                matchfirstsessionrun.setText(sessionrunofmatch);
                // The second box shows SessionRun plus one, e.g. "45" gives 46, and "-" when
                // SessionRun is null or not a whole number.
                try {
                    // Integer.parseInt throws NumberFormatException for the "null" text that
                    // getString returns for a JSON null, and for values such as "45.5".
                    int number1 = Integer.parseInt(sessionrunofmatch);
                    int sessionruninc = number1 + 1;

                    matchsecondsessionrun.setText(String.valueOf(sessionruninc));
                } catch (NumberFormatException e) {
                    matchsecondsessionrun.setText("-");
                }


                String currentover = json.getString("SessionOver");
                // The session length is shown with a suffix, so "6" shows as "6 Over Session".
                matchcurrentsessionover.setText(currentover + " Over Session");


                String wicket = json.getString("Wicket");
                matchwicket.setText(wicket);

                String over = json.getString("Overs");
                matchover.setText(over);

                String firstsession = json.getString("MarketRateT1");

                matchfirstsession.setText(firstsession);
                String secondsession = json.getString("MarketRateT2");
                matchsecondsession.setText(secondsession);

                String favourite = json.getString("Favorite");
                // org.json's getString returns the text "null" for a JSON null value, so the code
                // compares against that string rather than against a Java null.
                if (favourite.equals("null")) {

                    matchfavorite.setText("-");
                } else {
                    matchfavorite.setText(favourite);
                }
                String status = json.getString("Status");
                if (status.equals("null")) {

                    matchstatus.setText(" ");
                } else {
                    matchstatus.setText(status);
                }
                String ball = json.getString("Ball");
                matchball.setText(ball);

                String target = json.getString("Target");
                if (target.equals("null")) {
                    // When there is no target, only the value view is blanked; the "Target:" label
                    // keeps whatever text it had from an earlier reply.
                    matchtarget.setText(" ");
                } else {
                    // The font span wraps an empty string, so the label renders as just "Target:
                    // ". It is set only once a target is present.
                    String text = "Target: " + "<font color=\"blue\">" + "" + "</font>";
                    matchtargetname.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
                    matchtarget.setText(target);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Polls the commentary for the match and rebuilds the list shown in lstlivematch.
     */
    private class Comment extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(comment_url);
                JSONObject postDataParams = new JSONObject();
                // Only the match id is sent, just as in the Livescore request.
                postDataParams.put("mid", Common.match);
                Log.e("params", postDataParams.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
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
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    // As with Livescore, only the first line of the reply body is kept.
                    String line = in.readLine();


                    if (line != null) {
                        sb.append(line);
                    }
                    in.close();
                    return sb.toString();
                } else {
                    // Error text returned here fails the JSON parse in onPostExecute, so the
                    // comments already shown are left in place.
                    return new String("false : " + responseCode);
                }
            } catch (Exception e) {
                return new String("Exception: " + e.getMessage());
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject json1 = new JSONObject(result);

                // getJSONArray throws when "Comments" is absent or is not an array, which skips
                // the clear below.
                jsonArray = json1.getJSONArray("Comments");
                // The list is cleared only once the reply has parsed. The adapter shares it, so a
                // reply that fails to parse or has no "Comments" key leaves the comments shown.
                matchlist.clear();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject c = jsonArray.getJSONObject(i);

                        // Storing each json item in variable
                        CommentModel appModel = new CommentModel();
                        // A comment object without a "Comment" key throws here and ends the loop,
                        // leaving the list holding only the comments read before it.
                        appModel.setComment(c.getString("Comment"));

                        matchlist.add(appModel);


                        // A new adapter is built and set after each item is added. With three
                        // comments the list view gets three adapters, and the last one holds all
                        // three. Nothing is set while the fragment is detached and getActivity is
                        // null.
                        if (getActivity() != null) {
                            MatchListAdapter adapter = new MatchListAdapter(getActivity(),
                                    R.layout.comment,
                                    matchlist);
                            lstlivematch.setAdapter(adapter);


                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Polls the two current batsmen and the current bowler and writes their figures into the
     * scoreboard rows.
     */
    private class ScoreBoard extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(scorecard);
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("mid", Common.match);
                // Unlike the other two requests, this one also sends the batting and bowling team
                // ids taken from Common.
                postDataParams.put("BatsmanTeamId", Common.battingteamid);
                postDataParams.put("BowlerTeamId", Common.bowlingteamid);
                Log.e("params", postDataParams.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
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
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    // Only the first line of the body is kept, as in the other two tasks.
                    String line = in.readLine();


                    if (line != null) {
                        sb.append(line);
                    }
                    in.close();
                    return sb.toString();
                } else {
                    // As in the other tasks, error text here makes onPostExecute fail its parse,
                    // so the rows keep their last values.
                    return new String("false : " + responseCode);
                }
            } catch (Exception e) {
                return new String("Exception: " + e.getMessage());
            }

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject json1 = new JSONObject(result);

                // Each field is replaced when its value is JSON null: names show "--", counts show
                // "0", and rates show "0.0". For example, a null StrikeRateP1 shows as "0.0".
                String batsman1 = json1.getString("NameP1");
                if (batsman1.equals("null")) {
                    txtbatsman1.setText("--");
                } else {
                    txtbatsman1.setText(batsman1);
                }

                String player1run = json1.getString("RunP1");
                if (player1run.equals("null")) {
                    txtr1.setText("0");
                } else {
                    txtr1.setText(player1run);
                }

                String player1ball = json1.getString("BallP1");
                if (player1ball.equals("null")) {
                    txtb1.setText("0");
                } else {
                    txtb1.setText(player1ball);
                }
                String player1four = json1.getString("FourP1");
                if (player1four.equals("null")) {
                    txt4s1.setText("0");
                } else {
                    txt4s1.setText(player1four);
                }
                String player1six = json1.getString("SixP1");
                if (player1six.equals("null")) {
                    txt6s1.setText("0");
                } else {
                    txt6s1.setText(player1six);
                }
                String player1rr = json1.getString("StrikeRateP1");
                if (player1rr.equals("null")) {
                    txtsr11.setText("0.0");
                } else {
                    txtsr11.setText(player1rr);
                }

                // The second batsman follows the same rules with the P2 keys. A missing key
                // anywhere stops the updates at that point.
                String batsman2 = json1.getString("NameP2");
                if (batsman2.equals("null")) {
                    txtbatsman2.setText("--");
                } else {
                    txtbatsman2.setText(batsman2);
                }

                String player2run = json1.getString("RunP2");
                if (player2run.equals("null")) {
                    txtr2.setText("0");
                } else {
                    txtr2.setText(player2run);
                }

                String player2ball = json1.getString("BallP2");
                if (player2ball.equals("null")) {
                    txtb2.setText("0");
                } else {
                    txtb2.setText(player2ball);
                }
                String player2four = json1.getString("FourP2");
                if (player2four.equals("null")) {
                    txt4s2.setText("0");
                } else {
                    txt4s2.setText(player2four);
                }
                String player2six = json1.getString("SixP2");
                if (player2six.equals("null")) {
                    txt6s2.setText("0");
                } else {
                    txt6s2.setText(player2six);
                }
                String player2rr = json1.getString("StrikeRateP2");
                if (player2rr.equals("null")) {
                    txtsr12.setText("0.0");
                } else {
                    txtsr12.setText(player2rr);
                }
                ////bowling////////////

                String Bowlername = json1.getString("NameB1");
                // One bowler is shown, read from the keys ending in B1, with the same null
                // placeholders as the batsmen.
                if (Bowlername.equals("null")) {
                    bowlername.setText("--");
                } else {
                    bowlername.setText(Bowlername);
                }
                String bowover = json1.getString("OverB1");
                if (bowover.equals("null")) {
                    txto.setText("0");
                } else {
                    txto.setText(bowover);
                }
                String bowmad = json1.getString("MaidenB1");
                if (bowmad.equals("null")) {
                    txtm.setText("0");
                } else {
                    txtm.setText(bowmad);
                }
                String bowrun = json1.getString("RunB1");
                if (bowrun.equals("null")) {
                    txtrun.setText("0");
                } else {
                    txtrun.setText(bowrun);
                }
                String bowwicket = json1.getString("WicketB1");
                if (bowwicket.equals("null")) {
                    txtw.setText("0");
                } else {
                    txtw.setText(bowwicket);
                }
                String boweco = json1.getString("ECOB1");
                if (boweco.equals("null")) {
                    txteco.setText("0.0");
                } else {
                    txteco.setText(boweco);
                }


            } catch (JSONException e) {
                // A parse failure only prints the trace. Rows filled before the failing key keep
                // their new values, and the rest keep their old ones.
                e.printStackTrace();
            }


        }

    }
}
