// Stand-in for the app's server, for local runs and tests: serves the mobile REST endpoints that
// the app's jobs reach (under https://service.example/rs) over HTTPS, doing the work on the data
// in Store (seeded from stubs/seed.json, changed in memory only). Uses only the JDK and Gson.
//
// The app's URL stays https://service.example/rs; the JVM that runs the app is pointed here with
//   -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=target/stubs/truststore.p12
// Tests call StubServer.ensureStarted() (once per JVM, whatever the class loader) and
// StubServer.resetShared() to get the seed data back.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the mobile REST endpoints over HTTPS from an in-memory Store, making a self-signed
 * keystore with keytool when it is missing. Each request goes from handle to route, which splits
 * the path under /rs, checks the method and any Basic credentials, calls the Store and wraps the
 * result in a Messages/ReturnCode envelope; Store.Failure and bad-input exceptions become error
 * envelopes. The shared instance lives in the static field of the system class loader's copy,
 * reached by reflection, or else behind a Consumer kept in the system properties. route reads the
 * volatile store once, so reset swaps data between requests, not within one.
 */
public final class StubServer {

    /** Path prefix of every endpoint ("https://service.example/rs"). */
    public static final String BASE = "/rs";
    /** System property set to the base URL while a shared instance runs (a String, for reading). */
    public static final String RUNNING_PROPERTY = "stubs.server";
    private static final String CONTROL_KEY = "stubs.server.control";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer shared;

    private final HttpsServer http;
    private final ExecutorService pool;
    private final Path seed;
    private final boolean requireAuth;
    private volatile Store store;

    private StubServer(HttpsServer http, ExecutorService pool, Path seed, Store store, boolean requireAuth) {
        this.http = http;
        this.pool = pool;
        this.seed = seed;
        this.store = store;
        this.requireAuth = requireAuth;
    }

    // ---- lifecycle ----------------------------------------------------------------------------

    /**
     * Starts a server on 127.0.0.1 (or -Dstubs.host) at port with the data of seed. A missing
     * keystore is made with keytool, together with truststore.p12 beside it. Requests without an
     * Authorization header are let through unless -Dstubs.requireAuth=true; wrong credentials
     * always get 401.
     */
    public static StubServer start(int port, Path seed, Path keystore, char[] password) throws IOException {
        return start(System.getProperty("stubs.host", "127.0.0.1"), port, seed, keystore, password);
    }

    public static StubServer start(String host, int port, Path seed, Path keystore, char[] password) throws IOException {
        Store store = Store.load(seed);
        ensureKeystore(keystore, password);
        SSLContext ssl;
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keystore)) {
                ks.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Can't use keystore " + keystore + ": " + e, e);
        }
        HttpsServer http = HttpsServer.create(new InetSocketAddress(host, port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubs-http");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool, seed, store, Boolean.getBoolean("stubs.requireAuth"));
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        // The dispatcher thread takes the daemon flag of the thread that starts it: started from a
        // daemon thread, it doesn't keep a test JVM alive.
        Thread starter = new Thread(http::start, "stubs-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while starting", e);
        }
        return server;
    }

    /** The port it listens on (useful after starting on port 0). */
    public int port() {
        return http.getAddress().getPort();
    }

    /** Throws away every change and reads the seed again. */
    public void reset() throws IOException {
        store = Store.load(seed);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Starts the one shared server of this JVM unless it runs already, from the system properties
     * stubs.port (443), stubs.seed (stubs/seed.json), stubs.keystore (target/stubs/server.p12)
     * and stubs.password (changeit). Safe to call from every test, also from Robolectric
     * sandboxes that load this class again: the instance lives in the copy of this class that the
     * system class loader holds (or, if that one can't see it, under a key in the system
     * properties).
     */
    public static void ensureStarted() {
        control("start");
    }

    /** Gives the shared server its seed data back (no-op if none runs). */
    public static void resetShared() {
        control("reset");
    }

    /** Stops the shared server (no-op if none runs). */
    public static void stopShared() {
        control("stop");
    }

    private static void control(String command) {
        Class<?> owner = null;
        try {
            owner = Class.forName(StubServer.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            // not on the system class path: fall back to the system properties below
        }
        try {
            if (owner == StubServer.class) {
                local(command);
            } else if (owner != null) {
                Method m = owner.getDeclaredMethod("local", String.class);
                m.setAccessible(true);
                m.invoke(null, command);
            } else {
                viaProperties(command);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void viaProperties(String command) {
        Map<Object, Object> props = System.getProperties();
        synchronized (props) {
            Object c = props.get(CONTROL_KEY);
            if (c == null) {
                if (!command.equals("start")) return;
                local("start");
                props.put(CONTROL_KEY, (java.util.function.Consumer<String>) StubServer::local);
            } else {
                ((java.util.function.Consumer<String>) c).accept(command);
                if (command.equals("stop")) props.remove(CONTROL_KEY);
            }
        }
    }

    private static synchronized void local(String command) {
        try {
            switch (command) {
                case "start":
                    if (shared == null) {
                        int port = Integer.getInteger("stubs.port", 443);
                        shared = start(port,
                                Path.of(System.getProperty("stubs.seed", "stubs/seed.json")),
                                Path.of(System.getProperty("stubs.keystore", "target/stubs/server.p12")),
                                System.getProperty("stubs.password", "changeit").toCharArray());
                        System.setProperty(RUNNING_PROPERTY, "https://service.example" + (port == 443 ? "" : ":" + port) + BASE);
                    }
                    break;
                case "reset":
                    if (shared != null) shared.reset();
                    break;
                case "stop":
                    if (shared != null) {
                        shared.stop();
                        shared = null;
                        System.clearProperty(RUNNING_PROPERTY);
                    }
                    break;
                default:
                    throw new IllegalArgumentException(command);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stub server " + command + " failed: " + e.getMessage(), e);
        }
    }

    /**
     * Runs the server until the process ends. Arguments (all optional, else the stubs.*
     * properties): port seed keystore password.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.port", 443);
        Path seed = Path.of(args.length > 1 ? args[1] : System.getProperty("stubs.seed", "stubs/seed.json"));
        Path keystore = Path.of(args.length > 2 ? args[2] : System.getProperty("stubs.keystore", "target/stubs/server.p12"));
        char[] password = (args.length > 3 ? args[3] : System.getProperty("stubs.password", "changeit")).toCharArray();
        StubServer server = start(port, seed, keystore, password);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub server: https://service.example:" + server.port() + BASE + " (seed " + seed
                + ", trust store " + keystore.toAbsolutePath().getParent().resolve("truststore.p12") + ")");
        new CountDownLatch(1).await();
    }

    // ---- certificates -------------------------------------------------------------------------

    /**
     * Makes the PKCS12 keystore (alias stubs, CN and SAN service.example) if it is missing, and
     * truststore.p12 next to it if that is missing or older: the JDK's CA certificates plus this
     * certificate, readable without a password.
     */
    static void ensureKeystore(Path keystore, char[] password) throws IOException {
        Path dir = keystore.toAbsolutePath().getParent();
        Files.createDirectories(dir);
        String pw = new String(password);
        Path trust = dir.resolve("truststore.p12");
        if (!Files.exists(keystore)) {
            Path tmp = dir.resolve(keystore.getFileName() + ".tmp");
            Files.deleteIfExists(tmp);
            keytool("-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=service.example", "-ext", "SAN=dns:service.example",
                    "-storetype", "PKCS12", "-keystore", tmp.toString(), "-storepass", pw, "-keypass", pw);
            Files.move(tmp, keystore, StandardCopyOption.REPLACE_EXISTING);
            Files.deleteIfExists(trust);
        }
        if (!Files.exists(trust) || Files.getLastModifiedTime(trust).compareTo(Files.getLastModifiedTime(keystore)) < 0) {
            Path cert = dir.resolve("server.crt");
            keytool("-exportcert", "-rfc", "-alias", "stubs", "-keystore", keystore.toString(), "-storepass", pw,
                    "-file", cert.toString());
            Path tmp = dir.resolve("truststore.p12.tmp");
            Files.deleteIfExists(tmp);
            String[] plain = {"-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE", "-J-Dkeystore.pkcs12.macAlgorithm=NONE"};
            Path cacerts = Path.of(System.getProperty("java.home"), "lib", "security", "cacerts");
            if (Files.exists(cacerts)) {
                try {
                    keytool(plain, "-importkeystore", "-noprompt", "-srckeystore", cacerts.toString(),
                            "-srcstorepass", "changeit", "-destkeystore", tmp.toString(),
                            "-deststoretype", "PKCS12", "-deststorepass", pw);
                } catch (IOException e) {
                    Files.deleteIfExists(tmp); // then only this certificate is trusted
                }
            }
            keytool(plain, "-importcert", "-noprompt", "-alias", "service.example", "-file", cert.toString(),
                    "-keystore", tmp.toString(), "-storetype", "PKCS12", "-storepass", pw);
            Files.move(tmp, trust, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void keytool(String... args) throws IOException {
        keytool(new String[0], args);
    }

    private static void keytool(String[] jvmOptions, String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(Arrays.asList(jvmOptions));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + out.trim());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        }
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            JsonObject reply = route(ex);
            if (reply != null) sendJson(ex, 200, reply);
        } catch (Store.Failure f) {
            sendError(ex, f.status, f.getMessage());
        } catch (IllegalArgumentException | JsonParseException | IllegalStateException | ClassCastException
                | UnsupportedOperationException | java.time.DateTimeException e) {
            sendError(ex, 400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            sendError(ex, 500, "Server error: " + e);
        } finally {
            ex.close();
        }
    }

    /** Does the request; returns the JSON reply, or null when it has sent the reply itself. */
    private JsonObject route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith(BASE + "/")) throw new Store.Failure(404, "Not found: " + path);
        List<String> seg = new ArrayList<>();
        for (String s : path.substring(BASE.length() + 1).split("/")) if (!s.isEmpty()) seg.add(s);
        if (seg.isEmpty()) throw new Store.Failure(404, "Not found: " + path);
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        Map<String, String> params = params(ex.getRequestURI().getRawQuery());
        Store data = store;
        String resource = seg.get(0);
        JsonObject caller = caller(ex, data, resource.equals("operatorsMobile"));
        int n = seg.size();

        switch (resource) {
            case "operatorsMobile":
                if (n != 2) break;
                allow(method, "GET");
                if (!seg.get(1).equalsIgnoreCase(Store.str(caller, "Login"))) {
                    throw new Store.Failure(403, "Credentials are not for " + seg.get(1));
                }
                return ok("Operator", data.operatorRecord(seg.get(1)));
            case "incidentTasksMobile":
                if (n == 1) {
                    allow(method, "GET");
                    return ok(data.page(data.tasks, "IncidentTask", params, "TaskID:descending"));
                }
                if (n != 2) break;
                if (method.equals("POST")) return ok("IncidentTask", data.updateTask(seg.get(1), jsonBody(ex)));
                allow(method, "GET");
                return ok("IncidentTask", data.task(seg.get(1)));
            case "incidentsMobile":
                if (n == 1) {
                    allow(method, "GET");
                    return ok(data.page(data.incidents, "Incident", params, "Number:descending"));
                }
                if (n == 2) {
                    allow(method, "GET");
                    return ok("Incident", data.incident(seg.get(1)));
                }
                if (!seg.get(2).equals("attachments") || n > 4) break;
                return attachments(ex, data, method, seg.get(1), n == 4 ? seg.get(3) : null);
            case "commentsMobile":
                if (n != 1) break;
                if (method.equals("POST")) return ok("Comment", data.addComment(jsonBody(ex), caller));
                allow(method, "GET");
                return ok(data.page(data.comments, "Comment", params, "Datestamp:ascending"));
            case "hashtagsMobile":
                return list(method, n, data, data.hashtags, "Hashtag", params);
            case "configMobile":
                return list(method, n, data, data.configs, "Config", params);
            case "regionsMobile":
                return list(method, n, data, data.regions, "Region", params);
            case "serviceTypesMobile":
                return list(method, n, data, data.serviceTypes, "ServiceType", params);
            case "workTypesMobile":
                return list(method, n, data, data.workTypes, "WorkType", params);
            case "tokensMobile":
                if (n != 1) break;
                allow(method, "POST");
                return ok("Token", data.saveToken(jsonBody(ex)));
            default:
                break;
        }
        throw new Store.Failure(404, "Not found: " + path);
    }

    private JsonObject list(String method, int n, Store data, List<JsonObject> source, String key, Map<String, String> params) {
        if (n != 1) throw new Store.Failure(404, "Not found");
        allow(method, "GET");
        return ok(data.page(source, key, params, null));
    }

    private JsonObject attachments(HttpExchange ex, Store data, String method, String number, String cid) throws IOException {
        if (cid == null) {
            switch (method) {
                case "GET":
                    return ok(content(data.listFiles(number)));
                case "POST": {
                    byte[] body = ex.getRequestBody().readAllBytes();
                    return ok("attachment", data.addFile(number, fileName(ex), mime(ex), body));
                }
                case "DELETE":
                    return ok(content(data.deleteFiles(number)));
                default:
                    throw new Store.Failure(405, "Method not allowed: " + method);
            }
        }
        switch (method) {
            case "GET": {
                Store.Attachment a = data.download(number, cid);
                ex.getResponseHeaders().set("Content-Type", a.mime != null ? a.mime : "application/octet-stream");
                ex.getResponseHeaders().set("Content-Disposition",
                        "attachment;filename=" + URLEncoder.encode(a.name, StandardCharsets.UTF_8));
                ex.sendResponseHeaders(200, a.data.length == 0 ? -1 : a.data.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(a.data);
                }
                return null;
            }
            case "PUT": {
                byte[] body = ex.getRequestBody().readAllBytes();
                return ok("attachment", data.replaceFile(number, cid, fileName(ex), mime(ex), body));
            }
            case "DELETE":
                return ok("attachment", data.deleteFile(number, cid));
            default:
                throw new Store.Failure(405, "Method not allowed: " + method);
        }
    }

    private static JsonObject content(JsonArray items) {
        JsonObject reply = new JsonObject();
        reply.add("content", items);
        reply.addProperty("totalcount", items.size());
        reply.addProperty("start", 1);
        return reply;
    }

    /**
     * The file name of an upload: Content-Disposition "attachment;filename= <enc>;filename*=
     * UTF-8''<enc>;" as API.sendFile sends it (filename* wins; URL-decoded; quotes allowed).
     */
    static String fileName(HttpExchange ex) {
        String cd = ex.getRequestHeaders().getFirst("Content-Disposition");
        if (cd == null) return null;
        String plain = null;
        String extended = null;
        for (String part : cd.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq < 0) continue;
            String key = p.substring(0, eq).trim().toLowerCase(Locale.ROOT);
            String value = p.substring(eq + 1).trim();
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
            if (key.equals("filename*")) {
                int q = value.indexOf("''");
                extended = q >= 0 ? value.substring(q + 2) : value;
            } else if (key.equals("filename")) {
                plain = value;
            }
        }
        String name = extended != null && !extended.isEmpty() ? extended : plain;
        if (name == null || name.isEmpty()) return null;
        try {
            return URLDecoder.decode(name, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return name;
        }
    }

    private static String mime(HttpExchange ex) {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        return ct == null || ct.isBlank() ? "application/octet-stream" : ct.trim();
    }

    /**
     * The operator named by "Authorization: Basic  <base64(login:password)>" (any spacing). No
     * header: null, unless this call needs one (or -Dstubs.requireAuth=true), then 401. Wrong
     * credentials: 401.
     */
    private JsonObject caller(HttpExchange ex, Store data, boolean required) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.isBlank()) {
            if (required || requireAuth) throw new Store.Failure(401, "Authorization required");
            return null;
        }
        String h = header.trim();
        if (h.regionMatches(true, 0, "Basic", 0, 5)) h = h.substring(5);
        h = h.replaceAll("\\s+", "");
        String decoded;
        try {
            decoded = new String(java.util.Base64.getDecoder().decode(h), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Store.Failure(401, "Bad Authorization header");
        }
        int colon = decoded.indexOf(':');
        if (colon < 0) throw new Store.Failure(401, "Bad Authorization header");
        JsonObject op = data.authenticate(decoded.substring(0, colon), decoded.substring(colon + 1));
        if (op == null) throw new Store.Failure(401, "Wrong login or password");
        return op;
    }

    private static void allow(String method, String allowed) {
        if (!method.equals(allowed)) throw new Store.Failure(405, "Method not allowed: " + method);
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) throw new Store.Failure(400, "Empty body");
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw new Store.Failure(400, "Body is no JSON object");
        return e.getAsJsonObject();
    }

    /** ?k=v&k=v with values URL-decoded; a value may hold '=' (applyQuery's query=K="v" …). */
    static Map<String, String> params(String rawQuery) {
        Map<String, String> out = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return out;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(k, v);
        }
        return out;
    }

    /** The envelope {"Messages":[],"ReturnCode":0} with key: value added. */
    private static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.add(key, value);
        return ok(reply);
    }

    private static JsonObject ok(JsonObject fields) {
        JsonObject reply = new JsonObject();
        reply.add("Messages", new JsonArray());
        reply.addProperty("ReturnCode", 0);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) reply.add(e.getKey(), e.getValue());
        return reply;
    }

    private static void sendError(HttpExchange ex, int status, String message) throws IOException {
        JsonObject reply = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        reply.add("Messages", messages);
        reply.addProperty("ReturnCode", status);
        sendJson(ex, status, reply);
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
