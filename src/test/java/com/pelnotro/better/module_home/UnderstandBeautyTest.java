/*
 * Covers the beauty area from its home tile. The list activity shows label tabs over a list of
 * items, and a tab tap swaps the items, which is checked through the first item's text after each
 * switch. The first item opens the detail screen with its id. The detail's HTML description is
 * loaded as data into a WebView, and its video tab lists clips; the first clip starts the video
 * activity, whose player is awaited until it is playing. Row lookups and waits reuse the helpers
 * of the master class and home tests.
 */
package com.pelnotro.better.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelnotro.better.module_home.fragment.HomeFragment;
import com.pelnotro.better.module_home.view.UnderstandBeautyActivity;
import com.pelnotro.better.module_home.view.UnderstandBeautyDetailActivity;
import com.pelnotro.better.module_home.view.UnderstandBeautyVideoPlayActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.TestBackend;

/** 认识美 — label tabs over the items, an item's HTML description, its video tab and player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeTests.PAD)
public class UnderstandBeautyTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loggedInUser();
    }

    @Test
    public void labelsItemsDetailsAndVideo() {
        // Clears before the main screen starts so the next intent is the tile's.
        HomeTests.clearStarted();
        HomeTests.page(HomeTests.startMain(true), HomeFragment.class).getView().findViewById(R.id.home_know_beauty_iv).performClick();
        UnderstandBeautyActivity list = Robolectric.buildActivity(UnderstandBeautyActivity.class, HomeTests.nextStarted()).setup().get();

        MasterClassTest.item(list, R.id.understand_beauty_title_rv, 1).performClick(); // 建筑
        HomeTests.await(() -> "故宫".contentEquals(((TextView) MasterClassTest.item(list, R.id.understand_beauty_value_rv, 0)
                .findViewById(R.id.item_understand_beautiful_list_value_text)).getText()));
        // Going back to tab 0 after tab 1 checks that a tab tap reloads the items instead of
        // keeping the first load.
        MasterClassTest.item(list, R.id.understand_beauty_title_rv, 0).performClick(); // 名画
        HomeTests.await(() -> "蒙娜丽莎".contentEquals(((TextView) MasterClassTest.item(list, R.id.understand_beauty_value_rv, 0)
                .findViewById(R.id.item_understand_beautiful_list_value_text)).getText()));
        HomeTests.clearStarted();
        MasterClassTest.item(list, R.id.understand_beauty_value_rv, 0).performClick();
        Intent open = HomeTests.nextStarted();
        // The first item of tab 0 carries id 1.
        assertEquals(1, open.getIntExtra("knowBeautyId", -1));

        UnderstandBeautyDetailActivity details = Robolectric.buildActivity(UnderstandBeautyDetailActivity.class, open).setup().get();
        TextView title = details.findViewById(R.id.understand_beauty_details_title_tv);
        HomeTests.await(() -> "蒙娜丽莎".contentEquals(title.getText()));
        WebView html = details.findViewById(R.id.item_under_beautiful_details_tv);
        // The description reaches the WebView through loadDataWithBaseURL with its tags intact.
        assertTrue(shadowOf(html).getLastLoadDataWithBaseURL().data.contains("达·芬奇的<b>微笑</b>"));

        details.findViewById(R.id.understand_beauty_details_right_find_tv).performClick(); // the video tab
        // The clip list fills after the tab switch, so the row is awaited.
        MasterClassTest.item(details, R.id.understand_beauty_details_right_rv, 0).performClick();
        Intent video = HomeTests.nextStarted();
        // The first clip's video value as given by the test backend's data.
        assertEquals("5285890801004", video.getStringExtra("videoChineseUrl"));
        UnderstandBeautyVideoPlayActivity play = Robolectric.buildActivity(UnderstandBeautyVideoPlayActivity.class, video).setup().get();
        SuperPlayerView player = play.findViewById(R.id.understand_beauty_video_view);
        // PLAYING is reached asynchronously, so the state is awaited on the looper.
        HomeTests.await(() -> player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);
    }
}
