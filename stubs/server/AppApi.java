// Stand-in for the app's backend behind code.network.ApiService (api/checker, app-configuration,
// get-my-ip, openvpn-server with config/{id} and free-config/{id}, offer, user, purchase,
// purchase-temp, terms) and the country images that ServerVPN and LocationInfo name. Answers are
// plain JSON bodies, which the app's ResponseWrapInterceptor wraps; errors are {"status","message"}.
// The server list, configuration, offers, IP locations, terms and images are files of the data
// folder; users and their purchases live in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AppApi implements HttpHandler {

    /** The app's SharedPreferences file (code.utils.AppSettings.PREFS_NAME). */
    static final String PREFS_FILE = "antivirus.virus.cleaner.clean.vpn.booster.PREFS_NAME";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final ReplacementServer server;
    private final Path dataDir;
    private final JsonObject configuration;
    private final JsonObject servers;
    private final JsonArray offers;
    private final JsonArray locations;
    private final PublicKey playKey;
    /** Accounts by access token, and the owner's token of each purchase token. */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> purchases = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    AppApi(ReplacementServer server, Path dataDir, Path playKeyFile) throws Exception {
        this.server = server;
        this.dataDir = dataDir;
        configuration = read("app-configuration.json").getAsJsonObject();
        servers = read("servers.json").getAsJsonObject();
        offers = read("offers.json").getAsJsonArray();
        locations = read("ip-locations.json").getAsJsonArray();
        playKey = playKeyFile == null ? null : KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getMimeDecoder().decode(Files.readString(playKeyFile).trim())));
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name)));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String[] seg = path.replaceAll("^/+|/+$", "").split("/");
            if (path.startsWith("/images/")) {
                image(ex, path);
            } else if (!seg[0].equals("api") || seg.length < 2) {
                error(ex, 404, "No such endpoint: " + method + " " + path);
            } else if (method.equals("POST") && (seg[1].equals("purchase") || seg[1].equals("purchase-temp")) && seg.length == 2) {
                purchase(ex, seg[1].equals("purchase-temp"));
            } else if (!method.equals("GET")) {
                error(ex, 405, method + " is not served on " + path);
            } else if (seg.length == 2 && seg[1].equals("checker")) {
                JsonObject o = new JsonObject();
                o.addProperty("domain", String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", ""));
                json(ex, 200, o);
            } else if (seg.length == 2 && seg[1].equals("app-configuration")) {
                json(ex, 200, appConfiguration(ex));
            } else if (seg.length == 2 && seg[1].equals("get-my-ip")) {
                json(ex, 200, location(server.caller(ex).getAddress()));
            } else if (seg.length == 2 && seg[1].equals("openvpn-server")) {
                // The app loads a server's flag from its country_image as it is: a full address here.
                String base = (ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host");
                JsonArray list = new JsonArray();
                for (JsonElement e : servers.getAsJsonArray("servers")) {
                    JsonObject s = e.getAsJsonObject().deepCopy();
                    s.remove("access");
                    s.addProperty("country_image", base + s.get("country_image").getAsString());
                    list.add(s);
                }
                json(ex, 200, list);
            } else if (seg.length == 4 && seg[1].equals("openvpn-server") && (seg[2].equals("config") || seg[2].equals("free-config"))) {
                serverConfig(ex, seg[3], seg[2].equals("free-config"));
            } else if (seg.length == 2 && seg[1].equals("offer")) {
                json(ex, 200, offers);
            } else if (seg.length == 2 && seg[1].equals("user")) {
                JsonObject user = caller(ex);
                if (user == null) error(ex, 401, "Not authorized");
                else json(ex, 200, user);
            } else if (seg.length == 3 && seg[1].equals("terms") && seg[2].matches("[A-Za-z0-9_.-]+")) {
                Path terms = dataDir.resolve("terms").resolve(seg[2] + ".html");
                if (Files.isRegularFile(terms)) send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(terms));
                else error(ex, 404, "No terms for " + seg[2]);
            } else {
                error(ex, 404, "No such endpoint: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            error(ex, 400, "Bad request: " + e);
        }
    }

    /** The configuration file's parameters, with the update whose version range holds the caller's app-version (or none). */
    private JsonObject appConfiguration(HttpExchange ex) {
        JsonObject params = configuration.getAsJsonObject("params").deepCopy();
        JsonElement update = JsonNull.INSTANCE;
        String version = ex.getRequestHeaders().getFirst("app-version");
        if (version != null && version.matches("\\d+")) {
            long v = Long.parseLong(version);
            for (JsonElement e : configuration.getAsJsonArray("updates")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("version_min").getAsLong() <= v && v <= u.get("version_max").getAsLong() && u.get("version").getAsLong() > v) {
                    update = u;
                    break;
                }
            }
        }
        params.add("update", update);
        return params;
    }

    /** The caller's address with the location of the first range of ip-locations.json that holds it. */
    private JsonObject location(InetAddress address) {
        JsonObject o = new JsonObject();
        o.addProperty("ip", address.getHostAddress());
        JsonObject found = null;
        for (JsonElement e : locations) {
            String[] cidr = e.getAsJsonObject().get("cidr").getAsString().split("/");
            if (inRange(address, cidr[0], Integer.parseInt(cidr[1]))) {
                found = e.getAsJsonObject();
                break;
            }
        }
        for (String key : new String[]{"location", "region", "city", "country_image"}) {
            o.addProperty(key, found != null && found.has(key) ? found.get(key).getAsString() : "");
        }
        return o;
    }

    private static boolean inRange(InetAddress address, String network, int bits) {
        try {
            byte[] a = address.getAddress();
            byte[] n = InetAddress.getByName(network).getAddress();
            if (a.length != n.length) return false;
            for (int i = 0; i < bits; i++) {
                int mask = 0x80 >> (i % 8);
                if ((a[i / 8] & mask) != (n[i / 8] & mask)) return false;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The connection data of server id: config/ for callers with an active VPN plan, free-config/
     * for the free servers (type 1).
     */
    private void serverConfig(HttpExchange ex, String idText, boolean free) throws IOException {
        JsonObject found = null;
        for (JsonElement e : servers.getAsJsonArray("servers")) {
            if (e.getAsJsonObject().get("openvpn_servers_id").getAsString().equals(idText)) found = e.getAsJsonObject();
        }
        if (found == null) {
            error(ex, 404, "No server with id " + idText);
            return;
        }
        if (free && found.get("type").getAsInt() != 1) {
            error(ex, 403, "Server " + idText + " needs a VPN plan");
            return;
        }
        if (!free) {
            JsonObject user = caller(ex);
            if (user == null) {
                error(ex, 401, "Not authorized");
                return;
            }
            if (user.get("vpn_plan_exp_date").getAsLong() <= System.currentTimeMillis()) {
                error(ex, 403, "No active VPN plan");
                return;
            }
        }
        JsonObject access = found.getAsJsonObject("access");
        JsonObject config = access.deepCopy();
        config.remove("openvpn_port");
        config.addProperty("host", found.get("ip").getAsString());
        config.addProperty("ss_enable", found.has("ss_enable") ? found.get("ss_enable").getAsInt() : 0);
        config.addProperty("config", servers.get("openvpn_template").getAsString()
                .replace("{host}", found.get("ip").getAsString())
                .replace("{port}", access.get("openvpn_port").getAsString()));
        json(ex, 200, config);
    }

    /** The account whose access token the Authorization header carries ("Bearer <token>"), or null. */
    private JsonObject caller(HttpExchange ex) {
        List<String> values = ex.getRequestHeaders().get("Authorization");
        if (values == null) return null;
        for (String v : values) {
            JsonObject user = users.get(v.replaceFirst("^Bearer\\s+", "").trim());
            if (user != null) return user;
        }
        return null;
    }

    /**
     * A Google Play purchase: its signed data (originalJson) and signature, as JSON or form fields.
     * The signature is checked with the Play public key; then the offer whose store_id is the
     * product gives the plan. purchase gives it to the caller (a new account without one) unless
     * another account holds the purchase; purchase-temp gives it to the account that holds the
     * purchase, or to a new one.
     */
    private void purchase(HttpExchange ex, boolean temp) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject fields = new JsonObject();
        if (body.trim().startsWith("{")) {
            fields = JsonParser.parseString(body).getAsJsonObject();
        } else {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) fields.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String signed = text(fields, "originalJson", "original_json");
        String signature = text(fields, "signature", "signature");
        if (signed == null || signature == null) {
            error(ex, 400, "The purchase's originalJson and signature are missing");
            return;
        }
        if (!verified(signed, signature)) {
            error(ex, 403, "The purchase could not be verified");
            return;
        }
        JsonObject purchase = JsonParser.parseString(signed).getAsJsonObject();
        if (purchase.has("purchaseState") && purchase.get("purchaseState").getAsInt() != 0) {
            error(ex, 402, "The purchase is not completed");
            return;
        }
        String product = purchase.has("productId") ? purchase.get("productId").getAsString()
                : purchase.getAsJsonArray("productIds").get(0).getAsString();
        String token = purchase.get("purchaseToken").getAsString();
        long time = purchase.has("purchaseTime") ? purchase.get("purchaseTime").getAsLong() : System.currentTimeMillis();
        JsonObject offer = null;
        for (JsonElement e : offers) {
            if (e.getAsJsonObject().get("store_id").getAsString().equals(product)) offer = e.getAsJsonObject();
        }
        if (offer == null) {
            error(ex, 404, "No offer for product " + product);
            return;
        }
        JsonObject user;
        synchronized (this) {
            String ownerToken = purchases.get(token);
            JsonObject owner = ownerToken == null ? null : users.get(ownerToken);
            JsonObject callerUser = caller(ex);
            if (!temp && owner != null && callerUser != null && owner != callerUser) {
                JsonObject o = new JsonObject();
                o.addProperty("status", 409);
                o.addProperty("code", 103);
                o.addProperty("message", "The purchase is used by another account");
                json(ex, 409, o);
                return;
            }
            user = owner != null ? owner : !temp && callerUser != null ? callerUser : newUser();
            user.addProperty("vpn_plan_offer_id", offer.get("id").getAsLong());
            user.addProperty("vpn_plan_exp_date", Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC)
                    .plusMonths(offer.get("vip_month").getAsLong()).toInstant().toEpochMilli());
            purchases.put(token, user.get("access_token").getAsString());
        }
        json(ex, 200, user);
    }

    private boolean verified(String signed, String signature) {
        if (playKey == null) return false;
        try {
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initVerify(playKey);
            s.update(signed.getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    private JsonObject newUser() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        JsonObject user = new JsonObject();
        user.addProperty("access_token", HexFormat.of().formatHex(bytes));
        user.addProperty("email", "");
        user.addProperty("avatar", "");
        user.addProperty("name", "");
        user.addProperty("language_code", "");
        user.addProperty("time_zone", 0);
        user.addProperty("vpn_plan_offer_id", 0);
        user.addProperty("vpn_plan_exp_date", 0L);
        users.put(user.get("access_token").getAsString(), user);
        return user;
    }

    private static String text(JsonObject o, String camel, String snake) {
        JsonElement e = o.has(camel) ? o.get(camel) : o.get(snake);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The files under data/images, e.g. /images/country/de.png. */
    private void image(HttpExchange ex, String path) throws IOException {
        Path root = dataDir.resolve("images").toAbsolutePath().normalize();
        Path file = dataDir.toAbsolutePath().normalize().resolve(path.substring(1)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            error(ex, 404, "No image " + path);
            return;
        }
        String type = file.toString().endsWith(".png") ? "image/png" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange ex, int status, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        json(ex, status, o);
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        server.log(ex, status);
    }
}
