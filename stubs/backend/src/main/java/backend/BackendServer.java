package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the app's API server (https://pad.api.edu-app.example/app/api/), which can't be had.
 * A small HTTP server on 127.0.0.1 answering the app's endpoints with the {code,msg,data} envelope
 * from its own in-memory {@link State} and seed files, plus the WebSocket the app's lib_common/websocket
 * connects to ({@link SocketServer}). Learning cards are refused and orders stay unpaid.
 * Run: java -cp ... backend.BackendServer [port]; console: "confirm <messageId> [phone]", "users", "quit".
 */
public final class BackendServer {
    /** The areas' endpoint classes; each later area adds one line here. */
    static Endpoints[] areas() {
        return new Endpoints[]{
                new UserEndpoints(),
                new HomeEndpoints(),
                new CommonEndpoints(),
                new MineEndpoints(),
                new FollowEndpoints(),
                new WordEndpoints(),
                new LiteracyEndpoints(),
                new TextbookEndpoints(),
                new MusicEndpoints(),
        };
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final State state = new State();
    private final Router router = new Router();
    private HttpServer http;
    private ExecutorService pool;
    private SocketServer socket;

    private BackendServer() {
        for (Endpoints e : areas()) e.register(router);
    }

    /** Starts on 127.0.0.1:port (0 = a free port), the WebSocket on another free port. */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.socket = SocketServer.open(s.state);
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/api/";
    }

    public String socketUrl() {
        return "ws://127.0.0.1:" + socket.port() + "/";
    }

    public State state() {
        return state;
    }

    /** Acts as the phone that scans the QR code: sends type 4 with a new token of that phone's user. */
    public boolean confirmQr(String messageId, String phone) {
        return socket.confirmQr(messageId, phone);
    }

    /** How many WebSocket connections the app has opened since the start. */
    public int socketsOpened() {
        return socket.opened.get();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        socket.close();
    }

    private void serve(HttpExchange ex) throws IOException {
        String full = ex.getRequestURI().getRawPath();
        if (full.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
            byte[] f = state.file(full.substring(7));
            ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (f != null) os.write(f);
            }
            return;
        }
        String path = full.startsWith("/app/api/") ? full.substring(9) : null;
        JsonObject env = new JsonObject();
        Call call = null;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Handler h = path == null ? null : router.find(path);
            if (h == null) {
                System.err.println("[backend] no endpoint: " + full);
                throw new ApiError(404, "接口不存在: " + full);
            }
            call = new Call(path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                    body, ex.getRequestHeaders().getFirst("token"), origin(ex), state);
            Object data = h.handle(call);
            env.addProperty("code", 200);
            env.addProperty("msg", "success");
            env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
            env.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("code", 2000);
            env.addProperty("msg", "系统繁忙");
            env.add("data", null);
        }
        if (call != null && call.issuedToken != null) {
            env.addProperty("token", call.issuedToken);
            ex.getResponseHeaders().add("token", call.issuedToken);
        }
        byte[] out = GSON.toJson(env).replace(Seed.ORIGIN, origin(ex)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String origin(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("[backend] base URL:   " + s.baseUrl());
        System.out.println("[backend] socket URL: " + s.socketUrl());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("quit")) break;
            if (w[0].equals("users")) {
                s.state.forEachUser(u -> System.out.println(u.phone + " status=" + u.status() + " token=" + u.token));
            } else if (w[0].equals("confirm") && w.length > 1) {
                String phone = w.length > 2 ? w[2] : s.state.lastLoggedInPhone();
                System.out.println(s.confirmQr(w[1], phone) ? "[backend] confirmed for " + phone : "[backend] no such message id or user");
            } else if (!w[0].isEmpty()) {
                System.out.println("commands: confirm <messageId> [phone] | users | quit");
            }
        }
        s.stop();
    }
}
