// Stand-in for the cloud scan service that com.lorlebex.sdk.cloudscan.CloudScanClient talks to.
// POST {"pks":[{"md5":KEY}]}, where KEY is characters 0-2, 15-16 and 29-31 of an apk's md5, answers
// {"pks":[{"md5":KEY,"vid":...,"up":...,"dp":...,"paymentrisk":[...]}]} for each key that a verdict of
// the verdict file matches; keys it doesn't know get no entry (the client reports those apps
// itself). GET answers 200, as CloudScanClient.ping expects.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class CloudScan implements HttpHandler {

    /**
     * The verdict file: "verdicts" (md5 of the apk, vid and the flags to answer) and "desc" (what
     * each vid means, in the form the client reads from its desc_content setting).
     */
    static final String FILE = "cloudscan.json";

    private final ReplacementServer server;
    private final JsonArray verdicts;

    CloudScan(ReplacementServer server, Path dataDir) throws IOException {
        this.server = server;
        verdicts = JsonParser.parseString(Files.readString(dataDir.resolve(FILE))).getAsJsonObject().getAsJsonArray("verdicts");
    }

    /** The 8-character key the client sends for an md5 (a key given as such stays). */
    static String key(String md5) {
        return md5.length() >= 32 ? md5.substring(0, 3) + md5.substring(15, 17) + md5.substring(29, 32) : md5;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        int status = 200;
        if (ex.getRequestMethod().equals("POST")) {
            try {
                JsonArray found = new JsonArray();
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (JsonElement e : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("pks")) {
                    String asked = e.getAsJsonObject().get("md5").getAsString();
                    for (JsonElement v : verdicts) {
                        JsonObject verdict = v.getAsJsonObject();
                        if (key(verdict.get("md5").getAsString()).equalsIgnoreCase(asked)) {
                            JsonObject match = new JsonObject();
                            match.addProperty("md5", asked);
                            for (String field : new String[]{"vid", "up", "dp", "paymentrisk"}) {
                                if (verdict.has(field)) match.add(field, verdict.get(field));
                            }
                            found.add(match);
                            break;
                        }
                    }
                }
                answer.add("pks", found);
            } catch (RuntimeException e) {
                status = 400;
                answer.addProperty("message", "Bad request: " + e);
            }
        } else {
            answer.addProperty("status", "ok");
        }
        byte[] bytes = AppApi.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        server.log(ex, status);
    }
}
