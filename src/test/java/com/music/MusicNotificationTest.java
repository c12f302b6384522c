/*
 * Exercises the audio module's player notification and floating window through StarrySky,
 * Robolectric shadows and the MusicTests helpers. Those helpers reset the player and start the
 * backend before each test and destroy started services after it. Opening MusicActivity with type
 * 1 starts track 3011. One test fires the notification's next and previous PendingIntents and
 * checks the playing song and notification title. The other walks the overlay-permission dialog,
 * shows the floating window once permission is granted, clicks back to the player, and stops it
 * with FloatWindowHelper.stop.
 */
package com.music;

import static com.music.MusicTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzx.starrysky.StarrySky;
import com.music.windowUtil.FloatWindowHelper;
import com.pelnotro.better.lib_middle_audio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import testsupport.TestBackend;

/** The player's notification (set up in MyApplication.initMusicPlayer) and the floating window. */
@RunWith(RobolectricTestRunner.class)
public class MusicNotificationTest {
    /**
     * Used for the notification and window services and for the queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MusicTests.setUp();
        TestBackend.loggedInUser();
    }

    @After
    public void tearDown() {
        MusicTests.tearDown();
    }

    @Test
    public void nextAndPreviousFromTheNotification() throws Exception {
        ActivityController<MusicActivity> screen = MusicTests.open(new Intent().putExtra("type", 1));
        // MusicTests.await advances the main looper in 10 ms steps, so playback and backend
        // replies progress while it polls.
        await(() -> "3011".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        assertEquals("春晓 朗读", notification().extras.getString(Notification.EXTRA_TITLE));
        // Firing the action's PendingIntent does what tapping the notification button would.
        action("next").send();
        await(() -> "3021".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        assertEquals("静夜思 朗读", notification().extras.getString(Notification.EXTRA_TITLE));
        action("previous").send();
        await(() -> "3011".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        // Destroying the screen keeps it from outliving the test alongside the services destroyed
        // in tearDown.
        screen.pause().stop().destroy();
    }

    @Test
    public void floatWindowAfterPermissionOpensThePlayerAndStops() {
        ActivityController<MusicActivity> screen = MusicTests.open(new Intent().putExtra("type", 1));
        await(() -> "3011".equals(StarrySky.with().getNowPlayingSongId()) && StarrySky.with().isPlaying());
        // No overlay permission: the screen asks, and its button opens the system setting.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Searches each shown dialog's decor view for the TextView with this exact text and
            // clicks it.
            View button = find((ViewGroup) d.getWindow().getDecorView(), "现在去开启");
            if (button != null) button.performClick();
        }
        // getNextStartedActivity removes the intent from the queue, so the null check below sees
        // only later starts.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(FloatWindowHelper.getInstance().isShowing());
        // Without the permission, finishing shows no window and starts nothing.
        screen.get().finish(); // closing without the permission asks nothing more
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the permission granted, the same finish now opens the floating window.
        ShadowSettings.setCanDrawOverlays(true);
        screen.get().finish();
        assertTrue(FloatWindowHelper.getInstance().isShowing());
        View floatView = null;
        // The shadow window manager lists the views added to it; the one containing
        // music_float_title is the floating window, and the last match wins.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(R.id.music_float_title) != null) floatView = v;
        }
        TextView floatTitle = floatView.findViewById(R.id.music_float_title);
        // The title is filled asynchronously, so the test waits for it.
        await(() -> "春晓 朗读".equals(floatTitle.getText().toString()));
        floatView.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), back.getComponent().getClassName());
        // The click returns to MusicActivity with the same type extra it was opened with.
        assertEquals(1, back.getIntExtra("type", 0));

        // Logout (or a new grade) stops it: window gone, player emptied.
        FloatWindowHelper.getInstance().stop();
        // Idling runs the work stop posted before the window and player are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(FloatWindowHelper.getInstance().isShowing());
        assertNull(StarrySky.with().getNowPlayingSongInfo());
        screen.pause().stop().destroy();
    }

    private Notification notification() {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The most recently posted notification is last in the list.
        return all.get(all.size() - 1);
    }

    private PendingIntent action(String title) {
        for (Notification.Action a : notification().actions) {
            // contentEquals is used because the action title is a CharSequence, not necessarily a
            // String.
            if (title.contentEquals(a.title)) return a.actionIntent;
        }
        throw new AssertionError("no action " + title);
    }

    private static View find(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            // Depth-first, so a match inside a child group is returned before later siblings are
            // checked.
            if (v instanceof ViewGroup && find((ViewGroup) v, text) != null) return find((ViewGroup) v, text);
        }
        // Null when no descendant TextView has exactly that text.
        return null;
    }
}
