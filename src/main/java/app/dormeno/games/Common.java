package app.dormeno.games;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State shared between screens: the match chosen on the home list and its teams. Also the form
 * encoding of every request and the request routine of the screens that fetch a list.
 */
public class Common {
    /**
     * Set together by MainActivity.onItemClick and read by the live line screens. They are null
     * until a match is tapped. Being static, they are empty again whenever the process is
     * recreated.
     */
    public static String match, team1, team2, team1id, team2id, battingteamid, bowlingteamid;

    /**
     * Encodes the pairs of params as UTF-8 form data, "k=v&k2=v2".
     */
    public static String getPostDataString(JSONObject params) throws Exception {
        StringBuilder result = new StringBuilder();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(params.getString(key), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * POSTs the pairs (key, value, key, value ...) form-encoded to url and returns the first line
     * of the reply; a failure comes back as text, "false : code" or "Exception: ...".
     */
    public static String post(String url, String... pairs) {
        try {
            JSONObject postDataParams = new JSONObject();
            for (int i = 0; i < pairs.length; i += 2) {
                // A repeated key keeps only its last value. A null value leaves the key out of the
                // request.
                postDataParams.put(pairs[i], pairs[i + 1]);
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // 15000 ms, so each of connecting and reading may wait up to 15 s.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));
            writer.flush();
            // The body must be fully written and closed before the response code is asked for.
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return "false : " + responseCode;
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // Only the first line is read, so every reply must be one-line JSON.
            String line = in.readLine();
            in.close();
            return line == null ? "" : line;
        } catch (Exception e) {
            return "Exception: " + e.getMessage();
        }
    }

    /**
     * Posts in the background and hands the JSON reply to onReply on the main thread. A failed
     * request or a reply that is not JSON changes nothing.
     */
    public abstract static class Request extends AsyncTask<Void, Void, String> {
        private final String url;
        private final String[] pairs;

        public Request(String url, String... pairs) {
            this.url = url;
            this.pairs = pairs;
        }

        @Override
        protected String doInBackground(Void... params) {
            return post(url, pairs);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A JSONException thrown inside onReply, such as a missing key, is caught here as
                // well. Work onReply did before the throw stays done.
                onReply(new JSONObject(result));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        protected abstract void onReply(JSONObject json) throws JSONException;
    }
}
