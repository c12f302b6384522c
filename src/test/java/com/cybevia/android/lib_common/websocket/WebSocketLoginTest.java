/*
 * Drives WebSocketManager and the socket handling in BaseActivity against the BackendServer that
 * TestBackend starts before each test. Tests reset the socket type, token or WebSocketLiveData in
 * shared state, open a Screen, reconnect the socket, and poll with TestBackend.await until
 * preferences, live data or the fragment manager show the expected outcome. Server actions then
 * push messages that the screen turns into the logged-out dialog or a saved token. These actions
 * are a second login for the same user and a confirmed QR code. One test calls onMessage directly
 * while the screen is stopped, and another times reconnect on the main thread.
 */
package com.cybevia.android.lib_common.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.dialog.LoginOutDialogFragment;
import com.cybevia.android.lib_common.livedata.WebSocketLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import backend.BackendServer;
import backend.User;
import testsupport.TestBackend;

/** The single sign-on socket between a screen and the backend stand-in: kick-out (type 2) and QR login (type 4). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WebSocketLoginTest {

    /**
     * Minimal concrete screen; it needs only a layout for the base class to show and to act as the
     * socket listener.
     */
    public static class Screen extends BaseActivity<BaseView, ViewRef<BaseView>> {
        @Override
        protected int getLayoutId() {
            return R.layout.fragment_timer_dialog;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }
    }

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @Test
    public void loginElsewhereShowsTheLoggedOutDialog() {
        User user = TestBackend.loggedInUser();
        // Logged in before the socket was open: the screen authenticates when it opens.
        UserPreferences.getInstance().setWebSocketType(0);
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        TestBackend.reconnectSocket();
        // Type 1 in the preferences marks the socket as authenticated.
        TestBackend.await(() -> UserPreferences.getInstance().getWebSocketType() == 1);
        // The server's "authenticated" reply (type 1) comes after its QR offer (type 3).
        long until = System.currentTimeMillis() + 500;
        // Half a second more lets the other queued socket messages arrive before the second login.
        TestBackend.await(() -> System.currentTimeMillis() > until);

        // Logging the same user in again on the server side makes it push a kick-out message to
        // this socket.
        server.state().login(user);

        // The message arrives off the main thread, so the test polls until the dialog fragment is
        // added under its tag.
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("webSocketFragmentTag") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("webSocketFragmentTag");
        assertTrue(dialog instanceof LoginOutDialogFragment);
        TextView content = dialog.getDialog().findViewById(R.id.login_out_dialog_content);
        assertTrue(content.getText().toString(), content.getText().toString().contains("其他地方登录"));
    }

    @Test
    public void loginElsewhereWhileTheScreenIsStoppedShowsTheDialogOnReturn() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // The pad goes to the background: the screen's state is saved and it stays the socket's listener.
        controller.pause().stop().saveInstanceState(new Bundle());

        // Hand-built message with the type, message and time fields, delivered straight to the
        // stopped screen.
        screen.onMessage("{\"type\":2,\"message\":\"您的账号已在其他设备登录\",\"time\":\"" + System.currentTimeMillis() + "\"}");

        // The dialog is looked up only after start, resume and a looper idle.
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("webSocketFragmentTag");
        assertTrue(dialog instanceof LoginOutDialogFragment);
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void reconnectWaitsItsIntervalWithoutHoldingTheMainThread() {
        TestBackend.reconnectSocket();
        // The socket is closed and the test waits until it reports disconnected, so reconnect
        // starts from a closed socket.
        WebSocketManager.getInstance().close();
        TestBackend.await(() -> !WebSocketManager.getInstance().isConnected());
        // The close handshake ends (onClosed) before the new connection opens.
        long until = System.currentTimeMillis() + 500;
        TestBackend.await(() -> System.currentTimeMillis() > until);

        long start = System.currentTimeMillis();
        WebSocketManager.getInstance().reconnect();
        // reconnect runs on the main thread here, and it must return within a second even though
        // it waits before connecting.
        assertTrue("the main thread was held", System.currentTimeMillis() - start < 1000);

        // Advancing the main looper five seconds runs any delayed reconnect work posted to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestBackend.await(() -> WebSocketManager.getInstance().isConnected());
    }

    @Test
    public void confirmedQrLoginSavesTheNewToken() {
        User user = TestBackend.register(TestBackend.newPhone(), "123456", true);
        // With the token cleared, the later equality check can pass only after a newly issued
        // token is saved.
        UserPreferences.getInstance().setToken("");
        UserPreferences.getInstance().setWebSocketType(0);
        // Resetting the live data means the await below sees only the message id of this
        // connection's QR offer.
        WebSocketLiveData.getInstance().reset();
        Robolectric.buildActivity(Screen.class).setup();
        TestBackend.reconnectSocket();
        TestBackend.await(() -> WebSocketLiveData.getInstance().getValue() != null);
        String messageId = WebSocketLiveData.getInstance().getValue();

        // The server reports true when it accepts the message id for that phone.
        assertTrue(server.confirmQr(messageId, user.phone));

        // The server sets user.token on confirmation, and the test polls until the preferences
        // hold the same value.
        TestBackend.await(() -> user.token != null && user.token.equals(UserPreferences.getInstance().getToken()));
        assertNotNull(user.token);
        assertEquals(user.token, UserPreferences.getInstance().getToken());
    }
}
