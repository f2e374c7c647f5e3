/*
 * One request to the stand-in server (stand-in for the app's servers, see StandInServer): reads the
 * query, headers and JSON body the way the app sends them and writes the reply.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Call {
    /** Ends a call with an HTTP status (and a JSON body where the app reads one). */
    public static final class Refusal extends RuntimeException {
        final int code;
        final JsonElement body;

        public Refusal(int code) {
            this(code, null);
        }

        public Refusal(int code, JsonElement body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    public final HttpExchange exchange;
    public final String path;
    private final Map<String, String> query = new HashMap<>();
    private JsonObject body;

    Call(HttpExchange exchange) {
        this.exchange = exchange;
        path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    public String param(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The part of the path after a route prefix. */
    public String rest(String prefix) {
        return path.substring(prefix.length());
    }

    public JsonObject body() throws IOException {
        if (body == null) {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        return body;
    }

    /** A text field of the body, null when missing or blank. */
    public String field(String name) throws IOException {
        JsonElement e = body().get(name);
        String s = e == null || e.isJsonNull() ? null : e.getAsString().trim();
        return s == null || s.isEmpty() ? null : s;
    }

    /** The device id the app sends encrypted in x-hid; refused with 400 when missing or unreadable. */
    public String hid() {
        String hid = header("x-hid");
        if (hid == null) {
            throw new Refusal(400);
        }
        return StandInServer.decrypt(StandInServer.KEY1, hid);
    }

    public void json(JsonElement reply) throws IOException {
        send(200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void send(int code, JsonElement reply) throws IOException {
        send(code, "application/json; charset=utf-8",
                reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void send(int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("time", String.valueOf(StandInServer.now()));
        StandInServer.log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
