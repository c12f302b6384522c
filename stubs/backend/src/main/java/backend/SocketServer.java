package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in's WebSocket (single sign-on and QR login). Messages are WebSocketBean JSON:
 * {"type":n,"message":"...","time":"<ms>"}. The app sends {"type":1,"token":"..."} (also read from
 * "message", or from a "token=" query on connecting); a valid token gets type 1; no or a stale token (also a
 * socket that connects without one) gets type 3 with a QR message id; a later
 * login of the same user sends type 2 (time = that login's ms) to sockets on the earlier token;
 * confirming a message id sends type 4 with a new token. Other texts (heartbeats) get no answer.
 */
final class SocketServer extends WebSocketServer {
    private final State state;
    private final CountDownLatch started = new CountDownLatch(1);
    /** socket -> the token it authenticated with. */
    private final Map<WebSocket, String> tokens = new ConcurrentHashMap<>();
    /** QR message id -> waiting socket, and back. */
    private final Map<String, WebSocket> pending = new ConcurrentHashMap<>();
    private final Map<WebSocket, String> pendingIds = new ConcurrentHashMap<>();
    /** Sockets opened since the start. */
    final AtomicInteger opened = new AtomicInteger();

    private SocketServer(State state) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.state = state;
        setReuseAddr(true);
    }

    static SocketServer open(State state) {
        SocketServer s = new SocketServer(state);
        state.loginListener = s::kick;
        s.setDaemon(true);
        s.start();
        try {
            if (!s.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return s;
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        opened.incrementAndGet();
        String res = handshake.getResourceDescriptor();
        int i = res.indexOf("token=");
        // No token: a QR message id at once (a fresh pad sends nothing until it has logged in).
        auth(conn, i >= 0 ? res.substring(i + 6).split("&")[0] : null);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject o;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) return;
            o = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!o.has("type") || o.get("type").getAsInt() != 1) return;
        String token = str(o, "token");
        auth(conn, token != null ? token : str(o, "message"));
    }

    private void auth(WebSocket conn, String token) {
        User u = state.userByToken(token);
        if (u != null) {
            tokens.put(conn, token);
            String id = pendingIds.remove(conn);
            if (id != null) pending.remove(id);
            send(conn, 1, "鉴权成功", null);
            return;
        }
        tokens.remove(conn);
        String id = pendingIds.computeIfAbsent(conn, c -> state.newId(24));
        pending.put(id, conn);
        System.out.println("[backend] QR login message id: " + id + "  (console: confirm " + id + " <phone>)");
        send(conn, 3, id, null);
    }

    /** A new login of u: sockets still on its earlier token hear type 2 and lose their authentication. */
    private void kick(User u, String oldToken) {
        for (Map.Entry<WebSocket, String> e : tokens.entrySet()) {
            if (e.getValue().equals(oldToken)) {
                tokens.remove(e.getKey());
                send(e.getKey(), 2, "您的账号已在其他设备登录", String.valueOf(u.loginTime));
            }
        }
    }

    boolean confirmQr(String messageId, String phone) {
        WebSocket conn = messageId == null ? null : pending.get(messageId);
        User u = state.user(phone);
        if (conn == null || u == null || u.password == null && u.token == null) return false;
        pending.remove(messageId);
        pendingIds.remove(conn);
        String token = state.login(u);
        tokens.put(conn, token);
        send(conn, 4, token, null);
        return true;
    }

    private static void send(WebSocket conn, int type, String message, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("message", message);
        if (time != null) o.addProperty("time", time);
        if (conn.isOpen()) conn.send(o.toString());
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        tokens.remove(conn);
        String id = pendingIds.remove(conn);
        if (id != null) pending.remove(id);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
            started.countDown();
        }
    }

    int port() {
        return getPort();
    }
}
