package com.pelnotro.learnbetter.module_main.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnotro.learnbetter.module_main.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestBackend;

/** Drives the login screens as a user does: the pages are dialog fragments over LoginActivity, found by their tags. */
final class LoginPages {
    private LoginPages() {
    }

    /** Starts the app at its launcher without a token and follows it to the login screen. */
    static LoginActivity start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return Robolectric.buildActivity(LoginActivity.class, next(LoginActivity.class)).setup().get();
    }

    /** The next activity the app starts (waiting for network answers), which must be of this class. */
    static Intent next(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return next[0];
    }

    /** The view of the page shown under this tag, once it is there. */
    static View page(FragmentActivity activity, String tag) {
        Fragment[] page = new Fragment[1];
        TestBackend.await(() -> (page[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && page[0].isAdded() && page[0].getView() != null);
        return page[0].getView();
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static void click(View page, int id) {
        page.findViewById(id).performClick();
        TestBackend.await(() -> true);
    }

    /** Phone page: number, protocol ticked, next. */
    static void submitPhone(LoginActivity login, String phone) {
        View page = page(login, "showPhoneFragment");
        type(page, R.id.main_new_phone_cet, phone);
        ((CheckBox) page.findViewById(R.id.main_new_login_check_box)).setChecked(true);
        click(page, R.id.main_new_login_next);
    }

    /** Password page: password, next. */
    static void submitPassword(LoginActivity login, String password) {
        View page = page(login, "showPasswordNewLoginTag");
        type(page, R.id.main_password_login_cet, password);
        click(page, R.id.main_password_login_next);
    }

    static String toast() {
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
