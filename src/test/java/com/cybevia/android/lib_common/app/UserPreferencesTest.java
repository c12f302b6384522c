/*
 * Checks two things about UserPreferences under Robolectric: the grade id is written as an int and
 * read back as a string, and initPreferences resets the session fields while leaving the socket
 * type.
 */
package com.cybevia.android.lib_common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cybevia.android.lib_common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The session preferences as the screens write and read them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserPreferencesTest {

    private final UserPreferences prefs = UserPreferences.getInstance();

    @Test
    public void gradeChosenAtRegistrationIsTheGradeTheScreensRead() {
        prefs.setGradleId(5);
        // setGradleId takes an int and getGradeId returns its decimal text.
        assertEquals("5", prefs.getGradeId());
    }

    @Test
    public void resetClearsTheSessionButKeepsTheSocketState() {
        prefs.setToken("t-1");
        prefs.setNickName("小明");
        prefs.setCheckProtocol(false);
        // Every field is first set away from the value the reset is expected to give, so each
        // assertion shows a change or its absence.
        prefs.setBaseUrl("http://127.0.0.1:1/app/api/");
        prefs.setWebSocketType(1);

        AppInitializer.initPreferences(RuntimeEnvironment.getApplication());

        assertEquals("", prefs.getToken());
        assertEquals("", prefs.getNickName());
        assertTrue(prefs.isCheckProtocol());
        assertEquals("https://pad.api.edu-app.example/app/api/", prefs.getBaseUrl());
        assertEquals(1, prefs.getWebSocketType());
    }
}
