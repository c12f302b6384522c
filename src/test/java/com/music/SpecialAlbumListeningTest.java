/*
 * Robolectric tests of MusicActivity, which is opened in two modes through intent extras: "type" 1
 * plays the textbook lesson, and "type" 2 with "specialAlbumId" plays an album. Each test calls
 * MusicTests.setUp itself and relies on tearDown afterwards. Each test takes one activity through
 * pause, stop and destroy before it opens the next, so the player and the backend records carry
 * from one screen to the next. Playback is observed through StarrySky's now-playing song id and
 * isPlaying, polled by await. Saved progress is read from TestBackend's "listenProgress" records
 * for the logged-in user.
 */
package com.music;

import static com.music.MusicTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzx.starrysky.StarrySky;
import com.music.datalives.AllMusicLiveData;
import com.pelnotro.better.lib_middle_audio.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.User;
import testsupport.TestBackend;

/** 专辑音频 (type 2), as the special audio detail opens the player (type 2, specialAlbumId). */
@RunWith(RobolectricTestRunner.class)
public class SpecialAlbumListeningTest {
    /**
     * Runs after every test, pass or fail, pairing with the MusicTests.setUp each test calls as
     * its first step.
     */
    @After
    public void tearDown() {
        MusicTests.tearDown();
    }

    @Test
    public void albumTakesOverAndTextbookResumesWhereItWasLeft() {
        MusicTests.setUp();
        User user = TestBackend.loggedInUser();
        ActivityController<MusicActivity> textbook = MusicTests.open(new Intent().putExtra("type", 1));
        // Waiting on both the song id and isPlaying means the clock only starts once lesson "3011"
        // is actually playing, not merely queued.
        await(() -> "3011".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        // Five seconds of play gives the lesson a known position, which the final step expects to
        // get back exactly.
        MusicTests.playFor(5_000);
        // The textbook screen is fully destroyed before the album opens, so only one MusicActivity
        // drives the player at a time.
        textbook.pause().stop().destroy();

        // The album takes the player over: its first free episode plays, and the lesson's place is saved.
        ActivityController<MusicActivity> album = MusicTests.open(new Intent().putExtra("type", 2).putExtra("specialAlbumId", 1));
        await(() -> "1001".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        // Album 1's playlist replaces the lesson's in AllMusicLiveData: three entries.
        assertEquals(3, AllMusicLiveData.getInstance().getValue().size());
        assertEquals("小星星", ((TextView) album.get().findViewById(R.id.read_book_title)).getText().toString());
        // The await below polls this same list reference, so the saved record may arrive after the
        // album has started.
        List<JsonObject> saved = TestBackend.start().state().records(user, "listenProgress");
        await(() -> saved.size() == 1);
        // The saved place belongs to lesson 3011, the one the album interrupted.
        assertEquals(3011, saved.get(0).get("chapterVideoId").getAsInt());
        album.pause().stop().destroy();

        // Textbook listening again opens that lesson 5 s in.
        ActivityController<MusicActivity> again = MusicTests.open(new Intent().putExtra("type", 1));
        await(() -> "3011".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        // The lesson resumes at exactly 5 000 ms, the position it had reached before the album
        // took over.
        assertEquals(5_000, StarrySky.with().getPlayingPosition());
        again.pause().stop().destroy();
    }

    @Test
    public void anotherAlbumOpenedAfterOneIsLoadedAndPlays() {
        // Album to album: song "2001" and the title "第一集" for album 2 show that the second open
        // loads its own list rather than keeping album 1's.
        MusicTests.setUp();
        TestBackend.loggedInUser();
        ActivityController<MusicActivity> first = MusicTests.open(new Intent().putExtra("type", 2).putExtra("specialAlbumId", 1));
        await(() -> "1001".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        first.pause().stop().destroy();

        ActivityController<MusicActivity> second = MusicTests.open(new Intent().putExtra("type", 2).putExtra("specialAlbumId", 2));
        await(() -> "2001".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        assertEquals("第一集", ((TextView) second.get().findViewById(R.id.read_book_title)).getText().toString());
        second.pause().stop().destroy();
    }

    @Test
    public void closedPlayerLeavesNoReceiverBehind() {
        MusicTests.setUp();
        TestBackend.loggedInUser();
        ActivityController<MusicActivity> album = MusicTests.open(new Intent().putExtra("type", 2).putExtra("specialAlbumId", 1));
        await(() -> "1001".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        // While the album plays, the application holds a receiver for the
        // "music_window_broad_cast" action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("music_window_broad_cast")));
        album.pause().stop().destroy();
        // After destroy none is left, so the registration ends with the activity.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("music_window_broad_cast")));
    }
}
