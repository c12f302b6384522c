/*
 * Follows the reading video of chapter 101 from its step to the end of playback and checks what
 * the backend stores along the way. The player's progress follows the main looper's clock, so each
 * wait advances that looper by a fixed step per poll. The first wait reaches PLAYING, and by then
 * the "followLast" record exists; the second runs to the end until a "videoProgress" record
 * appears. The result dialog and the user's experience are checked last.
 */
package com.pelnotro.better.module_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelnotro.better.module_follow.view.ChapterDetailsActivity;
import com.pelnotro.better.module_follow.view.ChapterVideoDetailActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ChapterVideoTest {

    /** The reading video: signed, played to the end, progress saved as finished, the result dialog shown. */
    @Test
    public void aWatchedVideoIsRecordedAsFinished() {
        User user = FollowScreens.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChapterDetailsActivity.class)
                .putExtra("chapterId", 101).putExtra("courseType", 1).putExtra("chapterName", "春晓");
        // The steps screen is built only so its first step can be clicked; the intent that click
        // starts then builds the video activity.
        ChapterDetailsActivity steps = Robolectric.buildActivity(ChapterDetailsActivity.class, open).setup().get();
        FollowScreens.click(ChapterStepsTest.step(steps.findViewById(R.id.recycler), 0));
        ChapterVideoDetailActivity video = Robolectric.buildActivity(ChapterVideoDetailActivity.class,
                FollowScreens.next(ChapterVideoDetailActivity.class)).setup().get();
        SuperPlayerView player = video.findViewById(R.id.chapter_video_view);
        TestBackend.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the player's clock
            return player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;
        });
        // The "followLast" record holds chapter 101, with classType stored as the string "1".
        assertEquals(101, FollowScreens.records(user, "followLast").get(0).get("chapterId").getAsInt());
        assertEquals("1", FollowScreens.records(user, "followLast").get(0).get("classType").getAsString());

        TestBackend.await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // played to the end
            // Polls until the end of playback produces the first "videoProgress" record, advancing
            // one second per check.
            return !FollowScreens.records(user, "videoProgress").isEmpty();
        });
        JsonObject progress = FollowScreens.records(user, "videoProgress").get(0);
        assertEquals("1011", progress.get("chapterVideoId").getAsString());
        // studyStatus "1" is the finished state this test expects, alongside playProgress 60.
        assertEquals("1", progress.get("studyStatus").getAsString());
        assertEquals(60, progress.get("playProgress").getAsInt());
        TestBackend.await(() -> video.getSupportFragmentManager().findFragmentByTag("chapterVideoResultDialog") != null);
        assertNotNull(video.getSupportFragmentManager().findFragmentByTag("chapterVideoResultDialog"));
        // Finishing the video credits the user with 5 experience points.
        assertEquals(5, user.experience);
    }
}
