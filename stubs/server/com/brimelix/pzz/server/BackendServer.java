// Stands in for the app's REST backend, which can't be had: a small working server on the JDK's
// HTTP server, its data in memory (reference data and seeds from data.json beside it, the rest
// what users post). It answers every call of RequestService and FileRequestService with the app's
// own model classes serialised by Gson, always HTTP 200 with resultCode 200 or an error code and
// a Chinese message, and serves the images, pages, shop reports and uploads its replies link to.
// The caller is the user named by the userId request header. SMS codes are printed on the console.
package com.brimelix.pzz.server;

import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.UpdateModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend replacement. start(port) runs it in-process (tests, the Launcher); main runs it
 * alone. Endpoint paths are those of the app's services under url().
 */
public final class BackendServer {

    static {
        // the JDK server's default (Nagle on) adds ~40 ms to each small reply
        if (System.getProperty("sun.net.httpserver.nodelay") == null) {
            System.setProperty("sun.net.httpserver.nodelay", "true");
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store = new Store(gson);
    private final Api api = new Api(store);
    private final Map<String, Api.Endpoint> routes = api.routes();
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://localhost:PORT/", the base URL for the app's services. */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code sent to the phone (the one printed on the console), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            Store.SmsCode code = store.smsCodes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /** The latest app version that android/androidUpdate reports; change it to offer an update. */
    public UpdateModel latestVersion() {
        return store.data.latestVersion;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend server running at " + server.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Api.Endpoint endpoint = routes.get(path);
            if (endpoint != null) {
                Req r = request(ex);
                Object reply;
                synchronized (store) {
                    try {
                        reply = endpoint.call(r);
                    } catch (ApiError e) {
                        reply = error(e.code, e.getMessage());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        reply = error(500, "服务器错误");
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                byte[] file = file(path);
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "404 找不到该文件".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), file);
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "404 接口不存在".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Req request(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.ISO_8859_1), params);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        return new Req(params, body, contentType, ex.getRequestHeaders().getFirst("userId"),
                host == null ? "localhost:" + port() : host, store);
    }

    private static ResponseData<Object> error(int code, String message) {
        ResponseData<Object> d = new ResponseData<>();
        d.setResultCode(code);
        d.setMessage(message);
        return d;
    }

    /** Uploads, shop reports and the images, video and pages bundled beside this class. */
    private byte[] file(String path) throws IOException {
        if (path.equals("upload/linkHtml/aboutUs.html")) {
            path = "page/aboutUs.html";
        }
        if (path.startsWith("upload/")) {
            synchronized (store) {
                Store.Upload u = store.uploadAt(path);
                return u == null ? null : u.bytes;
            }
        }
        if (path.matches("report/[^/]+\\.html")) {
            synchronized (store) {
                String html = api.report(path.substring("report/".length(), path.length() - ".html".length()));
                return html == null ? null : html.getBytes(StandardCharsets.UTF_8);
            }
        }
        if (path.matches("(img|video|page)/[\\w-]+\\.\\w+")) {
            try (InputStream in = BackendServer.class.getResourceAsStream(path)) {
                return in == null ? null : readAll(in);
            }
        }
        return null;
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "html":
                return "text/html; charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void decodeForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
