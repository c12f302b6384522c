/*
 * Walks a fresh phone number through the whole sign-up flow on LoginActivity, finding each page by
 * its fragment tag and filling it in as a user would. The SMS code is read from the server's
 * console output. After the code is accepted, the stored token must equal the server user's token.
 * The learning-code page must refuse the entered code, and the flow is skipped past it. At the end
 * MainActivity must start, and the server's user must hold the chosen name, gender, grade and math
 * version with status 0.
 */
package com.pelnotro.learnbetter.module_main.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cybevia.android.lib_common.app.UserPreferences;
import com.pelnotro.learnbetter.module_main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void smsCodeRegistrationGoesThroughTheSetUpPagesToTheHomeScreen() {
        // The number has not been used in this JVM, so no earlier test has registered it on the
        // shared server.
        String phone = TestBackend.newPhone();
        TestBackend.start();
        LoginActivity login = LoginPages.start();
        LoginPages.submitPhone(login, phone);

        View code = LoginPages.page(login, "showSmsCodeLoginTag");
        // smsCode waits for the server's console line for this phone and removes the entry, so a
        // second read would wait for a new code.
        LoginPages.type(code, R.id.main_smscode_login_cet, TestBackend.smsCode(phone));
        LoginPages.click(code, R.id.main_smscode_login_next);
        // start() hands back the same server on every call; here it is used to look up this
        // phone's user.
        User user = TestBackend.start().state().user(phone);
        assertEquals(user.token, UserPreferences.getInstance().getToken());

        View password = LoginPages.page(login, "settingPasswordFragment");
        LoginPages.type(password, R.id.main_setting_password_cet, "secret1");
        LoginPages.click(password, R.id.main_setting_password_btn);

        // the learning card is refused (the stand-in makes no key): skip goes on
        View card = LoginPages.page(login, "learningCodeFragment");
        LoginPages.type(card, R.id.main_learning_code_cet, "A1B2C3D4");
        LoginPages.click(card, R.id.main_learning_code_btn);
        // The toast text is compared exactly, so any change to the app's wording fails this test.
        assertEquals("学习码无效，请核对后重新输入", LoginPages.toast());
        // The skip button belongs to the activity, not to the page, hence the lookup on login.
        login.findViewById(R.id.main_login_skip_text).performClick();

        View name = LoginPages.page(login, "nameSettingFragment");
        LoginPages.type(name, R.id.name_setting_cet, "小红");
        // The name page's submit button carries the same id as the learning-code button.
        LoginPages.click(name, R.id.main_learning_code_btn);
        View gender = LoginPages.page(login, "settingGenderFragment");
        LoginPages.click(gender, R.id.main_gender_setting_girl_text);
        LoginPages.click(gender, R.id.main_gender_setting_btn);
        // Submitted without picking a grade; the checks at the end expect grade 5 afterwards.
        LoginPages.click(LoginPages.page(login, "selectGradeFragment"), R.id.main_select_grade_btn);
        View versions = LoginPages.page(login, "selectLearningVersionFragment");
        // Submission waits until the page has shown a math version, which is filled after the page
        // appears.
        TestBackend.await(() -> ((android.widget.TextView) versions.findViewById(R.id.select_learning_version_math_value)).length() > 0);
        LoginPages.click(versions, R.id.main_select_learning_btn);
        LoginPages.click(LoginPages.page(login, "bindParentFragment"), R.id.main_bind_parent_enter_btn);

        LoginPages.next(MainActivity.class);
        assertEquals("小红", user.nickname);
        // Girl was tapped, and the server's user then holds "0".
        assertEquals("0", user.gender);
        assertEquals(5, user.gradeId);
        assertEquals(21, user.mathCourseVersionId);
        assertEquals(0, user.status());
        // The grade also reaches UserPreferences, as a string.
        assertEquals("5", UserPreferences.getInstance().getGradeId());
    }
}
