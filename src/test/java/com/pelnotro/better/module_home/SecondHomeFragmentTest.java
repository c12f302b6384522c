/*
 * Tests the second home page, which is the pager's second page. Some of its blocks start a screen
 * of the app and store the module as the user's last studied; others start another installed
 * package, subject to the pad's limits. setUp installs the packages, gives one of them a launcher
 * activity and registers the launcher content provider. The rows written by limit and the usage
 * planted in the shadow usage manager then feed the decision. block builds the main screen,
 * switches the page and returns one view of a row, and the main field it sets is what the dialog
 * checks use.
 */
package com.pelnotro.better.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.milalio.ai.launcher.LauncherProvider;
import com.milalio.ai.middleware.manager.pad.NxAppUsageManager;
import com.milalio.ai.middleware.manager.pad.b.TimeUtils;
import com.pelnotro.better.module_home.fragment.SecondHomeFragment;
import com.pelnotro.learnbetter.module_main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import backend.User;
import testsupport.TestBackend;

/**
 * The second home's blocks record the module studied and open it; an outside app opens only when the pad's
 * limits (launcher table, usage time) allow it, else the "disabled" dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeTests.PAD)
public class SecondHomeFragmentTest {
    /**
     * The outside package used in these tests; the top small view of block 2 opens it.
     */
    private static final String READ_BOOK = "com.milalio.ai.readbook";
    private User user;
    private Application app;
    /**
     * Set by block; the dialog and start checks use the activity that block created.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.start();
        user = TestBackend.loggedInUser();
        app = RuntimeEnvironment.getApplication();
        // Clears the usage manager's static instance so each test builds it anew instead of
        // reusing one from an earlier test.
        NxAppUsageManager.instance = null;
        // Registers the launcher provider so the content resolver has it during the test.
        Robolectric.setupContentProvider(LauncherProvider.class, LauncherProvider.AUTHORITY);
        install("com.milalio.ai.settings");
        install(READ_BOOK);
        // The package gets an activity with a MAIN/LAUNCHER filter so that a launch intent can be
        // resolved for it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(READ_BOOK, READ_BOOK + ".Main"));
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // addIntentFilterForActivity declares a checked exception, which is turned into a test
        // failure here.
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(READ_BOOK, READ_BOOK + ".Main"), launcher);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void blockTapOpensItsScreenAndRecordsTheModule() {
        View block = block(1, R.id.item_home_two_block_iv_top); // 102 同步听写: native screen 3
        HomeTests.clearStarted();
        block.performClick();
        assertEquals("com.pelnotro.better.module_word.view.WordListActivity", HomeTests.nextStarted().getComponent().getClassName());
        // The module is saved after the tap, so the user record is awaited instead of checked
        // right away.
        HomeTests.await(() -> user.lastStudyModuleId == 102);
        assertEquals(1, user.lastStudyModuleType);
    }

    @Test
    public void outsideAppOverItsUsageLimitShowsTheDialog() {
        // Allows 30 minutes a day with no forbidden hours.
        limit(READ_BOOK, 30, "");
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        // 45 minutes in the foreground today, from the day's start to now: 45 × 60 × 1000 =
        // 2,700,000 ms, more than the 30-minute limit.
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(READ_BOOK).setFirstTimeStamp(TimeUtils.getDayStartMillis(now)).setLastTimeStamp(now)
                .setTotalTimeInForeground(45 * 60 * 1000L).build());
        View block = block(2, R.id.item_home_two_block_top_small_top_iv); // 107 绘本阅读: outside app 2
        HomeTests.clearStarted();
        block.performClick();
        HomeTests.await(() -> main.getSupportFragmentManager().findFragmentByTag("showDisableOutSideAppFragment") != null);
        // The dialog shows instead of a start.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The module id stays at 0 after the refused tap.
        assertEquals(0, user.lastStudyModuleId); // outside apps are not recorded
    }

    @Test
    public void outsideAppOutsideItsForbiddenHoursOpens() {
        long now = System.currentTimeMillis();
        // No daily cap (0), and a forbidden window from now − 3 h to now − 2 h. If now is 13:00,
        // the window is 10:00 to 11:00, so the current time falls outside it.
        limit(READ_BOOK, 0, TimeUtils.formatDateTime(now - 3 * 3600_000L) + "," + TimeUtils.formatDateTime(now - 2 * 3600_000L));
        View block = block(2, R.id.item_home_two_block_top_small_top_iv);
        HomeTests.clearStarted();
        block.performClick();
        Intent started = HomeTests.nextStarted();
        // The started intent targets the outside package itself.
        assertEquals(READ_BOOK, started.getComponent().getPackageName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("showDisableOutSideAppFragment"));
    }

    /** One view of the second home's block at that position, the page shown. */
    private View block(int position, int viewId) {
        // Each call starts a new main screen with the guide seen and stores it in main.
        main = HomeTests.startMain(true);
        ((ViewPager) main.findViewById(R.id.main_home_vp)).setCurrentItem(1);
        // SecondHomeFragment is on page 1 of the pager; page waits until its view exists.
        RecyclerView list = HomeTests.page(main, SecondHomeFragment.class).getView().findViewById(R.id.home_second_rv);
        // A row has a holder only after the page data arrives and the row is laid out.
        HomeTests.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
        assertNotNull(view);
        return view;
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Only the package name is set; that is enough for the shadow package manager to list it
        // as installed.
        pm.installPackage(info);
    }

    /** A row of the launcher's app-limit table: minutes allowed a day (0 none), forbidden hours on. */
    private void limit(String pkg, int minutes, String forbidTime) {
        ContentValues row = new ContentValues();
        row.put("packageName", pkg);
        row.put("deviceUserName", "pad");
        row.put("limitUseTime", minutes);
        row.put("limit", 1);
        row.put("forbidTime", forbidTime);
        row.put("limitTotal", 0);
        // The row goes through the content resolver into the limit table of the registered
        // provider.
        app.getContentResolver().insert(Uri.parse("content://launcherProvider/TABLE_APP_LIMITDATA"), row);
    }
}
