// Stand-in for the jobhelp app's backend, which can't be had here: the HTTP server and its router.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small working replacement for the app's backend, on the JDK's HttpServer, bound to
 * 127.0.0.1 at the port of the app's setting {@code jobhelp.server} (a base URL, default
 * {@value #DEFAULT_BASE_URL}). Paths are INetService's, relative to that base URL.
 *
 * <pre>
 *   StubServer s = StubServer.start();        // or start(port); port 0 picks a free one
 *   s.baseUrl();                              // "http://127.0.0.1:PORT/"
 *   s.latestSmsCode("13800000000");           // the code the SMS would have carried
 *   s.get("some/path.do", req -> Result.ok(...));   // add an endpoint
 *   s.stop();
 * </pre>
 *
 * Endpoints live in *Api classes with a static {@code install(StubServer)}; add the class to
 * {@link #installAll()}.
 */
public final class StubServer {

    public static final String PROPERTY = "jobhelp.server";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Routes by "METHOD path" ("* path" for any method); prefix routes end with '/'. */
    private final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
    private final List<String> prefixes = new ArrayList<String>();
    private final Store store;
    private final String contextPath;
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(String contextPath) {
        this.store = new Store();
        this.contextPath = contextPath;
        installBuiltIns();
        installAll();
    }

    /** The endpoint groups. Later work adds its XxxApi.install(this) here. */
    private void installAll() {
        AccountApi.install(this);
        HomeApi.install(this);
        UserCenterApi.install(this);
        JobsApi.install(this);
        PublishApi.install(this);
        DraftApi.install(this);
        PayApi.install(this);
        ActivityApi.install(this);
        NoteApi.install(this);
        InterestApi.install(this);
        PointApi.install(this);
        UploadApi.install(this);
        OrderApi.install(this);
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts at the port of -Djobhelp.server (default 8090). */
    public static StubServer start() {
        return start(configuredPort());
    }

    /** Starts at a given port on 127.0.0.1; 0 picks a free port (see {@link #port()}). */
    public static StubServer start(int port) {
        StubServer s = new StubServer(configuredContextPath());
        try {
            s.bind(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port + ": " + e.getMessage(), e);
        }
        return s;
    }

    private void bind(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final AtomicInteger n = new AtomicInteger();
        executor = Executors.newFixedThreadPool(8, new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
        System.out.println("[stub] jobhelp stand-in backend listening on " + baseUrl());
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL the app should use, e.g. "http://127.0.0.1:8090/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + contextPath;
    }

    public Store store() {
        return store;
    }

    /** The latest unused SMS code issued for a phone (what the SMS would have carried), or null. */
    public String latestSmsCode(String phone) {
        return store.latestSmsCode(phone);
    }

    static URI configuredBaseUrl() {
        String url = System.getProperty(PROPERTY, DEFAULT_BASE_URL).trim();
        if (url.isEmpty()) url = DEFAULT_BASE_URL;
        return URI.create(url);
    }

    /** Port of -Djobhelp.server; the scheme's default when the URL names none. */
    public static int configuredPort() {
        URI u = configuredBaseUrl();
        if (u.getPort() >= 0) return u.getPort();
        return "https".equalsIgnoreCase(u.getScheme()) ? 443 : 80;
    }

    /** Path of -Djobhelp.server, always starting and ending with '/'. */
    static String configuredContextPath() {
        String p = configuredBaseUrl().getPath();
        if (p == null || p.isEmpty()) return "/";
        if (!p.startsWith("/")) p = "/" + p;
        if (!p.endsWith("/")) p = p + "/";
        return p;
    }

    // ---------------------------------------------------------------- routing

    /** GET endpoint at a path as INetService writes it ("loginManager/normalLogin.do"). */
    public StubServer get(String path, Handler h) {
        return route("GET", path, h);
    }

    /** POST endpoint (JSON body, form or multipart). */
    public StubServer post(String path, Handler h) {
        return route("POST", path, h);
    }

    /** Endpoint for one method, or for any method with method null or "*". A path ending in '/' is a prefix. */
    public synchronized StubServer route(String method, String path, Handler h) {
        String m = method == null ? "*" : method.toUpperCase(Locale.ROOT);
        String p = path.startsWith("/") ? path.substring(1) : path;
        routes.put(m + " " + p, h);
        if (p.endsWith("/") && !prefixes.contains(p)) prefixes.add(p);
        return this;
    }

    private Handler find(String method, String path) {
        Handler h = routes.get(method + " " + path);
        if (h == null) h = routes.get("* " + path);
        if (h == null && "HEAD".equals(method)) h = routes.get("GET " + path);
        if (h != null) return h;
        synchronized (this) {
            for (String pre : prefixes) {
                if (path.startsWith(pre)) {
                    h = routes.get(method + " " + pre);
                    if (h == null) h = routes.get("* " + pre);
                    if (h == null && "HEAD".equals(method)) h = routes.get("GET " + pre);
                    if (h != null) return h;
                }
            }
        }
        return null;
    }

    private boolean knownPath(String path) {
        for (String key : routes.keySet()) {
            String p = key.substring(key.indexOf(' ') + 1);
            if (p.equals(path) || (p.endsWith("/") && path.startsWith(p))) return true;
        }
        return false;
    }

    /** Uploaded files (GET /files/{id}/{name}) and seed placeholder pictures (GET /images/{name}.png). */
    private void installBuiltIns() {
        get("files/", req -> {
            String rest = req.path.substring("files/".length());
            int slash = rest.indexOf('/');
            Store.StoredFile f = store.file(slash < 0 ? rest : rest.substring(0, slash));
            if (f == null) return Result.error(404, "文件不存在");
            return Result.raw(f.data, f.contentType);
        });
        get("images/", req -> {
            String name = req.path.substring("images/".length());
            if (!name.matches("[A-Za-z0-9_-]+\\.png")) return Result.error(404, "图片不存在");
            return Result.raw(Images.placeholderPng(name), "image/png");
        });
    }

    // ---------------------------------------------------------------- dispatch

    private void dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String fullPath = ex.getRequestURI().getRawPath();
        Result result;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String decodedPath = ex.getRequestURI().getPath();
            if (!(decodedPath + "/").startsWith(contextPath)) {
                result = Result.error(404, "接口不存在");
            } else {
                String path = decodedPath.length() >= contextPath.length() ? decodedPath.substring(contextPath.length()) : "";
                String host = ex.getRequestHeaders().getFirst("Host");
                if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
                Request req = new Request(method, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(),
                        body, "http://" + host + contextPath);
                Handler h = find(method, path);
                if (h != null) {
                    result = h.handle(req);
                    if (result == null) result = Result.ok(null);
                } else if (knownPath(path)) {
                    result = Result.error(405, "不支持的请求方式");
                } else {
                    result = Result.error(404, "接口不存在");
                }
            }
        } catch (ApiException e) {
            result = Result.fail(e.code(), e.getMessage());
        } catch (Exception e) {
            System.out.println("[stub] " + method + " " + fullPath + " failed:");
            e.printStackTrace(System.out);
            result = Result.error(500, "服务器内部错误");
        }
        write(ex, method, result);
        System.out.println("[stub] " + method + " " + fullPath + " -> " + result.status
                + (result.raw == null ? " " + result.code + " " + result.message : " " + result.contentType));
    }

    private static void write(HttpExchange ex, String method, Result r) throws IOException {
        byte[] bytes;
        String type;
        if (r.raw != null) {
            bytes = r.raw;
            type = r.contentType;
        } else {
            JsonObject env = new JsonObject();
            env.addProperty("resultCode", r.code);
            env.addProperty("message", r.message);
            if (r.resultObject != null) env.add("resultObject", GSON.toJsonTree(r.resultObject));
            bytes = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(method)) {
            ex.sendResponseHeaders(r.status, -1);
        } else {
            ex.sendResponseHeaders(r.status, bytes.length == 0 ? -1 : bytes.length);
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- standalone

    /** Runs on its own until killed: java ... -Djobhelp.server=http://127.0.0.1:8090/ StubServer */
    public static void main(String[] args) throws InterruptedException {
        final StubServer s = start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
