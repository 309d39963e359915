// Stand-in for the servers the app can't reach here: its own backend (code.network.ApiService, at
// https://<random label>.<domain>/api/...) and the cloud scan service that
// com.lorlebex.sdk.cloudscan.CloudScanClient posts to. One local port is both an HTTP CONNECT proxy
// (for https.proxyHost/https.proxyPort) that tunnels the domain's names to a local TLS server with a
// wildcard certificate of its own, and a plain HTTP server. Answers come from AppApi and CloudScan,
// which read the data folder given on the command line.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ReplacementServer {

    public static final String STORE_PASSWORD = "changeit";
    private static final String ALIAS = "replacement-server";

    private final List<String> domains;
    private final Path workDir;
    private final ServerSocket front;
    private final HttpsServer tls;
    private final HttpServer plain;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "replacement-server");
        t.setDaemon(true);
        return t;
    });
    /** The client behind each tunnel, by the local port of the tunnel's link to the inner servers. */
    private final Map<Integer, InetSocketAddress> callers = new ConcurrentHashMap<>();
    private final List<String> requestLog = new CopyOnWriteArrayList<>();

    private ReplacementServer(Path dataDir, Path workDir, int port, List<String> domains, Path playKey) throws Exception {
        this.domains = domains;
        this.workDir = workDir;
        SSLContext ssl = sslContext();
        AppApi api = new AppApi(this, dataDir, playKey);
        CloudScan scan = new CloudScan(this, dataDir);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        tls = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
        plain = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        for (HttpServer s : new HttpServer[]{tls, plain}) {
            s.createContext("/", api);
            s.createContext("/cloudscan/", scan);
            s.setExecutor(pool);
            s.start();
        }
        front = new ServerSocket(port, 50, loopback);
        pool.execute(this::acceptLoop);
    }

    /**
     * Starts the server on 127.0.0.1:port (0 picks a free port), with the data folder, a folder for
     * its key and trust stores, the domains whose names it answers, and the Play public key file that
     * purchases are checked with (null: no purchase passes).
     */
    public static ReplacementServer start(Path dataDir, Path workDir, int port, List<String> domains, Path playKey) throws Exception {
        return new ReplacementServer(dataDir, workDir, port, domains, playKey);
    }

    public int port() {
        return front.getLocalPort();
    }

    public List<String> domains() {
        return domains;
    }

    public Path trustStore() {
        return workDir.resolve("truststore.p12");
    }

    /** One line per answered request: method, host, path, status. */
    public List<String> requestLog() {
        return requestLog;
    }

    /** The JVM settings that send the app's https requests here and make it trust this server. */
    public Map<String, String> jvmProperties() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("https.proxyHost", "127.0.0.1");
        p.put("https.proxyPort", String.valueOf(port()));
        p.put("javax.net.ssl.trustStore", trustStore().toAbsolutePath().toString());
        p.put("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        p.put("javax.net.ssl.trustStoreType", "PKCS12");
        return p;
    }

    /** The cloud scan's address, for the scan_url setting. */
    public String cloudScanUrl() {
        return "http://127.0.0.1:" + port() + "/cloudscan/v1/scan";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        tls.stop(0);
        plain.stop(0);
        pool.shutdownNow();
    }

    /** The address a request came from: the proxy's client for tunnelled requests. */
    InetSocketAddress caller(HttpExchange exchange) {
        InetSocketAddress remote = exchange.getRemoteAddress();
        return callers.getOrDefault(remote.getPort(), remote);
    }

    void log(HttpExchange exchange, int status) {
        String line = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + " "
                + exchange.getRequestURI() + " -> " + status;
        requestLog.add(line);
        System.out.println(line);
    }

    boolean servesHost(String host) {
        String h = host.toLowerCase(Locale.ROOT);
        for (String d : domains) {
            if (h.equals(d) || h.endsWith("." + d)) return true;
        }
        return false;
    }

    // ---- key and trust stores ----

    /** Makes (once per set of domains) a key pair with a certificate for *.domain and domain, and a trust store holding it. */
    private SSLContext sslContext() throws Exception {
        Files.createDirectories(workDir);
        Path keyStore = workDir.resolve("server.p12");
        Path domainsFile = workDir.resolve("domains.txt");
        String wanted = String.join(",", domains);
        boolean current = Files.exists(keyStore) && Files.exists(trustStore()) && Files.exists(domainsFile)
                && Files.readString(domainsFile).equals(wanted);
        char[] password = STORE_PASSWORD.toCharArray();
        if (!current) {
            Files.deleteIfExists(keyStore);
            StringBuilder san = new StringBuilder("SAN=");
            for (String d : domains) san.append("dns:*.").append(d).append(",dns:").append(d).append(',');
            san.setLength(san.length() - 1);
            Path keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool");
            Process p = new ProcessBuilder(keytool.toString(), "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + domains.get(0), "-ext", san.toString(),
                    "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD,
                    "-keypass", STORE_PASSWORD).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore.toFile())) {
                keys.load(in, password);
            }
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, password);
            trust.setCertificateEntry(ALIAS, keys.getCertificate(ALIAS));
            try (OutputStream o = new FileOutputStream(trustStore().toFile())) {
                trust.store(o, password);
            }
            Files.writeString(domainsFile, wanted);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            keys.load(in, password);
        }
        // The first provider's TLS: under Robolectric that is Conscrypt, whose EC parameters the
        // JDK's own TLS engine can't start with.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    // ---- the front port: CONNECT tunnels to the TLS server, anything else to the plain one ----

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> handle(client));
            } catch (IOException e) {
                if (!front.isClosed()) e.printStackTrace();
            }
        }
    }

    private void handle(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            if (head == null) {
                client.close();
                return;
            }
            String requestLine = new String(head, StandardCharsets.ISO_8859_1).split("\r\n", 2)[0];
            String[] parts = requestLine.split(" ");
            Socket inner;
            if (parts.length == 3 && parts[0].equals("CONNECT")) {
                String host = parts[1].replaceFirst(":\\d+$", "");
                OutputStream out = client.getOutputStream();
                if (!servesHost(host)) {
                    // Names outside the domains are refused here, so nothing leaves this machine.
                    System.out.println("CONNECT " + parts[1] + " -> 403");
                    out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    client.close();
                    return;
                }
                inner = new Socket(InetAddress.getLoopbackAddress(), tls.getAddress().getPort());
                callers.put(inner.getLocalPort(), (InetSocketAddress) client.getRemoteSocketAddress());
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            } else {
                inner = new Socket(InetAddress.getLoopbackAddress(), plain.getAddress().getPort());
                callers.put(inner.getLocalPort(), (InetSocketAddress) client.getRemoteSocketAddress());
                inner.getOutputStream().write(head);
            }
            int key = inner.getLocalPort();
            AtomicInteger open = new AtomicInteger(2);
            Runnable closed = () -> {
                if (open.decrementAndGet() == 0) {
                    callers.remove(key);
                    closeQuietly(inner);
                    closeQuietly(client);
                }
            };
            pool.execute(() -> pipe(inner, client, closed));
            pipe(client, inner, closed);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    /** Reads up to and including the blank line that ends the request head; null if the stream ends first. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            byte[] h = head.toByteArray();
            int n = h.length;
            if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') return h;
            if (n > 65536) return null;
        }
        return null;
    }

    /** Copies from one socket to the other until the end of its stream, then runs closed. */
    private static void pipe(Socket from, Socket to, Runnable closed) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            closeQuietly(to);
            closeQuietly(from);
        }
        closed.run();
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    // ---- command line ----

    /**
     * Options: --data DIR (stubs/server/data), --work DIR (target/replacement-server), --port N
     * (18080), --domain NAME[,NAME...] (backend.example), --play-key FILE (none).
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> o = new LinkedHashMap<>();
        o.put("--data", "stubs/server/data");
        o.put("--work", "target/replacement-server");
        o.put("--port", "18080");
        o.put("--domain", "backend.example");
        o.put("--play-key", "");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (!o.containsKey(args[i])) throw new IllegalArgumentException("unknown option " + args[i]);
            o.put(args[i], args[i + 1]);
        }
        List<String> domains = new ArrayList<>(Arrays.asList(o.get("--domain").toLowerCase(Locale.ROOT).split(",")));
        Path playKey = o.get("--play-key").isEmpty() ? null : Paths.get(o.get("--play-key"));
        ReplacementServer s = start(Paths.get(o.get("--data")), Paths.get(o.get("--work")),
                Integer.parseInt(o.get("--port")), domains, playKey);
        StringBuilder jvm = new StringBuilder();
        s.jvmProperties().forEach((k, v) -> jvm.append(" -D").append(k).append('=').append(v));
        System.out.println("Replacement server on 127.0.0.1:" + s.port() + " for *." + String.join(", *.", domains));
        System.out.println("JVM settings for the app:" + jvm);
        System.out.println("App settings: " + AppApi.PREFS_FILE + ": CURRENT_SERVER_DOMAIN=" + domains.get(0)
                + "; lorlebex_cloudscan_sdk_shared_pref: scan_url=" + s.cloudScanUrl()
                + ", desc_content=<the file " + Paths.get(o.get("--data"), CloudScan.FILE) + ">");
    }
}
