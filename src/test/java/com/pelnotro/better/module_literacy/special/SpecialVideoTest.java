/*
 * Drives the album video screen through Robolectric against the test backend, opening it by its
 * route with a type of 2 and an album id. The free album 2 is played, left by its back button and
 * reopened, and the test checks the saved record in the backend state and the resumed position.
 * Album 3 must show its cover and rights dialog and save nothing. The other detail screen is only
 * opened by its route and then finished.
 */
package com.pelnotro.better.module_literacy.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.Screens;
import com.pelnotro.better.module_literacy.special.view.SpecialVideoDetailActivity;
import com.pelnotro.better.module_literacy.special.view.SpecialVideoDetailActivity2;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.User;
import testsupport.TestBackend;

/** 专题视频: an album plays, its place is kept on leaving and taken up again; a VIP album stays closed. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoTest {
    private BackendServer server;
    private User user;

    @Before
    public void setUp() {
        server = TestBackend.start();
        user = TestBackend.loggedInUser();
    }

    /**
     * Builds the route intent with the extras type 2 and specialAlbumId, then runs the activity
     * through create, start and resume, so the player is already loading when the caller starts
     * waiting on it.
     */
    private SpecialVideoDetailActivity2 open(int album) {
        return Robolectric.buildActivity(SpecialVideoDetailActivity2.class, Screens.route("/literacy/SpecialVideoDetailActivity2",
                SpecialVideoDetailActivity2.class, "type", 2, "specialAlbumId", album)).setup().get();
    }

    @Test
    public void aFreeAlbumPlaysAndGoesOnWhereItWasLeft() {
        SpecialVideoDetailActivity2 video = open(2);
        SuperPlayerView player = video.findViewById(R.id.special_video_detail_video);
        Screens.awaitRunning(() -> player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);
        assertEquals("第一集", ((TextView) video.findViewById(R.id.special_video_detail_title)).getText().toString());
        // Advances the main looper by ten seconds of virtual time so the play position moves on
        // before the screen is left. The later checks ask for only 9 seconds, leaving one second
        // of slack.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        video.findViewById(R.id.special_video_detail_back).performClick();
        TestBackend.await(video::isFinishing);
        // The back button must have saved the place: the record of type 1 for this album names
        // episode resource 2001 and holds at least 9 seconds.
        JsonObject saved = server.state().record(user, "specialAlbumRecord", "recordType", "1");
        assertEquals(2001, saved.get("serialsResourceId").getAsInt());
        assertTrue(saved.toString(), saved.get("seconds").getAsInt() >= 9);

        // A second screen for the same album must resume from the saved seconds instead of
        // starting at zero.
        SpecialVideoDetailActivity2 again = open(2);
        SuperPlayerView player2 = again.findViewById(R.id.special_video_detail_video);
        Screens.awaitRunning(() -> player2.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);
        assertTrue(player2.getCurrentTime() >= 9);
    }

    @Test
    public void aVipAlbumShowsItsCoverAndTheRightsDialog() {
        SpecialVideoDetailActivity2 video = open(3);
        View cover = video.findViewById(R.id.special_video_detail_cover);
        TestBackend.await(() -> cover.getVisibility() == View.VISIBLE);
        assertTrue(Screens.shows(video, "specialVideoVipBuyTag"));
        // Opening a closed album must write no playback record for the user.
        assertFalse(server.state().records(user, "specialAlbumRecord").size() > 0);
    }

    @Test
    public void theGsyDetailOpensByItsRoute() {
        SpecialVideoDetailActivity video = Robolectric.buildActivity(SpecialVideoDetailActivity.class,
                Screens.route("/literacy/SpecialVideoDetailActivity", SpecialVideoDetailActivity.class, "specialAlbumId", 2)).setup().get();
        video.finish();
        assertTrue(video.isFinishing());
    }
}
