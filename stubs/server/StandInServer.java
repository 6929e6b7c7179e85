package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's label server, which cannot be had here. It listens on 127.0.0.1 at a port
 * of its choosing and answers the three API calls of network_callbacks from label_maker_data.json,
 * in the {"result":{"records":[...]}} shape the app reads, and serves the placeholder images under
 * label_maker/images/. Every request path is kept in {@link #requests}.
 */
public final class StandInServer {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final JsonObject data;
    private final HttpServer server;

    public StandInServer() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("label_maker_data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The setting value that points the app here, e.g. "http://127.0.0.1:41234". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        byte[] body;
        String type = "application/json";
        int status = 200;
        if (path.endsWith("/getCategories.php")) {
            body = records(data.getAsJsonArray("categories"));
        } else if (path.endsWith("/getAllShapesLogo.php")) {
            body = records(data.getAsJsonArray("items"));
        } else if (path.endsWith("/getShapesLogosById.php")) {
            Map<String, String> form = form(exchange);
            JsonArray matching = new JsonArray();
            for (JsonElement item : data.getAsJsonArray("items")) {
                JsonObject record = item.getAsJsonObject();
                if (record.get("cat_id").getAsString().equals(form.get("cat_id"))
                        && record.get("sl_type").getAsString().equals(form.get("sl_type"))) {
                    matching.add(record);
                }
            }
            body = records(matching);
        } else if (path.startsWith("/label_maker/images/")) {
            body = image(path.substring("/label_maker/images/".length()));
            type = "image/png";
            if (body == null) {
                body = new byte[0];
                status = 404;
            }
        } else {
            body = new byte[0];
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] records(JsonArray records) {
        JsonObject result = new JsonObject();
        result.add("records", records);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] image(String name) throws IOException {
        if (name.contains("/") || name.contains("..")) {
            return null;
        }
        try (InputStream in = StandInServer.class.getResourceAsStream("images/" + name)) {
            return in == null ? null : read(in);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
