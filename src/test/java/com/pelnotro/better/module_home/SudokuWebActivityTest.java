/*
 * Opens the sudoku page from the home screen's keep-study entry and builds the web activity from
 * the intent it starts. It then checks the WebView's last load through the shadow web view: the
 * page address, and a token header equal to the stored user token. Finally it calls the page's
 * JavaScript bridge method by reflection, as the page's script would, and expects the activity to
 * finish.
 */
package com.pelnotro.better.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.cybevia.android.lib_common.app.UserPreferences;
import com.pelnotro.better.module_home.fragment.HomeFragment;
import com.pelnotro.better.module_home.view.SudokuWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import testsupport.TestBackend;

/** The sudoku game (the home screen's last first-screen entry) loads its page with the token; the page closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeTests.PAD)
public class SudokuWebActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loggedInUser();
    }

    @Test
    public void gamePageLoadsWithTokenAndClosesFromItsScript() throws Exception {
        HomeFragment home = HomeTests.page(HomeTests.startMain(true), HomeFragment.class);
        TextView keepStudy = home.getView().findViewById(R.id.home_keep_study_value);
        // Waits for the entry to show the game's name before tapping it.
        HomeTests.await(() -> "数独".contentEquals(keepStudy.getText()));
        HomeTests.clearStarted();
        home.getView().findViewById(R.id.home_keep_study_cl).performClick();
        SudokuWebActivity game = Robolectric.buildActivity(SudokuWebActivity.class, HomeTests.nextStarted()).setup().get();

        ShadowWebView web = shadowOf((WebView) game.findViewById(R.id.web_view));
        assertEquals("http://h5.example/sudoku", web.getLastLoadedUrl());
        // The header must carry the same token the preferences hold for the logged-in user.
        assertEquals(UserPreferences.getInstance().getToken(), web.getLastAdditionalHttpHeaders().get("token"));

        // The bridge is looked up under the name it was registered with on the WebView.
        Object bridge = web.getJavascriptInterface("SudokuWebActivity");
        java.lang.reflect.Method finish = bridge.getClass().getMethod("JSFinishActivity", String.class);
        finish.setAccessible(true); // the bridge class is package-private, as the page reaches it by name
        // The argument is an empty JSON object; the call's effect is seen only through the
        // activity finishing.
        finish.invoke(bridge, "{}");
        assertTrue(game.isFinishing());
    }
}
