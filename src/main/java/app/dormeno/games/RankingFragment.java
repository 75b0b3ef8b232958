/*
 * Shows a ranking list for one category, taken from the fragment arguments, split into test, odi
 * and t20 tabs. Each tab tap recolours the three tab labels and calls fetchrecords. fetchrecords
 * stores the category and match type in fields and starts a FetchRecords task. The task posts the
 * category as "name" off the UI thread and hands back the reply's first line or an error string.
 * onPostExecute keeps only rows whose "stats" equals match_type and binds them through
 * RankingAdapter. onCreateView must set the URL and find the views before the first fetch, since
 * the task reads both.
 */
package app.dormeno.games;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dormeno.games.adapter.RankingAdapter;
import app.dormeno.games.model.RankingModel;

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

public class RankingFragment extends Fragment {

    /**
     * Three tab labels for test, odi and t20, plus a rating header that is made visible only for
     * the TEAMS category.
     */
    private TextView txttest, txtodi, txtt20, rating;
    private ProgressBar progressBar_cyclic;
    /**
     * match_type and string_type are set by fetchrecords and read by the running task; title holds
     * the category from the arguments and is also read by the task.
     */
    private String match_type, string_type, title;
    private String url_fetchrecord;
    /**
     * Rows of the visible list; onPostExecute clears and refills it for each parsed reply and
     * hands it to a new RankingAdapter.
     */
    private ArrayList<RankingModel> rankllist = new ArrayList<>();
    private int page;
    private ListView list_rank;

    // newInstance constructor for creating fragment with arguments
    public static Fragment newInstance(int page, String title) {
        RankingFragment fragmentFirst = new RankingFragment();

        // The page number goes in under "someInt" and the title under "someTitle"; onCreateView
        // reads only "someTitle", so a fragment built without these arguments fails there.
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ranking, container, false);
        //set fetch record urls
        url_fetchrecord = "http://ranking-api.example/cricklineapi/fetch_ranking_record.php";

        txttest = (TextView) rootView.findViewById(R.id.txttest);
        txtodi = (TextView) rootView.findViewById(R.id.txtodi);
        txtt20 = (TextView) rootView.findViewById(R.id.txtt20);

        rating = (TextView) rootView.findViewById(R.id.rating);
        list_rank = (ListView) rootView.findViewById(R.id.list_rank);

        // Test is the tab fetched first, so it starts in the selected style: primary background
        // and white text.
        txttest.setBackgroundColor(getContext().getColor(R.color.colorPrimary));
        txttest.setTextColor(getContext().getColor(R.color.white));

        progressBar_cyclic = (ProgressBar) rootView.findViewById(R.id.progressBar_cyclic);

        // getArguments() is null unless the fragment came from newInstance, and a null title would
        // throw at the equals call below.
        title = getArguments().getString("someTitle");

        // Only the TEAMS category shows the rating column; its rows also fill a second point field
        // in onPostExecute.
        if (title.equals("TEAMS")) {
            rating.setVisibility(View.VISIBLE);
        }

        // The first load always asks for test rows, matching the tab styled above.
        fetchrecords(title, "test");

        // Each tab listener styles its own label as selected and the other two as unselected, then
        // fetches with the same title and its own match type.
        txttest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txttest.setBackgroundColor(getContext().getColor(R.color.colorPrimary));
                txttest.setTextColor(getContext().getColor(R.color.white));
                txtodi.setBackgroundColor(getContext().getColor(R.color.transparent));
                txtodi.setTextColor(getContext().getColor(R.color.colorPrimary));
                txtt20.setBackgroundColor(getContext().getColor(R.color.transparent));
                txtt20.setTextColor(getContext().getColor(R.color.colorPrimary));
                fetchrecords(title, "test");
            }
        });

        txtodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtodi.setBackgroundColor(getContext().getColor(R.color.colorPrimary));
                txtodi.setTextColor(getContext().getColor(R.color.white));
                txtt20.setBackgroundColor(getContext().getColor(R.color.transparent));
                txtt20.setTextColor(getContext().getColor(R.color.colorPrimary));
                txttest.setBackgroundColor(getContext().getColor(R.color.transparent));
                txttest.setTextColor(getContext().getColor(R.color.colorPrimary));
                fetchrecords(title, "odi");
            }
        });

        txtt20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtt20.setBackgroundColor(getContext().getColor(R.color.colorPrimary));
                txtt20.setTextColor(getContext().getColor(R.color.white));
                txttest.setBackgroundColor(getContext().getColor(R.color.transparent));
                txttest.setTextColor(getContext().getColor(R.color.colorPrimary));
                txtodi.setBackgroundColor(getContext().getColor(R.color.transparent));
                txtodi.setTextColor(getContext().getColor(R.color.colorPrimary));
                fetchrecords(title, "t20");
            }
        });
        return rootView;
    }

    //fetch ranking data
    private class FetchRecords extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The spinner stays visible until onPostExecute hides it, which happens only if the
            // fragment is still attached.
            progressBar_cyclic.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                //creating URL
                URL url = new URL(url_fetchrecord);
                // The request carries one field, "name", set to the category held in string_type,
                // for example TEAMS.
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("name", string_type);
                Log.e("params", postDataParams.toString());
                //Opening Connection
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Connect and read each give up after 15000 ms, that is 15 s; a timeout lands in
                // the catch below and comes back as an "Exception: " string.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                // Common.getPostDataString turns the params into the body, which is written as
                // UTF-8 and closed before the response code is read.
                writer.write(Common.getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();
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
                    // A non-200 reply becomes text such as "false : 500", which is not JSON, so
                    // the parse in onPostExecute throws and the list keeps its old rows.
                    result = new String("false : " + responseCode);
                }
            } catch (Exception e) {
                return new String("Exception: " + e.getMessage());
            }

            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread. A reply that lands after the fragment has left its activity
            // is dropped.
            if (getActivity() == null) {
                return;
            }
            progressBar_cyclic.setVisibility(View.GONE);
            try {
                JSONArray jsonArray;
                // An error string fails here, and a missing "betting_record" key makes
                // getJSONArray throw; both are caught below before the clear runs, so earlier rows
                // stay on screen.
                JSONObject jsonObject = new JSONObject(result);
                jsonArray = jsonObject.getJSONArray("betting_record");
                if (jsonArray != null) {
                    // Clearing before the loop replaces the old tab's rows instead of appending to
                    // them; with no matching row the list shows empty.
                    rankllist.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        final RankingModel rankingModel = new RankingModel();
                        // match_type is read when the reply arrives, not when the request started,
                        // so rows are filtered by the tab selected at that moment; a row with
                        // "stats" of "odi" is kept only while match_type is "odi".
                        if (c.getString("stats").equals(match_type)){
                            rankingModel.setP_name(c.getString("player"));
                            rankingModel.setP_rank(c.getString("rank"));

                            // For TEAMS, p_point holds "rankname" and t_point holds "rating"; for
                            // other categories p_point holds "rating" and t_point is not set.
                            if (title.equals("TEAMS")) {
                                rankingModel.setP_point(c.getString("rankname"));
                                rankingModel.setT_point(c.getString("rating"));
                            } else {
                                rankingModel.setP_point(c.getString("rating"));
                            }
                            rankllist.add(rankingModel);
                        }
                    }
                    RankingAdapter adapter = new RankingAdapter(getActivity(), R.layout.list_item_ranking, rankllist);
                    list_rank.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sets the two fields the task reads, then starts a fresh task, since an AsyncTask instance
     * can run only once; type fills string_type and matchType fills match_type.
     */
    private void fetchrecords(String type, String matchType) {
        string_type = type;
        match_type = matchType;
        new FetchRecords().execute();
    }
}
