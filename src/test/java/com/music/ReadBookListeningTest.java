/*
 * Tests the read-book mode of MusicActivity, opened with type 1 and from 100, against backend data
 * where 3011 and 3012 precede 3021 in list 302. setUp waits until 3011 plays. The tests then play
 * tracks to their end with MusicTests.playToEnd, seek while paused, and pick chapters from the
 * menu dialog. They check the screen's TextViews, the player state, and the study records stored
 * on the backend for the user.
 */
package com.music;

import static com.music.MusicTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzx.starrysky.StarrySky;
import com.music.datalives.MusicInfoLiveData;
import com.pelnotro.better.lib_middle_audio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.User;
import testsupport.TestBackend;

/** 听课文 (type 1): /middle_audio/MusicActivity as the daily task opens it (type 1, from 100). */
@RunWith(RobolectricTestRunner.class)
public class ReadBookListeningTest {
    /**
     * Logged-in user whose backend records are read.
     */
    private User user;
    /**
     * Kept so tearDown can take the screen through pause, stop and destroy.
     */
    private ActivityController<MusicActivity> screen;
    private MusicActivity activity;

    @Before
    public void setUp() {
        MusicTests.setUp();
        user = TestBackend.loggedInUser();
        screen = MusicTests.open(new Intent().putExtra("type", 1).putExtra("from", 100));
        activity = screen.get();
        // Every test starts with 3011 already playing.
        await(() -> "3011".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        MusicTests.tearDown();
    }

    @Test
    public void chapterPlaysThroughThenTheNextChapter() {
        assertEquals("春晓 朗读", text(R.id.read_book_title));
        // 3011 is the first of two tracks here, since 3012 follows before the list changes.
        assertEquals("1/2", text(R.id.read_book_page));
        // Advances the looper by duration minus position plus 10 ms; at position 0 of a 60,000 ms
        // track that is 60,010 ms.
        MusicTests.playToEnd();
        await(() -> "3012".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        MusicTests.playToEnd();
        await(() -> "3021".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        // List 302 confirms playback crossed into the next chapter.
        assertEquals(302, MusicInfoLiveData.getInstance().getValue().getSongListId());
        await(() -> "静夜思 朗读".equals(text(R.id.read_book_title)));
        // The finished chapter is in the study record, and the daily listening task (type 5) is done.
        await(() -> records("behavior").size() == 1 && records("dailyTask").size() == 1);
        assertEquals("听课文#春晓", records("behavior").get(0).get("title").getAsString());
        assertEquals(5, records("dailyTask").get(0).get("dailyTaskType").getAsInt());
    }

    @Test
    public void pauseThenSeekShowsTheLineAtThatTime() throws Exception {
        // The first tap on the play button pauses playback.
        activity.findViewById(R.id.read_book_play).performClick();
        assertFalse(StarrySky.with().isPlaying());
        SeekBar seekBar = activity.findViewById(R.id.read_book_seek);
        // The maximum reaches TRACK_MS, 60,000, once the track's duration is known.
        await(() -> seekBar.getMax() == MusicTests.TRACK_MS);
        seekBar.setProgress(12_000);
        // setProgress alone does not seek, so the listener's release callback is invoked as a user
        // letting go would.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 12,000 ms is what the start time later shows as 00:12.
        assertEquals(12_000, StarrySky.with().getPlayingPosition());
        Thread.sleep(250); // the play button takes one tap per 200 ms
        activity.findViewById(R.id.read_book_play).performClick();
        assertTrue(StarrySky.with().isPlaying());
        await(() -> "夜来风雨声，花落知多少。".equals(text(R.id.read_book_content)) && "00:12".equals(text(R.id.read_book_start_time)));
    }

    @Test
    public void lockedChapterIsRefusedAndSkipped() throws Exception {
        activity.findViewById(R.id.read_book_menu).performClick();
        // Waits until the dialog exists and its list holds all six rows.
        await(() -> activity.readBookDialog.getDialog() != null && rows() != null && rows().getAdapter().getItemCount() == 6);
        // Rows: 第一单元, 春晓, 静夜思, 第二单元, 咏鹅 (VIP), 悯农.
        rows().measure(0, 0);
        rows().layout(0, 0, 400, 2000);
        // Position 4 is the VIP-locked row in the order listed above.
        rows().findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal appears as the readVipBuyTag fragment while the current song stays 3011.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("readVipBuyTag"));
        assertEquals("3011", StarrySky.with().getNowPlayingSongId());

        // Next from 3011 goes to 3021, the next chapter's track, not to 3012.
        activity.findViewById(R.id.read_book_next).performClick();
        await(() -> "3021".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        Thread.sleep(1000); // the next button takes one tap a second
        // Next from 静夜思 passes over the locked 咏鹅.
        activity.findViewById(R.id.read_book_next).performClick();
        await(() -> "3041".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
    }

    private RecyclerView rows() {
        return activity.readBookDialog.getDialog().findViewById(R.id.read_book_list_rv);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<JsonObject> records(String kind) {
        // Reads the records of the given kind that the server stored for this user.
        return TestBackend.start().state().records(user, kind);
    }
}
