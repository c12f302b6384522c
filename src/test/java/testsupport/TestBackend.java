package testsupport;

import android.app.Application;

import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.websocket.WebSocketManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.User;

/**
 * Tests' side of the backend stand-in: one server per JVM (per Robolectric sandbox), the app's base
 * URL and WebSocket pointed at it, and a user registered and logged in through the State API.
 * Call {@link #start()} in each test's setup (Robolectric clears the app's preferences per test).
 */
public final class TestBackend {
    private static BackendServer server;
    private static int phones;
    /** phone -> the SMS code the stand-in last printed for it on its console. */
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    private TestBackend() {
    }

    /** Starts the stand-in once and points the app at it (base URL, request client, WebSocket). */
    public static synchronized BackendServer start() {
        if (server == null) {
            System.setOut(new SmsCodeReader(System.out));
            server = BackendServer.start(0);
        }
        Application app = RuntimeEnvironment.getApplication();
        UserPreferences.getInstance().setBaseUrl(server.baseUrl());
        HttpManager.getInstance().setBaseUrl(server.baseUrl());
        new SharedPrefs(app, "webSocket").put("socketUrl", server.socketUrl());
        WebSocketManager.getInstance().init(app, BaseApplication.getSocketUrl(), "ping");
        return server;
    }

    /**
     * A new WebSocket connection, opened after the screen under test is the socket's listener (as when
     * the pad starts): the old one (kept across tests in one JVM) is closed first.
     */
    public static void reconnectSocket() {
        WebSocketManager.getInstance().close();
        await(() -> !WebSocketManager.getInstance().isConnected());
        WebSocketManager.getInstance().connect();
        await(() -> WebSocketManager.getInstance().isConnected());
    }

    /** The SMS code the stand-in "sent" to this phone (as the user reads it off the message). */
    public static String smsCode(String phone) {
        await(() -> smsCodes.containsKey(phone));
        return smsCodes.remove(phone);
    }

    /** A phone number not used before in this JVM. */
    public static synchronized String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /** Registers a user with this password; name and grade set (status 0) when complete. */
    public static User register(String phone, String password, boolean complete) {
        User u = start().state().register(phone);
        u.password = password;
        if (complete) {
            u.nickname = "小明";
            u.gradeId = 3;
        }
        return u;
    }

    /** A new complete user (status 0), logged in: its token stored in UserPreferences, where requests read it. */
    public static User loggedInUser() {
        User u = register(newPhone(), "123456", true);
        setToken(server.state().login(u));
        return u;
    }

    public static void setToken(String token) {
        UserPreferences.getInstance().setToken(token);
    }

    /** Idles the main looper until the condition holds (network answers arrive on OkHttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Passes the console on and notes the stand-in's "[backend] SMS code for <phone>: <code>" lines. */
    private static final class SmsCodeReader extends PrintStream {
        SmsCodeReader(PrintStream out) {
            super(out, true);
        }

        @Override
        public void println(String line) {
            ((PrintStream) out).println(line); // so that a reader of another Robolectric sandbox underneath sees it too
            String prefix = "[backend] SMS code for ";
            if (line != null && line.startsWith(prefix)) {
                String[] w = line.substring(prefix.length()).split(": ");
                smsCodes.put(w[0], w[1]);
            }
        }
    }
}
