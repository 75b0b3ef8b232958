/*
 * Stand-in for the app's three HTTP hosts (scores, scorecard and ranking API), which can't be had
 * here. It is not the real service: it answers from a folder of JSON files.
 */
package app.dormeno.games.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An HTTP server on 127.0.0.1 that the app reaches through the JVM's proxy setting, as a phone's
 * proxy setting would: the URLs in the code stay as written and each request line carries the
 * whole URL.
 * <p>
 * Its data is a folder with one file per endpoint, named after the last segment of the path plus
 * ".json" (PMatchScore.json, fetch_record.php.json): {"list": "Matches", "rows": [...]}, where
 * "list" may be left out. A POST replies, on one line, with the rows whose fields equal every
 * posted form parameter, as {"Matches": [rows]} where the file names a list key, else the first
 * such row; nothing found is a 404. A GET returns the bytes of the file of that name (team
 * images). The folder is read at each request, so changed data shows at the next poll.
 */
public class StandInApi {
    private final Path folder;
    private final HttpServer server;

    public StandInApi(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Points the JVM's HTTP proxy setting at this server. */
    public StandInApi asProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] reply = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                reply = answer(name, form(body));
            } catch (JSONException e) {
                throw new IOException(name + ".json: " + e.getMessage(), e);
            }
        } else if (Files.isRegularFile(folder.resolve(name))) {
            reply = Files.readAllBytes(folder.resolve(name));
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private byte[] answer(String endpoint, Map<String, String> params) throws IOException, JSONException {
        Path file = folder.resolve(endpoint + ".json");
        if (!Files.isRegularFile(file)) {
            return null;
        }
        JSONObject data = new JSONObject(Files.readString(file));
        JSONArray rows = data.getJSONArray("rows");
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            boolean matches = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                matches &= param.getValue().equals(row.optString(param.getKey(), null));
            }
            if (matches) {
                found.put(row);
            }
        }
        if (found.length() == 0) {
            return null;
        }
        Object reply = data.has("list") ? new JSONObject().put(data.getString("list"), found) : found.get(0);
        return (reply + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
