/*
 * Drives the login screen through the LoginPages helpers against TestBackend, with a new phone
 * number from setUp for each test. A registered user logs in by submitting the phone page and then
 * the password page. A wrong password leaves the server's message as a toast, no token and no new
 * screen, and an empty phone shows the app's own message. The reset test walks the phone, SMS code
 * and new-password pages, waits out the success dialog, then logs in with the new password.
 */
package com.pelnotro.learnbetter.module_main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cybevia.android.lib_common.app.UserPreferences;
import com.pelnotro.learnbetter.module_main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private String phone;

    @Before
    public void setUp() {
        TestBackend.start();
        // A fresh number for each test keeps one test's registration from affecting another's.
        phone = TestBackend.newPhone();
    }

    @Test
    public void passwordLoginOpensTheHomeScreenWithTheNewToken() {
        User user = TestBackend.register(phone, "secret1", true);
        LoginActivity login = LoginPages.start();
        LoginPages.submitPhone(login, phone);
        LoginPages.submitPassword(login, "secret1");
        LoginPages.next(MainActivity.class);
        // The token the backend issued at registration must be the one stored in UserPreferences
        // after login.
        assertEquals(user.token, UserPreferences.getInstance().getToken());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnThePage() {
        TestBackend.register(phone, "secret1", true);
        LoginActivity login = LoginPages.start();
        LoginPages.submitPhone(login, phone);
        LoginPages.submitPassword(login, "secret2");
        // The toast shows the backend's error text unchanged.
        assertEquals("账号或密码错误", LoginPages.toast());
        // No login took place, so the stored token stays the empty string.
        assertEquals("", UserPreferences.getInstance().getToken());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyPhoneShowsTheAppsMessage() {
        LoginActivity login = LoginPages.start();
        LoginPages.submitPhone(login, "");
        // The message comes from the app's own string resource, not from the backend.
        assertEquals(login.getString(R.string.phone_not_empty_text), LoginPages.toast());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        TestBackend.register(phone, "secret1", true);
        LoginActivity login = LoginPages.start();
        LoginPages.submitPhone(login, phone);
        // page() finds the current page by its fragment tag.
        LoginPages.click(LoginPages.page(login, "showPasswordNewLoginTag"), R.id.main_login_forget_password_btn);
        // the number typed on the phone page is filled in again
        LoginPages.click(LoginPages.page(login, "resetPasswordPhoneFragment"), R.id.main_new_login_next);
        View code = LoginPages.page(login, "resetPasswordSmsCodeFragment");
        // The SMS code is read from the backend for this phone, as if it had been received by
        // text.
        LoginPages.type(code, R.id.main_smscode_login_cet, TestBackend.smsCode(phone));
        LoginPages.click(code, R.id.main_smscode_login_next);
        View password = LoginPages.page(login, "forgetPasswordFragment");
        LoginPages.type(password, R.id.main_setting_password_cet, "newpass1");
        LoginPages.click(password, R.id.main_setting_password_btn);
        // "修改成功" shows for 2 s, then the phone page comes back
        LoginPages.page(login, "showToastDialog");
        // Idling 3 s of the main looper outlasts the 2 s dialog, so the phone page is back before
        // the second login.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        LoginPages.submitPhone(login, phone);
        LoginPages.submitPassword(login, "newpass1");
        LoginPages.next(MainActivity.class);
    }
}
