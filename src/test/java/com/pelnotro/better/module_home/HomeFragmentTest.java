/*
 * Checks the pad's home page against the test backend. MainActivity is started with the guide
 * already seen, the HomeFragment is taken once its view exists, and each test waits for server
 * data to fill the views before tapping a tile. Each tap's started intent is read back from the
 * shadow application to check its target class and the extras it carries. A third test plants a
 * right that expires in three days and checks the warning badge.
 */
package com.pelnotro.better.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnotro.better.module_home.fragment.HomeFragment;
import com.pelnotro.learnbetter.module_main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.User;
import testsupport.TestBackend;

/** MainActivity loads home/padHome into HomeFragment, whose tiles open their screens with the extras they read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeTests.PAD)
public class HomeFragmentTest {
    /**
     * The logged-in user record from the test backend; fields are changed on it before the main
     * screen starts.
     */
    private User user;

    @Before
    public void setUp() {
        TestBackend.start();
        user = TestBackend.loggedInUser();
        // Set before startMain so the math tile's intent can be checked for 21.
        user.mathCourseVersionId = 21;
    }

    @Test
    public void tilesOpenTheirScreensWithTheServersData() {
        MainActivity main = HomeTests.startMain(true);
        HomeFragment home = HomeTests.page(main, HomeFragment.class);
        View v = home.getView();
        // The keep-study label turning into the game's name marks that the home data has arrived;
        // tiles are tapped only after that.
        HomeTests.await(() -> "数独".contentEquals(((TextView) v.findViewById(R.id.home_keep_study_value)).getText()));
        assertEquals("同步听说", ((TextView) v.findViewById(R.id.home_type_first_tv)).getText().toString());
        // Drops intents started while the page loaded, so nextStarted returns the tile's own
        // intent.
        HomeTests.clearStarted();

        v.findViewById(R.id.home_math_iv).performClick();
        Intent course = HomeTests.nextStarted();
        assertEquals("com.pelnotro.better.module_follow.view.CourseListsActivity", course.getComponent().getClassName());
        assertEquals(2, course.getIntExtra("courseType", 0));
        assertEquals(21, course.getIntExtra("mathCourseVersionId", 0));

        v.findViewById(R.id.home_exercise_iv).performClick();
        // The exercise tile and the third firstScreen entry in the next test pass the same URL.
        assertEquals("http://h5.example/intensifyPage?gradeId=3", HomeTests.nextStarted().getStringExtra("intensiveUrl"));
    }

    @Test
    public void firstScreenEntryOfIntensivePracticePassesItsUrl() {
        MainActivity main = HomeTests.startMain(true);
        HomeFragment home = HomeTests.page(main, HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.rv_type);
        // Waits for all four firstScreen entries and for position 2 to be laid out, since a holder
        // stays null until its row is bound.
        HomeTests.await(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(2) != null);
        HomeTests.clearStarted();
        // entries 1..4 of firstScreen: 识字乐园, 口算练习, 强化训练 (jumpType 1, jumpResults 8), 国学专题
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent practice = HomeTests.nextStarted();
        assertEquals("http://h5.example/intensifyPage?gradeId=3", practice.getStringExtra("intensiveUrl"));
    }

    @Test
    public void expiringRightsShowTheBadge() {
        JsonObject right = new JsonObject();
        // The expiry is three days ahead: 3 × 24 × 3600 × 1000 = 259,200,000 ms after now.
        right.addProperty("expireTime", System.currentTimeMillis() + 3L * 24 * 3600 * 1000);
        // start() is called again to reach the running backend's state; the right has to be stored
        // before startMain loads the page.
        TestBackend.start().state().records(user, "rights").add(right);
        MainActivity main = HomeTests.startMain(true);
        TextView badge = HomeTests.page(main, HomeFragment.class).getView().findViewById(R.id.home_my_class_expired_num);
        // The badge turns visible only after the rights data arrives, hence the wait; the text
        // counts the one planted right.
        HomeTests.await(() -> badge.getVisibility() == View.VISIBLE);
        assertTrue(badge.getText().toString().contains("您有 1 项权益即将过期"));
    }
}
