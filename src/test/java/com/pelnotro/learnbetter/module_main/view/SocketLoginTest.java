package com.pelnotro.learnbetter.module_main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.livedata.WebSocketLiveData;
import com.cybevia.android.lib_common.websocket.WebSocketManager;
import com.pelnotro.learnbetter.module_main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.User;
import testsupport.TestBackend;

/** The WebSocket side of login: QR-code login (message type 4) and the kick-out when the account logs in elsewhere (type 2). */
@RunWith(RobolectricTestRunner.class)
public class SocketLoginTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        WebSocketLiveData.getInstance().reset();
    }

    @Test
    public void qrLoginTakesTheTokenFromMessageType4() {
        User user = TestBackend.register(TestBackend.newPhone(), "secret1", true);
        // a pad with the system settings app reports its device id; attribute 2 offers scan login
        PackageInfo settings = new PackageInfo();
        settings.packageName = "com.milalio.ai.settings";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(settings);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "pad-0001");
        LoginActivity login = LoginPages.start();
        LoginPages.submitPhone(login, TestBackend.newPhone());
        View sms = LoginPages.page(login, "showSmsCodeLoginTag");
        TestBackend.await(() -> sms.findViewById(R.id.main_smscode_login_scan_login_btn).isShown());
        LoginPages.click(sms, R.id.main_smscode_login_scan_login_btn);
        // as the pad starts: the first connection's message id is drawn as the code, no reconnect
        View qr = LoginPages.page(login, "qRCodeLoginFragment");
        TestBackend.await(() -> ((ImageView) qr.findViewById(R.id.qr_code_login_img)).getDrawable() instanceof BitmapDrawable);
        // the code on the page carries the message id; the user's phone scans it and confirms
        assertTrue(server.confirmQr(WebSocketLiveData.getInstance().getValue(), user.phone));
        LoginPages.next(MainActivity.class);
        assertEquals(user.token, UserPreferences.getInstance().getToken());
    }

    @Test
    public void startingTheAppAndResumingTheLoginScreenOpensOneSocket() {
        // the socket kept from earlier tests is closed, as on a pad that is off
        TestBackend.await(() -> WebSocketManager.getInstance().isConnected());
        WebSocketManager.getInstance().close();
        long closed = System.currentTimeMillis() + 500;
        TestBackend.await(() -> !WebSocketManager.getInstance().isConnected() && System.currentTimeMillis() > closed);
        int opened = server.socketsOpened();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).create().start();
        // the application's init connects, and the login screen resumes while that socket is still opening
        TestBackend.start();
        login.resume();
        TestBackend.await(() -> WebSocketManager.getInstance().isConnected());
        long answered = System.currentTimeMillis() + 500;
        TestBackend.await(() -> System.currentTimeMillis() > answered);
        assertEquals(opened + 1, server.socketsOpened());
    }

    @Test
    public void aLoginElsewhereShowsTheKickOutDialog() {
        User user = TestBackend.loggedInUser();
        // logged in while the socket was down: the next connection authenticates with the token
        UserPreferences.getInstance().setWebSocketType(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.reconnectSocket();
        long answered = System.currentTimeMillis() + 500;
        TestBackend.await(() -> System.currentTimeMillis() > answered);
        server.state().login(user);
        LoginPages.page(main, "webSocketFragmentTag");
    }
}
