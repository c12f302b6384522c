/*
 * Follows a purchase from the rights dialog. A VIP master class tapped without rights opens that
 * dialog, and its buy button starts the purchase screen with buyType 0. That screen shows the
 * price and a QR image and creates an order in the test backend. The test moves the main looper's
 * clock so polls run while the order stays unpaid, then marks the order paid through the backend
 * and waits for the success toast. A second purchase screen is closed with back to check that its
 * timer field is null after destroy.
 */
package com.pelnotro.better.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelnotro.better.module_home.view.LearningRightBuyActivity;
import com.pelnotro.better.module_home.view.MasterClassListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import backend.Order;
import backend.User;
import testsupport.TestBackend;

/**
 * The rights dialog's buy button opens the QR purchase screen, which polls the order (unpaid) until it is
 * paid (here by test code) and stops polling when the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeTests.PAD)
public class LearningRightBuyActivityTest {
    /**
     * The user whose orders are counted and marked paid.
     */
    private User user;

    @Before
    public void setUp() {
        TestBackend.start();
        user = TestBackend.loggedInUser();
    }

    @Test
    public void qrCodePollsUntilPaidAndStopsWhenClosed() {
        ActivityController<LearningRightBuyActivity> buy = openFromTheRightsDialog();
        TextView price = buy.get().findViewById(R.id.learning_right_buy_price);
        // The price text appearing marks that the purchase screen's data has loaded.
        HomeTests.await(() -> "¥398".contentEquals(price.getText()));
        assertNotNull(((ImageView) buy.get().findViewById(R.id.learning_right_buy_qr_code)).getDrawable());

        List<Order> orders = TestBackend.start().state().orders(user);
        // One purchase screen opened, one order stored for the user.
        assertEquals(1, orders.size());
        // Moves the clock forward without waiting on any condition; the order is still unpaid, so
        // no success toast may show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // two polls: still unpaid
        // A null latest toast also passes, since no toast at all also means no success message.
        assertTrue(ShadowToast.getTextOfLatestToast() == null || !"购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // Sets the first order to paid in the backend; a later poll should then report success.
        TestBackend.start().state().markPaid(orders.get(0).orderNo);
        HomeTests.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));

        // a second purchase screen closed with the system back key: its poll stops with it
        ActivityController<LearningRightBuyActivity> again = openFromTheRightsDialog();
        // The second screen adds a second order for the same user.
        HomeTests.await(() -> TestBackend.start().state().orders(user).size() == 2);
        HomeTests.await(() -> "¥398".contentEquals(((TextView) again.get().findViewById(R.id.learning_right_buy_price)).getText()));
        // The timer field is read by reflection; a non-null value shows polling had started before
        // the close.
        assertNotNull(ReflectionHelpers.getField(again.get(), "countDownTimer"));
        again.get().onBackPressed();
        // Runs the rest of the lifecycle after back, so destroy has run before the timer field is
        // checked.
        again.pause().stop().destroy();
        assertNull("the poll's timer still runs", ReflectionHelpers.getField(again.get(), "countDownTimer"));
    }

    /** A VIP master class refused, and the buy button of the rights dialog that shows for it (WeChat chosen). */
    private ActivityController<LearningRightBuyActivity> openFromTheRightsDialog() {
        // Reuses the master class list steps; position 1 is the VIP class this user has no rights
        // for.
        MasterClassListActivity list = MasterClassTest.openList();
        MasterClassTest.item(list, R.id.master_class_list_rv, 1).performClick();
        HomeTests.await(() -> list.getSupportFragmentManager().findFragmentByTag("masterPermissionLearningCodeTag") != null);
        DialogFragment rights = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("masterPermissionLearningCodeTag");
        // Clears earlier intents so the next one is the buy button's.
        HomeTests.clearStarted();
        rights.getView().findViewById(R.id.normal_toast_dialog_buy).performClick();
        Intent intent = HomeTests.nextStarted();
        assertEquals(0, intent.getIntExtra("buyType", -1));
        return Robolectric.buildActivity(LearningRightBuyActivity.class, intent).setup();
    }
}
