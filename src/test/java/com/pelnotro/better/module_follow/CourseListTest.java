/*
 * Opens CourseListsActivity through its router path with Chinese course version 1 and course type
 * 1, as the home tile does. It checks the two kinds of chapter row: row 0 starts the steps of
 * chapter 101, while row 1, locked for this user, shows a dialog and starts nothing.
 */
package com.pelnotro.better.module_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_follow.view.ChapterDetailsActivity;
import com.pelnotro.better.module_follow.view.CourseListsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
    private CourseListsActivity list;
    private RecyclerView chapters;

    @Before
    public void setUp() {
        // The logged-in user from login has no rights to VIP chapters, which the locked-chapter
        // test relies on.
        FollowScreens.login();
        // route navigates with ARouter and returns the intent the shadow application captured, so
        // the activity is built from the same intent the app would start.
        Intent open = FollowScreens.route("/follow/CourseListsActivity", "chineseCourseVersionId", 1, "courseType", 1);
        list = Robolectric.buildActivity(CourseListsActivity.class, open).setup().get();
        chapters = list.findViewById(R.id.course_list_rv);
    }

    /** The Chinese course from the home tile: its chapters; a free one opens its steps. */
    @Test
    public void aFreeChapterOpensItsSteps() {
        // The free chapter's tap target is its left study area.
        FollowScreens.click(FollowScreens.item(chapters, 0).findViewById(R.id.rl_left_study));
        Intent steps = FollowScreens.next(ChapterDetailsActivity.class);
        assertEquals(101, steps.getIntExtra("chapterId", 0));
        assertEquals(1, steps.getIntExtra("courseType", 0));
        assertEquals("春晓", steps.getStringExtra("chapterName"));
    }

    /** A VIP chapter for a user without rights: the "rights expired" dialog, nothing opens. */
    @Test
    public void aLockedChapterIsRefused() {
        // The locked chapter is tapped on its right content area.
        FollowScreens.click(FollowScreens.item(chapters, 1).findViewById(R.id.rl_right_content));
        // The refusal is the dialog fragment tagged "coursePermissionLearningCodeTag".
        TestBackend.await(() -> list.getSupportFragmentManager().findFragmentByTag("coursePermissionLearningCodeTag") != null);
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag("coursePermissionLearningCodeTag"));
        // No started activity means the tap navigated nowhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
