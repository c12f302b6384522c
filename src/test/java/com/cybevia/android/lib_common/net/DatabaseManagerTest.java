/*
 * Runs the app's request builders, DatabaseManager and HttpManager, against a BackendServer that
 * TestBackend starts before each test. Each test passes a callback to execute, stores what arrives
 * in a one-element array, and polls with TestBackend.await, because replies come back on other
 * threads. The cases cover a bean parsed from a token-authenticated call, a server error code
 * handed to onFailure, a multipart upload checked byte for byte, and a connection that cannot be
 * made.
 */
package com.cybevia.android.lib_common.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;
import com.cybevia.android.lib_common.net.request.UploadRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import backend.User;
import testsupport.TestBackend;

/** The network layer against the backend stand-in: envelope unwrapped into the bean, error codes, multipart. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * Kept so the upload test can read the stored file back from the server state.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @Test
    public void requestWithTokenLandsInCallbackAsBean() {
        User user = TestBackend.loggedInUser();
        // The array is a mutable holder the anonymous callback can write, since captured locals
        // must be effectively final.
        DataBean[] got = new DataBean[1];
        DatabaseManager.request(new JsonRequest("user/getUserInfo").jsonBody("{}")).execute(new ResponseCallback<DataBean>() {
            @Override
            public void onSuccess(DataBean bean) {
                got[0] = bean;
            }
        });
        // Without this poll the assertions would run before the reply arrives.
        TestBackend.await(() -> got[0] != null);
        // A mobile equal to the logged-in user's phone shows the response data was unwrapped into
        // DataBean.
        assertEquals(user.phone, got[0].getMobile());
        assertEquals("小明", got[0].getNickname());
    }

    @Test
    public void serverErrorCodeReachesOnFailureWithItsMessage() {
        // The account is registered with one password, and the login below uses a different one.
        User user = TestBackend.register(TestBackend.newPhone(), "123456", true);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", user.phone);
        map.put("password", "654321");
        Object[] got = new Object[2];
        // This uses HttpManager with ApiCallback, whose onFailure receives the server's code and
        // message.
        HttpManager.request(new JsonRequest("user/login").setJsonBody(GsonHelper.getGson().toJson(map))).execute(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                fail("login with a wrong password succeeded");
            }

            @Override
            public void onFailure(int code, String msg) {
                got[0] = code;
                got[1] = msg;
            }
        });
        TestBackend.await(() -> got[0] != null);
        // got[0] holds an Integer, so this is an Object comparison; a code delivered as a Long
        // would not be equal.
        assertEquals(2003, got[0]);
        assertEquals("账号或密码错误", got[1]);
    }

    @Test
    public void multipartUploadStoresTheFile() throws Exception {
        User user = TestBackend.loggedInUser();
        File file = File.createTempFile("head", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(file.toPath(), bytes);
        DataBean[] got = new DataBean[1];
        // The file goes in the multipart part named "file".
        DatabaseManager.request(new UploadRequest("user/modifyHeadImg").addFile("file", file)).execute(new ResponseCallback<DataBean>() {
            @Override
            public void onSuccess(DataBean bean) {
                got[0] = bean;
            }
        });
        TestBackend.await(() -> got[0] != null);
        String url = got[0].getHeadImg();
        // The URL in the reply must match what the server recorded for the user.
        assertEquals(url, user.headImg);
        // The stored name is the URL's last path segment, so for ".../a.png" it reads "a.png" and
        // compares its bytes with those written.
        assertArrayEquals(bytes, server.state().file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void unreachableServerGivesNetworkError() {
        // Points the shared HttpManager at a loopback port where no server answers.
        HttpManager.getInstance().setBaseUrl("http://127.0.0.1:1/app/api/");
        Object[] got = new Object[1];
        DatabaseManager.request(new JsonRequest("user/getUserInfo").jsonBody("{}")).execute(new ResponseCallback<DataBean>() {
            @Override
            public void onSuccess(DataBean bean) {
                fail("no server answered");
            }

            // Transport failures arrive in onError, not onFailure.
            @Override
            public void onError(int code, String msg) {
                got[0] = code;
            }
        });
        TestBackend.await(() -> got[0] != null);
        assertEquals(ApiCall.NETWORK_ERROR, got[0]);
    }
}
