/*
 * Tests the 专题 screens for video and audio albums. The video list opens an album's video detail,
 * and in its second class tab a VIP album brings up a buy dialog instead. The audio list opens an
 * album whose episodes can be sorted and paged through a popup grid, and one episode starts the
 * music player with the album's id. A third test opens an album id the backend does not know and
 * checks that tapping the episode count then opens no popup.
 */
package com.pelnotro.better.module_literacy.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.MusicActivity;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.Screens;
import com.pelnotro.better.module_literacy.special.view.SpecialAudioDetailActivity;
import com.pelnotro.better.module_literacy.special.view.SpecialAudioListActivity;
import com.pelnotro.better.module_literacy.special.view.SpecialVideoDetailActivity2;
import com.pelnotro.better.module_literacy.special.view.SpecialVideoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestBackend;

/** 专题: the topic's albums by class (video and audio), an audio album's episodes and its player. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTopicTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loggedInUser();
    }

    @Test
    public void aVideoAlbumOpensAndAVipOneIsRefused() {
        SpecialVideoListActivity topic = Robolectric.buildActivity(SpecialVideoListActivity.class, Screens.route(
                "/literacy/SpecialVideoListActivity", SpecialVideoListActivity.class, "specialTopicId", 1, "type", 1)).setup().get();
        RecyclerView rows = Screens.rows(topic, R.id.special_video_list_rv, 1);
        // The item_special_video_iv2 view of row 0 opens the album with id 2.
        Screens.clickIn(rows, 0, R.id.item_special_video_iv2);
        Intent video = Screens.next(SpecialVideoDetailActivity2.class);
        // getIntExtra defaults to 0 here, so a missing extra also fails the check.
        assertEquals(2, video.getIntExtra("specialAlbumId", 0));

        // The class tabs are a RecyclerView of their own; tab 1 changes the album list, which is
        // awaited again before the tap.
        Screens.clickRow(Screens.rows(topic, R.id.special_video_list_indicator, 2), 1);
        Screens.clickIn(Screens.rows(topic, R.id.special_video_list_rv, 1), 0, R.id.item_special_video_iv1);
        // Only the videoListVipBuyTag dialog appears, and no activity is started.
        assertTrue(Screens.shows(topic, "videoListVipBuyTag"));
    }

    @Test
    public void anAudioAlbumListsItsEpisodesSortsThemAndPlaysOne() {
        SpecialAudioListActivity topic = Robolectric.buildActivity(SpecialAudioListActivity.class, Screens.route(
                "/literacy/SpecialAudioListActivity", SpecialAudioListActivity.class, "specialTopicId", 1)).setup().get();
        Screens.clickRow(Screens.rows(topic, R.id.special_audio_list_rv, 2), 0);
        SpecialAudioDetailActivity album = Robolectric.buildActivity(SpecialAudioDetailActivity.class,
                Screens.next(SpecialAudioDetailActivity.class)).setup().get();
        RecyclerView episodes = Screens.rows(album, R.id.special_audio_detail_rv, 3);
        // 共3集 agrees with the three episode rows awaited above.
        assertEquals("共3集", ((TextView) album.findViewById(R.id.special_audio_detail_total)).getText().toString());

        // descending order, then the same page chosen twice keeps it descending
        album.findViewById(R.id.special_audio_detail_sort).performClick();
        // Fetched again after sorting, since the list is rebound and old view holders may be gone.
        episodes = Screens.rows(album, R.id.special_audio_detail_rv, 3);
        assertEquals("小燕子", name(episodes, 0));
        // Choosing the same page twice shows that picking a page again does not flip the order.
        for (int i = 0; i < 2; i++) {
            album.findViewById(R.id.special_audio_detail_total).performClick();
            // The popup comes from tapping the total label, and its content view is the page grid.
            PopupWindow pages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView grid = (RecyclerView) pages.getContentView();
            // The popup's grid is not in a laid-out window, so it is measured and laid out by
            // hand; without that, clickRow would find no view holder.
            grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
            grid.layout(0, 0, 800, 400);
            Screens.clickRow(grid, 0);
            episodes = Screens.rows(album, R.id.special_audio_detail_rv, 3);
            assertEquals("小燕子", name(episodes, 0));
        }

        // Tapping the third episode row starts MusicActivity.
        Screens.clickIn(episodes, 2, R.id.item_special_audio_parent_cl);
        Intent player = Screens.next(MusicActivity.class);
        // The player is checked for the int extras type 2 and specialAlbumId 1; the default 0
        // marks an extra that is absent.
        assertEquals(2, player.getIntExtra("type", 0));
        assertEquals(1, player.getIntExtra("specialAlbumId", 0));

        // The back view on the topic list must finish it.
        topic.findViewById(R.id.special_audio_list_back).performClick();
        assertTrue(topic.isFinishing());
    }

    @Test
    public void theEpisodeCountOfAnAlbumThatDidNotLoadOpensNothing() {
        // Built from a plain intent, without the route, for album 99, which the backend does not
        // have.
        SpecialAudioDetailActivity album = Robolectric.buildActivity(SpecialAudioDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpecialAudioDetailActivity.class).putExtra("specialAlbumId", 99)).setup().get();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null); // 专辑不存在
        // The count label is tapped after the failed load.
        album.findViewById(R.id.special_audio_detail_total).performClick();
        // A null result means no popup was shown at all in this test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /**
     * Reads the name of a bound row, so that row must be laid out; otherwise the view holder is
     * null.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_special_audio_name)).getText().toString();
    }
}
