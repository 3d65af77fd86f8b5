// Stand-in for the ad library's config service (POST /ad-library/config) and its statistics upload
// (POST /ad-library/statistics): in-memory, JDK HTTP server on 127.0.0.1.
package adserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * The rules it keeps:
 * <ul>
 * <li>The body is the library's request as JSON, gzip-compressed when Content-Encoding says so:
 * {"type":"info"|"remote","productId","channel","packageName","versionCode",...}.</li>
 * <li>"info": {"code":200,"message":"ok","places":[{"placeId","units":[{"net","unitId"}]}]} with
 * the places set for that product (none until set).</li>
 * <li>"remote": {"code":200,"message":"ok","values":{...}} with the values set for that product.</li>
 * <li>Another type or a body that is no such request: code 400.</li>
 * <li>Statistics: a gzip-compressed POST of event lines; the lines are kept in the order received
 * (events()) and the answer is HTTP 200. Any other request there is refused with HTTP 400.</li>
 * </ul>
 */
public final class AdConfigServer {
    private static final String PATH = "/ad-library/config";
    private static final String STATISTICS_PATH = "/ad-library/statistics";

    private final HttpServer http;
    private final Map<Long, Map<String, String[]>> places = new HashMap<>();
    private final Map<Long, Map<String, String>> values = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private final Gson gson = new Gson();

    private AdConfigServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PATH, this::config);
        http.createContext(STATISTICS_PATH, this::statistics);
    }

    /** Starts a server on 127.0.0.1 at the port (0: a free one). */
    public static AdConfigServer start(int port) throws IOException {
        AdConfigServer server = new AdConfigServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The networks and units of a place, in order, each as "net:unitId". */
    public synchronized void setPlace(long productId, String placeId, String... units) {
        places.computeIfAbsent(productId, id -> new LinkedHashMap<>()).put(placeId, units);
    }

    public synchronized void setValue(long productId, String key, String value) {
        values.computeIfAbsent(productId, id -> new HashMap<>()).put(key, value);
    }

    /** The event lines the statistics uploads brought, in the order received. */
    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    private void statistics(HttpExchange exchange) throws IOException {
        int status = 400;
        if ("POST".equals(exchange.getRequestMethod())
                && "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
                String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
                synchronized (this) {
                    events.addAll(Arrays.asList(text.split("\n")));
                }
                status = 200;
            } catch (IOException e) {
                // not gzip: refused below
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private void config(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            InputStream body = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(body);
            }
            JsonObject request = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            reply = answer(request.get("type").getAsString(), request.get("productId").getAsLong());
        } catch (IOException | RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("code", 400);
            reply.addProperty("message", "not a config request: " + e);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject answer(String type, long productId) {
        JsonObject reply = new JsonObject();
        if ("info".equals(type)) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String[]> place : places.getOrDefault(productId, new HashMap<>()).entrySet()) {
                JsonArray units = new JsonArray();
                for (String unit : place.getValue()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("net", unit.substring(0, unit.indexOf(':')));
                    item.addProperty("unitId", unit.substring(unit.indexOf(':') + 1));
                    units.add(item);
                }
                JsonObject item = new JsonObject();
                item.addProperty("placeId", place.getKey());
                item.add("units", units);
                list.add(item);
            }
            reply.add("places", list);
        } else if ("remote".equals(type)) {
            reply.add("values", gson.toJsonTree(values.getOrDefault(productId, new HashMap<>())));
        } else {
            reply.addProperty("code", 400);
            reply.addProperty("message", "unknown type " + type);
            return reply;
        }
        reply.addProperty("code", 200);
        reply.addProperty("message", "ok");
        return reply;
    }
}
