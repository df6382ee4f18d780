/*
 * STAND-IN for the Flitrack server (mobileservice), which can't be had: it commands the vehicles' GPS devices.
 * Written from the app's own calls (api/ApiService.java and its callers) and models; answers from stubs/server/data.json.
 * Not the real server: no fixed answers, but no real devices, accounts or map services either.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server: POST {@code /mobileservice} with the method in the query ({@code ?method=X}) or in the form
 * field {@code method}; GET {@code /json} (Google Directions), {@code /jsp/showimage.jsp}, and a few plain pages.
 * Binds 127.0.0.1 on a free port unless told one; {@link #baseUrl()} is what the app's base URL setting is pointed at.
 */
public final class FlitrackStandIn implements AutoCloseable {

    /** A mobileservice method: answers one request, or throws {@link Req.Refused} with the message to show. */
    interface Handler {
        JsonObject handle(Req req);
    }

    private final Map<String, Handler> methods = new HashMap<>();
    private final HttpServer http;
    private final ServerSocket front;
    private final ExecutorService pool;
    final StandInData data;

    private FlitrackStandIn(File dataFile, int port) throws IOException {
        data = new StandInData(dataFile);
        AccountHandlers.register(this);
        FleetHandlers.register(this);
        ReportHandlers.register(this);
        DeviceHandlers.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "flitrack-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::accept);
    }

    /**
     * The port the app calls. Each connection carries one request to the HTTP server, with the slashes of its path merged
     * as a web server does (the JDK's server refuses a path that starts with "//").
     */
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket back = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
            InputStream in = new BufferedInputStream(c.getInputStream()), backIn = new BufferedInputStream(back.getInputStream());
            String head = readHead(in);
            if (head.isEmpty()) return;
            String[] line = head.split(" ", 3);
            int query = line[1].indexOf('?');
            String path = query < 0 ? line[1] : line[1].substring(0, query);
            line[1] = path.replaceAll("/{2,}", "/") + (query < 0 ? "" : line[1].substring(query));
            back.getOutputStream().write(closing(String.join(" ", line)).getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> pipe(in, back));
            c.getOutputStream().write(closing(readHead(backIn)).getBytes(StandardCharsets.ISO_8859_1));
            backIn.transferTo(c.getOutputStream());
        } catch (IOException ignored) {
            // the client or the server closed the connection
        }
    }

    /** A request or response head up to its blank line; "" at the end of the stream. */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        for (int b; head.indexOf("\r\n\r\n", Math.max(0, head.length() - 4)) < 0 && (b = in.read()) >= 0; ) head.append((char) b);
        return head.toString();
    }

    /** The head with "Connection: close" in place of its own, so that no second request comes on this connection. */
    private static String closing(String head) {
        return head.replaceAll("(?i)\r\nConnection:[^\r]*", "").replaceFirst("\r\n\r\n$", "\r\nConnection: close\r\n\r\n");
    }

    private static void pipe(InputStream in, Socket to) {
        try {
            in.transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // the exchange is over
        }
    }

    /** Starts the stand-in on a free port with stubs/server/data.json. */
    public static FlitrackStandIn start() throws IOException {
        return start(0);
    }

    public static FlitrackStandIn start(int port) throws IOException {
        return new FlitrackStandIn(findDataFile(), port);
    }

    public static FlitrackStandIn start(File dataFile, int port) throws IOException {
        return new FlitrackStandIn(dataFile, port);
    }

    /** The base URL to save as the app's server ({@code FlitrackPrefs.setBaseUrl}), ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The activation key of the data set, for runs and tests that go through activation. */
    public String activationKey() {
        return data.activationKey();
    }

    @Override
    public void close() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** Usage: FlitrackStandIn [port] [data file]; prints the base URL and serves until stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File file = args.length > 1 ? new File(args[1]) : findDataFile();
        FlitrackStandIn server = start(file, port);
        System.out.println(server.baseUrl());
        System.out.println("activation key: " + server.activationKey());
        Thread.currentThread().join();
    }

    /** -Dflitrack.standin.data, else stubs/server/data.json in the working folder or one above it. */
    static File findDataFile() {
        String set = System.getProperty("flitrack.standin.data");
        if (set != null) return new File(set);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/data.json");
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/data.json not found (set -Dflitrack.standin.data)");
    }

    void on(Handler handler, String... names) {
        for (String n : names) methods.put(n.toLowerCase(), handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            if (path.endsWith("/mobileservice")) {
                mobileService(ex, base, query);
            } else if (!WebAssets.serve(ex, path, query, base, data)) {
                send(ex, 404, "text/plain", "not served by the Flitrack stand-in: " + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "stand-in error: " + e);
        } finally {
            ex.close();
        }
    }

    private void mobileService(HttpExchange ex, String base, Map<String, String> query) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        Map<String, String> params = new HashMap<>(query);
        JsonObject json = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("multipart/")) {
            parseMultipart(body, type, params, files);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            JsonElement e = text.trim().isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(text);
            if (e.isJsonObject()) json = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                if (en.getValue().isJsonPrimitive()) params.put(en.getKey(), en.getValue().getAsString());
            }
        } else {
            params.putAll(parseForm(text));
        }
        String method = params.getOrDefault("method", "");
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        Req req = new Req(data, method, params, json, files, base, cookie);
        Handler h = methods.get(method.toLowerCase());
        JsonObject reply;
        synchronized (data) {
            try {
                if (h == null) throw new Req.Refused("The Flitrack stand-in does not know the method '" + method + "'");
                reply = h.handle(req);
            } catch (Req.Refused r) {
                reply = Req.fail(r.getMessage());
            }
        }
        if (req.newSession != null) {
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + req.newSession + "; Path=/");
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString());
    }

    static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Text parts go to params (JSON-quoted values unquoted), file parts to files by part name. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            String name = m.group(1);
            if (head.contains("filename=")) {
                java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                if (f.find()) params.put(name + "_filename", f.group(1));
            } else {
                String v = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                params.put(name, v);
            }
        }
    }
}
