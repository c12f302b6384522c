/*
 * Checks ChapterDetailsActivity for chapter 101: its steps load as groups, and tapping a group's
 * first step starts the next screen with the ids that screen reads. The static step helper reaches
 * a step's clickable row through the two nested lists, and the other follow-reading tests use it
 * too.
 */
package com.pelnotro.better.module_follow;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_follow.view.ChapterDetailsActivity;
import com.pelnotro.better.module_follow.view.ChapterVideoDetailActivity;
import com.pelnotro.better.module_follow.view.FollowAssessmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChapterStepsTest {

    @Before
    public void setUp() {
        // Before each test this grants the permissions, installs the synthetic voice as the
        // microphone source and logs a user in.
        FollowScreens.login();
    }

    /** A chapter's steps in groups; the reading video and the read-aloud assessment open with what they read. */
    @Test
    public void stepsOpenTheirScreens() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChapterDetailsActivity.class)
                .putExtra("chapterId", 101).putExtra("courseType", 1).putExtra("chapterName", "春晓");
        ChapterDetailsActivity steps = Robolectric.buildActivity(ChapterDetailsActivity.class, open).setup().get();
        RecyclerView groups = steps.findViewById(R.id.recycler);
        // item waits until position 4 exists, so the list has filled from the backend before its
        // count of five groups is asserted.
        FollowScreens.item(groups, 4);
        assertEquals(5, groups.getAdapter().getItemCount());

        // Group 0 is the reading video; its intent must carry video 1011 and chapter 101.
        FollowScreens.click(step(groups, 0));
        Intent video = FollowScreens.next(ChapterVideoDetailActivity.class);
        assertEquals(1011, video.getIntExtra("videoId", 0));
        assertEquals(101, video.getIntExtra("chapterId", 0));

        // Group 3 is the read-aloud assessment: video 1013, course type 1 and a score extra of 10.
        FollowScreens.click(step(groups, 3));
        Intent reading = FollowScreens.next(FollowAssessmentActivity.class);
        assertEquals(1013, reading.getIntExtra("videoId", 0));
        assertEquals(1, reading.getIntExtra("courseType", 0));
        assertEquals(10, reading.getIntExtra("score", 0));
    }

    /** The first step of a group (the group's inner list). */
    static View step(RecyclerView groups, int group) {
        // Each group row holds its own list; item lays out both lists so that a view holder exists
        // at position 0 before it is read.
        RecyclerView inner = FollowScreens.item(groups, group).findViewById(R.id.rv_chapter_value);
        return FollowScreens.item(inner, 0).findViewById(R.id.item_chapter_details_cl);
    }
}
