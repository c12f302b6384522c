/*
 * Checks, under Robolectric with BaseApplication, what a BaseActivity subclass gets from its base
 * class. Screen supplies a layout, a presenter and two hooks, and each test builds it with setup()
 * and then inspects the views the base frame adds. The presenter stores the view it returns during
 * initData, so the first test can show the view is attached before initData and detached after
 * destroy. The other tests drive the back view, the loading dialog, and the network overlay
 * through the shadow ConnectivityManager.
 */
package com.cybevia.android.lib_common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cybevia.android.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** A screen standing on BaseActivity: its frame, back button, loading dialog and no-network overlay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseActivityTest {

    /**
     * Empty contract that Screen implements, so the presenter's view is the activity itself.
     */
    interface ScreenView extends BaseView {
    }

    static class ScreenPresenter extends ViewRef<ScreenView> {
        /**
         * Filled in initData, so the test can compare it with the screen once creation is done.
         */
        ScreenView viewAtInit;
    }

    public static class Screen extends BaseActivity<ScreenView, ScreenPresenter> implements ScreenView {
        /**
         * Set in onBeforeInit to prove that hook ran during onCreate.
         */
        boolean beforeInitRan;
        /**
         * Counts retry clicks on the network overlay after the base handler has run.
         */
        int retries;

        @Override
        protected int getLayoutId() {
            // Borrows a library layout, and the first test looks for timer_iv to prove this layout
            // was inflated inside the base frame.
            return R.layout.fragment_timer_dialog;
        }

        @Override
        protected void onBeforeInit() {
            // Calling super first keeps the base class's own pre-init work in place.
            super.onBeforeInit();
            beforeInitRan = true;
        }

        @Override
        protected ScreenPresenter createPresenter() {
            return new ScreenPresenter();
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
            // Reading getView here shows whether the presenter already holds the view when
            // initData runs.
            presenter.viewAtInit = presenter.getView();
        }

        @Override
        protected void onNetworkRetryClick(View view) {
            // Super runs first so the base retry behaviour is still exercised before the count
            // goes up.
            super.onNetworkRetryClick(view);
            retries++;
        }
    }

    private Screen start() {
        // setup() runs create, start, postCreate, resume and visible, so the screen is fully shown
        // when returned.
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void screenLayoutSitsInTheBaseFrameWithItsPresenterAttached() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();

        ViewGroup frame = screen.findViewById(R.id.base_parent_cl);
        // A single child means the screen's layout was added exactly once into base_parent_cl.
        assertEquals(1, frame.getChildCount());
        assertNotNull(frame.findViewById(R.id.timer_iv));
        assertTrue("onBeforeInit runs as part of onCreate", screen.beforeInitRan);
        assertSame(screen, screen.presenter.viewAtInit);

        ScreenPresenter presenter = screen.presenter;
        // The presenter is taken before destroy because the screen is gone afterwards; a null view
        // then shows that the base class detached it.
        controller.pause().stop().destroy();
        assertNull(presenter.getView());
    }

    @Test
    public void backButtonFinishesTheScreen() {
        Screen screen = start();
        screen.findViewById(R.id.base_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loadingDialogShowsAndHides() {
        Screen screen = start();
        screen.showLoading();
        // The latest dialog recorded by ShadowDialog is the one showLoading just created.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.load_dialog_big_gif));

        screen.hideLoading();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineShowsTheNetworkErrorOverlayAndItsRetryButton() {
        Screen screen = start();
        View overlay = screen.findViewById(R.id.base_network_error_cl);
        // On the default shadow network the call returns false and the overlay stays gone.
        assertFalse(screen.refreshNetworkState());
        assertEquals(View.GONE, overlay.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the next check.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(screen.refreshNetworkState());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // On this screen the overlay's back-to-main link stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.base_back_to_main).getVisibility());

        screen.findViewById(R.id.base_network_error_refresh_btn).performClick();
        assertEquals(1, screen.retries);
        // Runs whatever the retry click posted to the main looper.
        ShadowLooper.idleMainLooper();
    }
}
