// Stand-in for the maker's dream server (POST /openai-api/app): in-memory, JDK HTTP server on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The rules it keeps:
 * <ul>
 * <li>Request {"data":{"command","version","applicationInfo","userinfo",...}}; reply {"code","errorCode","message",
 * "data"}, data echoing version, applicationInfo and command, and userinfo (the account's record for account
 * commands, else the request's). Success: code 200, errorCode 0.</li>
 * <li>A refusal (bad token, taken e-mail, wrong password, unknown dream, missing field) is HTTP 200 with code
 * 400/401/403/404/409 and one of the error codes below, as the app's handlers read it. A body that is no such
 * envelope, or an unknown command, is HTTP 400 (the app's callback then calls onFailure); other paths 404.</li>
 * <li>Who asks: the user of userinfo.token when it is non-empty (an unknown token is refused), else the device
 * userinfo.deviceId. Dreams belong to that user or device.</li>
 * <li>Google login: dreamUserGgLogin's googleToken names the account's e-mail, as the whole token or the part after
 * its last ':' (e.g. "google:ann@example.com"). The account is made on first use
 * (userType 1; no password; nickname the e-mail's local part); an e-mail account of that
 * address is the same account. E-mail accounts have userType 0.</li>
 * <li>Photos of the grandmasters: GET /photo/1.png .. /photo/3.png, small PNGs made at start.</li>
 * </ul>
 */
public final class DreamServer {
    public static final int BAD_REQUEST = 1001;
    public static final int UNKNOWN_COMMAND = 1002;
    public static final int UNKNOWN_USER = 1003;
    public static final int EMAIL_TAKEN = 2001;
    public static final int WRONG_LOGIN = 2002;
    public static final int WRONG_PASSWORD = 2003;
    public static final int NO_SUCH_DREAM = 3001;

    private static final String API = "/openai-api/app";
    private static final int[] PHOTO_COLOURS = {0x5C6BC0, 0x26A69A, 0xEF8A3C};

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<Integer, Dream> dreams = new TreeMap<>();
    private final List<byte[]> photos = new ArrayList<>();
    private int nextUserId = 1;
    private int nextDreamId = 1;

    private static final class User {
        int id;
        String email;
        String salt;
        String passwordHash;
        String nickname;
        int userType;
        String deviceId;
        final List<String> tokens = new ArrayList<>();
    }

    private static final class Dream {
        int id;
        String owner;
        String content;
        String title;
        String createTime;
        final Map<Integer, String[]> readings = new TreeMap<>();
    }

    /** A refusal: the reply's code, errorCode and message. */
    private static final class Refusal extends Exception {
        final int code;
        final int errorCode;

        Refusal(int code, int errorCode, String message) {
            super(message);
            this.code = code;
            this.errorCode = errorCode;
        }
    }

    private DreamServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(API, this::api);
        http.createContext("/photo/", this::photo);
        for (int colour : PHOTO_COLOURS) {
            photos.add(png(colour));
        }
    }

    /** Starts a server on 127.0.0.1 at the port (0: a free one). */
    public static DreamServer start(int port) throws IOException {
        DreamServer server = new DreamServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Whether a device has asked for its record (dreamUserInfo). */
    public synchronized boolean hasDevice(String deviceId) {
        return devices.containsKey(deviceId);
    }

    public void stop() {
        http.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        if (!API.equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, error(404, BAD_REQUEST, "no such path"));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error(405, BAD_REQUEST, "POST only"));
            return;
        }
        JsonObject data;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        } catch (RuntimeException e) {
            data = null;
        }
        if (data == null || text(data, "command").isEmpty()) {
            send(exchange, 400, error(400, BAD_REQUEST, "the body is not {\"data\":{\"command\":...}}"));
            return;
        }
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            send(exchange, 200, answer(data, host == null ? url() : "http://" + host));
        } catch (Refusal refusal) {
            int status = refusal.errorCode == UNKNOWN_COMMAND ? 400 : 200;
            send(exchange, status, error(refusal.code, refusal.errorCode, refusal.getMessage()));
        } catch (RuntimeException e) {
            send(exchange, 500, error(500, BAD_REQUEST, String.valueOf(e)));
        }
    }

    private void photo(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (int i = 0; i < photos.size(); i++) {
            if (path.equals("/photo/" + (i + 1) + ".png")) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, photos.get(i).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(photos.get(i));
                }
                return;
            }
        }
        send(exchange, 404, error(404, BAD_REQUEST, "no such photo"));
    }

    private synchronized JsonObject answer(JsonObject request, String base) throws Refusal {
        JsonObject userinfo = request.has("userinfo") && request.get("userinfo").isJsonObject()
                ? request.getAsJsonObject("userinfo") : new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("version", text(request, "version"));
        if (request.has("applicationInfo")) {
            data.add("applicationInfo", request.get("applicationInfo"));
        }
        data.addProperty("command", text(request, "command"));
        data.add("userinfo", userinfo);
        switch (text(request, "command")) {
            case "dreamUserRegistry": {
                String email = required(userinfo, "username").toLowerCase(Locale.ROOT);
                String password = required(userinfo, "password");
                if (usersByEmail.containsKey(email)) {
                    throw new Refusal(409, EMAIL_TAKEN, "this e-mail is already registered");
                }
                User user = newUser(email, 0, text(userinfo, "deviceId"));
                setPassword(user, password);
                if (!text(userinfo, "nickname").isEmpty()) {
                    user.nickname = text(userinfo, "nickname");
                }
                data.add("userinfo", record(user, newToken(user)));
                break;
            }
            case "dreamUserLogin": {
                User user = usersByEmail.get(required(userinfo, "username").toLowerCase(Locale.ROOT));
                if (user == null || user.passwordHash == null
                        || !user.passwordHash.equals(hash(user.salt, required(userinfo, "password")))) {
                    throw new Refusal(401, WRONG_LOGIN, "wrong e-mail or password");
                }
                data.add("userinfo", record(user, newToken(user)));
                break;
            }
            case "dreamUserGgLogin": {
                String token = required(userinfo, "googleToken");
                String email = token.substring(token.lastIndexOf(':') + 1).trim().toLowerCase(Locale.ROOT);
                if (!email.matches("[^@\\s]+@[^@\\s]+")) {
                    throw new Refusal(401, UNKNOWN_USER, "the sign-in token names no account");
                }
                User user = usersByEmail.get(email);
                if (user == null) {
                    user = newUser(email, 1, text(userinfo, "deviceId"));
                }
                data.add("userinfo", record(user, newToken(user)));
                break;
            }
            case "dreamUserInfo": {
                String deviceId = required(userinfo, "deviceId");
                devices.putIfAbsent(deviceId, now());
                data.add("userinfo", json("deviceId", deviceId, "userType", 0, "token", "", "createTime", devices.get(deviceId)));
                break;
            }
            case "updateDreamUserNickname": {
                User user = signedIn(userinfo);
                user.nickname = required(userinfo, "nickname");
                data.add("userinfo", record(user, text(userinfo, "token")));
                break;
            }
            case "updateDreamUserPassword": {
                User user = signedIn(userinfo);
                checkPassword(user, text(userinfo, "oldPassword"));
                setPassword(user, required(userinfo, "newPassword"));
                data.add("userinfo", record(user, text(userinfo, "token")));
                break;
            }
            case "deleteDreamUser": {
                User user = signedIn(userinfo);
                checkPassword(user, text(userinfo, "password"));
                usersByEmail.remove(user.email);
                user.tokens.forEach(usersByToken::remove);
                dreams.values().removeIf(dream -> dream.owner.equals("user:" + user.id));
                data.add("userinfo", record(user, ""));
                break;
            }
            case "dreamId": {
                String content = required(request, "content").trim();
                Dream dream = new Dream();
                dream.id = nextDreamId++;
                dream.owner = owner(userinfo);
                dream.content = content;
                dream.title = DreamReading.title(content);
                dream.createTime = now();
                dreams.put(dream.id, dream);
                data.add("dreamRecord", json("id", dream.id, "title", dream.title, "content", dream.content,
                        "createTime", dream.createTime));
                break;
            }
            case "dreamList": {
                String owner = owner(userinfo);
                JsonObject page = request.has("page") && request.get("page").isJsonObject()
                        ? request.getAsJsonObject("page") : new JsonObject();
                int index = Math.max(0, number(page, "index", 0));
                int size = Math.min(100, Math.max(1, number(page, "pageSize", 10)));
                List<Dream> mine = new ArrayList<>();
                for (Dream dream : dreams.values()) {
                    if (dream.owner.equals(owner)) {
                        mine.add(0, dream);
                    }
                }
                JsonArray content = new JsonArray();
                for (int i = index * size; i < Math.min(mine.size(), (index + 1) * size); i++) {
                    Dream dream = mine.get(i);
                    String[] general = dream.readings.get(0);
                    content.add(json("id", dream.id, "createTime", dream.createTime, "title", dream.title,
                            "decodeSummary", general == null ? dream.content : DreamReading.firstSentence(general[0])));
                }
                data.add("pageData", json("content", content, "index", index, "pageSize", size, "total", mine.size()));
                break;
            }
            case "decodeDream": {
                Dream dream = ownDream(request, userinfo);
                int type = number(request, "decodeType", -1);
                if (type < 0 || type > 3) {
                    throw new Refusal(400, BAD_REQUEST, "decodeType must be 0 to 3");
                }
                String[] reading = dream.readings.computeIfAbsent(type,
                        t -> new String[] {DreamReading.read(dream.content, t), now()});
                JsonArray choices = new JsonArray();
                choices.add(json("message", json("role", "assistant", "content", reading[0])));
                data.add("response", json("choices", choices));
                break;
            }
            case "dreamDecodeRecord": {
                Dream dream = ownDream(request, userinfo);
                JsonObject mapRecords = new JsonObject();
                dream.readings.forEach((type, reading) -> mapRecords.add(String.valueOf(type), json("dreamId", dream.id,
                        "decodeContent", reading[0], "decodeType", String.valueOf(type), "createTime", reading[1])));
                data.add("mapRecords", mapRecords);
                break;
            }
            case "dreamDelete":
                dreams.remove(ownDream(request, userinfo).id);
                break;
            case "dreamGrandmasters": {
                JsonArray grandmasters = new JsonArray();
                for (int type = 1; type <= 3; type++) {
                    grandmasters.add(json("decodeType", type, "name", DreamReading.GRANDMASTERS[type - 1][0],
                            "language", text(request, "language"), "introduce", DreamReading.GRANDMASTERS[type - 1][1],
                            "photo", base + "/photo/" + type + ".png"));
                }
                data.add("grandmasters", grandmasters);
                break;
            }
            default:
                throw new Refusal(400, UNKNOWN_COMMAND, "unknown command: " + text(request, "command"));
        }
        JsonObject reply = error(200, 0, "success");
        reply.add("data", data);
        return reply;
    }

    private User newUser(String email, int userType, String deviceId) {
        User user = new User();
        user.id = nextUserId++;
        user.email = email;
        user.userType = userType;
        user.deviceId = deviceId;
        user.nickname = email.substring(0, email.indexOf('@'));
        usersByEmail.put(email, user);
        return user;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString();
        user.tokens.add(token);
        usersByToken.put(token, user);
        return token;
    }

    private static void setPassword(User user, String password) {
        user.salt = UUID.randomUUID().toString();
        user.passwordHash = hash(user.salt, password);
    }

    /** Accounts with a password (e-mail ones) need it; Google ones have none to give. */
    private static void checkPassword(User user, String password) throws Refusal {
        if (user.passwordHash != null && !user.passwordHash.equals(hash(user.salt, password))) {
            throw new Refusal(403, WRONG_PASSWORD, "wrong password");
        }
    }

    private User signedIn(JsonObject userinfo) throws Refusal {
        User user = usersByToken.get(text(userinfo, "token"));
        if (user == null) {
            throw new Refusal(401, UNKNOWN_USER, "not signed in, or the token is no longer valid");
        }
        return user;
    }

    /** The owner key of the asker's dreams: "user:<id>" by token, else "device:<id>". */
    private String owner(JsonObject userinfo) throws Refusal {
        if (!text(userinfo, "token").isEmpty()) {
            return "user:" + signedIn(userinfo).id;
        }
        if (!text(userinfo, "deviceId").isEmpty()) {
            return "device:" + text(userinfo, "deviceId");
        }
        throw new Refusal(401, UNKNOWN_USER, "neither a token nor a device id");
    }

    private Dream ownDream(JsonObject request, JsonObject userinfo) throws Refusal {
        Dream dream = dreams.get(number(request, "dreamId", -1));
        if (dream == null || !dream.owner.equals(owner(userinfo))) {
            throw new Refusal(404, NO_SUCH_DREAM, "no such dream");
        }
        return dream;
    }

    private JsonObject record(User user, String token) {
        return json("token", token, "avatar", "", "deviceId", user.deviceId, "nickname", user.nickname,
                "userType", user.userType);
    }

    /** A JSON object of key, value, key, value... */
    private JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    private static String required(JsonObject object, String key) throws Refusal {
        String value = text(object, key);
        if (value.trim().isEmpty()) {
            throw new Refusal(400, BAD_REQUEST, key + " is missing");
        }
        return value;
    }

    private static int number(JsonObject object, String key, int fallback) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
                ? value.getAsInt() : fallback;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + ':' + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject error(int code, int errorCode, String message) {
        return json("code", code, "errorCode", errorCode, "message", message);
    }

    private void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 48x48 PNG of one colour (8-bit RGB, no interlace). */
    private static byte[] png(int rgb) throws IOException {
        int size = 48;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflater.write(0);
                for (int x = 0; x < size; x++) {
                    deflater.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(size);
        ihdr.writeInt(size);
        ihdr.write(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(content);
        data.writeInt(content.length);
        data.write(name);
        data.write(content);
        data.writeInt((int) crc.getValue());
    }
}
