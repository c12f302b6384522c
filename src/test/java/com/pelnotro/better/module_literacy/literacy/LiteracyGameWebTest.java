/*
 * Checks the 识字乐园 game web screen. It must load the route's URL with the user's token as an extra
 * header, and its script interface, registered as LiteracyGameWebActivity, starts and stops
 * recording and playback and closes the screen. The activity's recording and playing state is read
 * through two private boolean fields by reflection. The microphone permission decides whether
 * recording can start.
 */
package com.pelnotro.better.module_literacy.literacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.cybevia.android.lib_common.app.UserPreferences;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.Screens;
import com.pelnotro.better.module_literacy.literacy.view.LiteracyGameWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import testsupport.TestBackend;

/** 识字乐园: the game page with the user's token, and what its script asks of the app. */
@RunWith(RobolectricTestRunner.class)
public class LiteracyGameWebTest {
    private static final String URL = "http://h5.example/literacyGame";

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loggedInUser();
    }

    private LiteracyGameWebActivity open() {
        // The URL travels as the string extra literacyGameWebUrl.
        return Robolectric.buildActivity(LiteracyGameWebActivity.class, Screens.route("/literacy/LiteracyGameWebActivity",
                LiteracyGameWebActivity.class, "literacyGameWebUrl", URL)).setup().get();
    }

    /**
     * Reads a private field by its exact name; if the field is renamed or is not a boolean, the
     * test fails with an AssertionError wrapping the reflection error.
     */
    private static boolean flag(LiteracyGameWebActivity game, String name) {
        try {
            Field f = LiteracyGameWebActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.getBoolean(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void thePageLoadsWithTheTokenAndItsScriptRecordsPlaysAndLeaves() {
        // Granted before the activity is built, so a check made at creation or at record time both
        // see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LiteracyGameWebActivity game = open();
        WebView page = game.findViewById(R.id.literacy_game_web_view);
        assertEquals(URL, shadowOf(page).getLastLoadedUrl());
        // The token header must equal the one stored for the user logged in by setUp.
        assertEquals(UserPreferences.getInstance().getToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("token"));

        Screens.js(page, "LiteracyGameWebActivity", "startRecordAndAssessment", "大山");
        assertTrue(flag(game, "isRecording"));
        // The stop methods take one string, and Screens.js matches a method by name and argument
        // count, so an empty string is passed.
        Screens.js(page, "LiteracyGameWebActivity", "stopRecordAndAssessment", "");
        assertFalse(flag(game, "isRecording"));

        Screens.js(page, "LiteracyGameWebActivity", "startPlayAudio", "http://res.edu-app.example/audio/word/3_1.mp3");
        assertTrue(flag(game, "isPlaying"));
        Screens.js(page, "LiteracyGameWebActivity", "stopPlayAudio", "");
        assertFalse(flag(game, "isPlaying"));

        // backToHome must finish the activity.
        Screens.js(page, "LiteracyGameWebActivity", "backToHome", "");
        assertTrue(game.isFinishing());
    }

    @Test
    public void withoutTheMicrophoneTheRecordingDoesNotStart() {
        // With the permission denied, the same start call must leave isRecording false.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        LiteracyGameWebActivity game = open();
        Screens.js(game.findViewById(R.id.literacy_game_web_view), "LiteracyGameWebActivity", "startRecordAndAssessment", "大山");
        assertFalse(flag(game, "isRecording"));
    }
}
