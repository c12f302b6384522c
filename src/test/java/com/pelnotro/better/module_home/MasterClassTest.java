/*
 * Walks the master class area from its home tile. The list activity is built from the intent the
 * tile starts, and a free item opens the details screen with its class id. A chapter on that
 * screen opens the video screen, whose player is awaited until it plays, and a work image opens
 * the picture fragment. A VIP item tapped by a user without rights shows the rights dialog instead
 * of starting anything. openList and item are also used by other tests in this package for the
 * same list and row lookups.
 */
package com.pelnotro.better.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_home.fragment.HomeFragment;
import com.pelnotro.better.module_home.view.MasterClassDetailsActivity;
import com.pelnotro.better.module_home.view.MasterClassListActivity;
import com.pelnotro.better.module_home.view.MasterClassVideoPlayActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.TestBackend;

/** The master class list (with its access gate), a class's details, its video and the picture viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeTests.PAD)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture viewer blurs a capture of the screen
public class MasterClassTest {

    /**
     * Each test gets a fresh backend and a logged-in user who holds no rights.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loggedInUser();
    }

    @Test
    public void freeClassOpensDetailsVideoAndPictures() {
        MasterClassListActivity list = openList();
        HomeTests.clearStarted();
        item(list, R.id.master_class_list_rv, 0).performClick(); // 梵高的星空, free
        Intent open = HomeTests.nextStarted();
        // The details screen is started with the class id under this extra; the free first item
        // carries id 1.
        assertEquals(1, open.getIntExtra("mArtClassId", -1));

        MasterClassDetailsActivity details = Robolectric.buildActivity(MasterClassDetailsActivity.class, open).setup().get();
        TextView title = details.findViewById(R.id.item_master_class_details_sub_left_title);
        // The title text appears once the details data has come back.
        HomeTests.await(() -> "梵高的星空".contentEquals(title.getText()));
        item(details, R.id.item_header_master_class_details_sub_rv, 0).performClick();
        Intent video = HomeTests.nextStarted();
        // The first chapter's video value as given by the test backend's data.
        assertEquals("5285890801001", video.getStringExtra("videoChineseUrl"));

        MasterClassVideoPlayActivity play = Robolectric.buildActivity(MasterClassVideoPlayActivity.class, video).setup().get();
        SuperPlayerView player = play.findViewById(R.id.player);
        // The player reaches PLAYING only after it loads its source, so the state is awaited on
        // the looper.
        HomeTests.await(() -> player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);

        // The works list sits inside the first row of the right-hand list, so its rows are reached
        // through that row's view.
        RecyclerView works = item(details, R.id.item_master_class_details_right_rv, 0)
                .findViewById(R.id.item_master_class_details_right_sub_rv);
        // Position 1 of the nested list must be laid out before its image can be tapped.
        HomeTests.await(() -> works.findViewHolderForAdapterPosition(1) != null);
        works.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_master_class_details_right_sub_rv_img).performClick();
        HomeTests.await(() -> details.getSupportFragmentManager().findFragmentByTag("picShow") != null);
    }

    @Test
    public void vipClassIsRefusedWithoutRights() {
        MasterClassListActivity list = openList();
        HomeTests.clearStarted();
        item(list, R.id.master_class_list_rv, 1).performClick(); // 齐白石的虾, VIP; the user has no rights
        HomeTests.await(() -> list.getSupportFragmentManager().findFragmentByTag("masterPermissionLearningCodeTag") != null);
        // No activity was started: the refusal stays on the list screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The list as the home screen's master class tile opens it. */
    static MasterClassListActivity openList() {
        // Drops intents left by earlier steps; with the guide marked seen, startMain starts no
        // mask, so the next intent is the tile's.
        HomeTests.clearStarted();
        HomeTests.page(HomeTests.startMain(true), HomeFragment.class).getView().findViewById(R.id.home_art_master_class_al).performClick();
        return Robolectric.buildActivity(MasterClassListActivity.class, HomeTests.nextStarted()).setup().get();
    }

    /** The item view at that position of the activity's list, once shown. */
    static android.view.View item(FragmentActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A holder exists only once its row is bound, so both the adapter and the holder are
        // awaited before the view is returned.
        HomeTests.await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
