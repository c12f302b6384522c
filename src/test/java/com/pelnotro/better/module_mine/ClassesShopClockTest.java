/*
 * Exercises the personal centre's class list, mall, payment, learning-code, clock-in and
 * leaderboard screens through Robolectric. Each test seeds records into the logged-in user's
 * backend state with add, then reads the screens, the dialogs and the backend's user and order
 * objects. The payment tests share one path: payMode goes from the empty class list to the mall
 * and opens the pay-mode dialog of the first goods, and orderByQrCode picks the QR option and
 * waits for both the QR image and a single order. successShows and texts find the success dialog
 * by the joined text of its view tree.
 */
package com.pelnotro.better.module_mine;

import static com.pelnotro.better.module_mine.MineScreens.click;
import static com.pelnotro.better.module_mine.MineScreens.fragment;
import static com.pelnotro.better.module_mine.MineScreens.next;
import static com.pelnotro.better.module_mine.MineScreens.page;
import static com.pelnotro.better.module_mine.MineScreens.route;
import static com.pelnotro.better.module_mine.MineScreens.row;
import static com.pelnotro.better.module_mine.MineScreens.rows;
import static com.pelnotro.better.module_mine.MineScreens.start;
import static com.pelnotro.better.module_mine.MineScreens.text;
import static com.pelnotro.better.module_mine.MineScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnotro.better.module_mine.dialog.InputLearnCodeFragment;
import com.pelnotro.better.module_mine.fragment.BuyClassVpFragment;
import com.pelnotro.better.module_mine.fragment.MyClassOutListFragment;
import com.pelnotro.better.module_mine.view.BuyClassActivity;
import com.pelnotro.better.module_mine.view.ClockInDesActivity;
import com.pelnotro.better.module_mine.view.ClockInListActivity;
import com.pelnotro.better.module_mine.view.LeaderBoardActivity;
import com.pelnotro.better.module_mine.view.MyClassActivity;
import com.pelnotro.better.module_mine.view.ToPayClassActivity;
import com.pelnotro.better.module_mine.view.fragment.DailyTaskFragment;
import com.pelnotro.better.module_mine.view.fragment.LevelFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import backend.Order;
import backend.State;
import backend.User;
import testsupport.TestBackend;

/** My classes, mall and payment, learning card, clock-in and leaderboard against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClassesShopClockTest {
    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000, used to place expiry times relative
     * to now.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private User user;

    @Before
    public void setUp() {
        TestBackend.start();
        user = TestBackend.loggedInUser();
    }

    /**
     * Fields come as key, value pairs. A Number or Boolean keeps its JSON type and anything else
     * is stored as its string form, so an odd count fails on fields[i + 1]. The object is appended
     * to the user's records of this kind and returned.
     */
    private JsonObject add(String kind, Object... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            Object v = fields[i + 1];
            if (v instanceof Number) o.addProperty((String) fields[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) fields[i], (Boolean) v);
            else o.addProperty((String) fields[i], String.valueOf(v));
        }
        TestBackend.start().state().records(user, kind).add(o);
        return o;
    }

    @Test
    public void myClassesListTheRightsAndACourseOpensWithItsOwnVersionAfterTheProfileFollows() {
        // This right expires 1000 ms short of 30 days, yet its row must read 30 days left. The
        // second right expired a day ago and belongs only on the expired page.
        add("rights", "resourceType", 1, "course", 1, "versionId", 12, "gradeId", 3, "expireTime", System.currentTimeMillis() + 30 * DAY - 1000);
        add("rights", "resourceType", 2, "jumpType", 1, "jumpResults", 5, "gradeId", 3, "expireTime", System.currentTimeMillis() - DAY);
        MyClassActivity classes = start(MyClassActivity.class, route("/mine/MyClassActivity", MyClassActivity.class));
        RecyclerView current = rows(classes.getWindow().getDecorView(), R.id.my_class_list_normal, 1);
        assertEquals("语文", ((TextView) row(current, 0).findViewById(R.id.item_my_class_title)).getText().toString());
        assertEquals("剩余时间：30天", ((TextView) row(current, 0).findViewById(R.id.item_my_class_time)).getText().toString());

        click(row(current, 0).findViewById(R.id.item_my_class_go_study));
        // Tapping study must first update the profile to the right's version 12 and grade 3. The
        // course intent is read only after that, so it carries the same version.
        TestBackend.await(() -> user.chineseCourseVersionId == 12 && user.gradeId == 3);
        Intent course = MineScreens.started("CourseListsActivity");
        assertEquals(1, course.getIntExtra("courseType", 0));
        assertEquals(12, course.getIntExtra("chineseCourseVersionId", -1));

        click(classes.findViewById(R.id.my_class_out_list_bt));
        // The expired list lives in a separate fragment page, searched among the activity's
        // fragments and their children once the button switches to it.
        RecyclerView expired = rows(page(classes, MyClassOutListFragment.class), R.id.my_class_out_list_normal, 1);
        assertEquals("口算", ((TextView) row(expired, 0).findViewById(R.id.item_my_class_title)).getText().toString());
    }

    /** From the empty class list to the mall and the pay-mode dialog of the first goods. */
    private DialogFragment payMode() {
        MyClassActivity classes = start(MyClassActivity.class, route("/mine/MyClassActivity", MyClassActivity.class));
        View buy = classes.findViewById(R.id.class_empty_bt);
        // The empty-list button shows only after the class list comes back empty, so the click
        // waits for it.
        TestBackend.await(buy::isShown);
        click(buy);
        // The mall is started from the intent the button produced, so it receives the same extras
        // it gets in the app.
        BuyClassActivity mall = start(BuyClassActivity.class, next(BuyClassActivity.class));
        RecyclerView goods = rows(page(mall, BuyClassVpFragment.class), R.id.buy_class_vp_fragment_rv, 2);
        assertEquals("￥199", ((TextView) row(goods, 0).findViewById(R.id.item_buy_class_vp_list_much)).getText().toString());
        click(row(goods, 0).findViewById(R.id.item_buy_class_vp_list_much));
        // The price tap adds the pay-mode dialog under the tag payMode, and it is looked up by
        // that tag.
        return fragment(mall, "payMode");
    }

    /** WeChat without its app here: the QR page, and an order. */
    private ToPayClassActivity orderByQrCode() {
        DialogFragment payMode = payMode();
        click(payMode.getDialog().findViewById(R.id.pay_mode_dialog_wx));
        Intent qrPage = next(ToPayClassActivity.class);
        // buyType 0 on the next intent marks the QR route.
        assertEquals(0, qrPage.getIntExtra("buyType", -1));
        ToPayClassActivity pay = start(ToPayClassActivity.class, qrPage);
        ImageView qr = pay.findViewById(R.id.to_pay_class_qr_code);
        // Both conditions are needed: the QR drawable shows the page rendered the order, and a
        // count of exactly one shows the choice made no duplicate order.
        TestBackend.await(() -> qr.getDrawable() != null && TestBackend.start().state().orders(user).size() == 1);
        return pay;
    }

    @Test
    public void anUnpaidOrderKeepsItsQrCodeAndNeverShowsSuccess() {
        ToPayClassActivity pay = orderByQrCode();
        Order order = TestBackend.start().state().orders(user).get(0);
        assertEquals("9001", order.goodsId);
        // Ten seconds of virtual time let any repeated status check on the main looper run several
        // times. After that the order must still be unpaid, the page open and no success dialog
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestBackend.await(() -> true);
        assertFalse(order.paid);
        assertFalse(pay.isFinishing());
        assertFalse(successShows());
    }

    @Test
    public void anOrderPaidByTheTestShowsSuccessAndClosesThePage() {
        ToPayClassActivity pay = orderByQrCode();
        // Marks the first order paid directly in the backend state by its order number.
        TestBackend.start().state().markPaid(TestBackend.start().state().orders(user).get(0).orderNo);
        TestBackend.await(() -> {
            // Each retry advances the main looper by 800 ms so the page's next status check can
            // run and see the paid order.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            return successShows();
        });
        // After the success dialog the page must finish on its own.
        TestBackend.await(pay::isFinishing);
    }

    @Test
    public void thePaymentAppsLeaveTheOrderUnpaid() {
        // an Alipay app is there: the order string goes to it (PayTask), which makes no payment
        android.content.pm.ResolveInfo alipay = new android.content.pm.ResolveInfo();
        alipay.activityInfo = new android.content.pm.ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        // Registering a resolve entry for the payment scheme makes the package manager report that
        // app as installed, so the app takes the app-payment path instead of the QR page.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), alipay);
        DialogFragment payMode = payMode();
        click(payMode.getDialog().findViewById(R.id.pay_mode_dialog_ali));
        // The test waits for the dialog's logged payment error starting with this code before it
        // checks the state.
        TestBackend.await(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("PayModeChangeDialog").stream()
                .anyMatch(l -> l.msg.startsWith("支付错误:==>4000")));
        // After the failure the pay-mode dialog must stay open, no success dialog may appear and
        // the first order must stay unpaid.
        assertTrue(payMode.getDialog().isShowing());
        assertFalse(successShows());
        assertFalse(TestBackend.start().state().orders(user).get(0).paid);

        // WeChat answers the pay request as cancelled: the entry screen passes it on, the dialog says so
        com.tencent.mm.opensdk.modelpay.PayResp cancelled = new com.tencent.mm.opensdk.modelpay.PayResp();
        cancelled.errCode = -2;
        // The entry activity is started with an empty intent and given the response directly, so
        // only its onResp handling is exercised.
        start(com.pelnotro.learnbetterapp.wxapi.WXPayEntryActivity.class, new Intent()).onResp(cancelled);
        assertEquals("支付取消", toast());
        assertTrue(payMode.getDialog().isShowing());
    }

    /** Whether the "购买成功" dialog shows. */
    private static boolean successShows() {
        // A dialog counts only if it is showing and the joined text of its whole tree is exactly
        // 购买成功. A dialog with any further text, such as a button label, does not match.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && "购买成功".equals(texts(d.getWindow().getDecorView())));
    }

    /** The texts of a view tree, joined. */
    private static String texts(View v) {
        // A TextView, and so also any EditText or Button, yields its own text and ends the
        // recursion. A view that is neither a TextView nor a ViewGroup yields an empty string.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Children are visited in index order, so the joined string follows the order of the
            // tree.
            for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void aLearningCardIsRefusedAndAnEmptyCodeIsAsked() {
        // A host started by a plain intent is enough, because the card fragment only needs its
        // fragment manager.
        MyClassActivity host = start(MyClassActivity.class, new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), MyClassActivity.class));
        InputLearnCodeFragment card = InputLearnCodeFragment.tryLoadData();
        card.show(host.getSupportFragmentManager(), "card");
        // The fragment's view exists only after the show transaction runs, so its buttons are read
        // after this wait.
        TestBackend.await(() -> card.getView() != null);
        click(card.getView().findViewById(R.id.btn_present));
        // An empty code must be refused with a toast.
        assertEquals("请填写权益码", toast());

        // the card's barcode is scanned through the app's capture screen
        click(card.getView().findViewById(R.id.popup_learn_card_scan));
        next(com.cybevia.android.lib_common.capture.CustomCaptureActivity.class);
        // The scan result is handed straight to onActivityResult with the scanner's request code
        // and RESULT_OK, in the form the capture screen returns.
        card.onActivityResult(com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE, android.app.Activity.RESULT_OK,
                new Intent().putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, "LB2024-0001"));
        assertEquals("LB2024-0001", ((EditText) card.getView().findViewById(R.id.edit_learncard)).getText().toString());
        // Without this wait, the second tap on the same button falls within the app's one-second
        // throttle and is ignored.
        MineScreens.pastThrottle();
        click(card.getView().findViewById(R.id.btn_present));
        // The failure dialog is added under an empty tag.
        DialogFragment fail = fragment(host, "");
        TestBackend.await(() -> fail.getView() != null);
        assertEquals("学习码无效，请核对后重新输入",
                ((TextView) fail.getView().findViewById(R.id.learncode_fail_dialog_content)).getText().toString());
        // A refused code must leave the user's VIP status at 0.
        assertEquals(0, user.vipStatus);
    }

    @Test
    public void clockingInOpensTheRecordWhereATaskDoneElsewhereAndAGiftDayPayFlowers() {
        // two days clocked before today; the oral-arithmetic task was finished in its own screen
        add("clock", "date", LocalDate.now().minusDays(2).toString(), "createTime", 0, "confirmStatus", 1, "studySeconds", 600);
        add("clock", "date", LocalDate.now().minusDays(1).toString(), "createTime", 0, "confirmStatus", 1, "studySeconds", 1800);
        add("dailyTask", "dailyTaskType", 2, "finishNum", 1, "date", State.today(), "time", System.currentTimeMillis());

        ClockInDesActivity des = start(ClockInDesActivity.class, route("/mine/ClockInDesActivity", ClockInDesActivity.class));
        click(des.findViewById(R.id.btn_know));
        ClockInListActivity list = start(ClockInListActivity.class, next(ClockInListActivity.class));
        text(list, R.id.tv_continuousClock, "连续打卡：3天");
        text(list, R.id.tv_allClock, "累计打卡：3天");

        // The list needs at least two task rows. Row 1 is the finished task, and its button claims
        // the reward.
        RecyclerView tasks = rows(page(list, DailyTaskFragment.class), R.id.rv_dailyTask, 2);
        click(row(tasks, 1).findViewById(R.id.tv_tofinish));
        DialogFragment reward = fragment(list, "clockInSuccessTag");
        // The claimed task pays 2 flowers, shown in the dialog and added to the user's medal
        // count, which must then read 2.
        assertEquals("+2", ((TextView) reward.getDialog().findViewById(R.id.clock_in_success_flower_num)).getText().toString());
        assertEquals(2, user.medal);

        // today closes three days in a row: its gift gives the flowers the stand-in answers (5), not the weekday
        TestBackend.await(() -> list.findViewById(R.id.calendarView) != null);
        RecyclerView days = findDays(list.findViewById(R.id.calendarView));
        int today = LocalDate.now().getDayOfMonth();
        // The calendar fills in later, so the search for the gift cell repeats until that cell
        // appears.
        TestBackend.await(() -> giftCell(days, today) != null);
        click(giftCell(days, today));
        // Five more flowers on top of the earlier 2 give 7.
        TestBackend.await(() -> user.medal == 7);
        // each reward closes itself after 3 s (on its own thread), and the screen then reloads
        TestBackend.await(() -> list.getSupportFragmentManager().findFragmentByTag("clockInSuccessTag") == null);
    }

    @Test
    public void aRewardRestoredAfterTheScreenTurnsKeepsTheAppRunning() {
        // Seeds the same finished task as the clock-in test so the reward dialog can be opened at
        // once.
        add("dailyTask", "dailyTaskType", 2, "finishNum", 1, "date", State.today(), "time", System.currentTimeMillis());
        ActivityController<ClockInListActivity> screen = Robolectric.buildActivity(ClockInListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClockInListActivity.class)).setup();
        RecyclerView tasks = rows(page(screen.get(), DailyTaskFragment.class), R.id.rv_dailyTask, 2);
        click(row(tasks, 1).findViewById(R.id.tv_tofinish));
        fragment(screen.get(), "clockInSuccessTag");
        // the pad turns: the reward comes back without the screen's dismiss listener
        screen.recreate();
        DialogFragment reward = fragment(screen.get(), "clockInSuccessTag");
        // 3500 ms of real time passes the dialog's 3 s self-close, so that close runs against the
        // restored dialog before its text is read.
        long closeTime = System.currentTimeMillis() + 3500;
        TestBackend.await(() -> System.currentTimeMillis() >= closeTime);
        assertEquals("+2", ((TextView) reward.getDialog().findViewById(R.id.clock_in_success_flower_num)).getText().toString());
    }

    private static RecyclerView findDays(View calendar) {
        android.view.ViewGroup g = (android.view.ViewGroup) calendar;
        // The day list is taken to be the calendar's last child; any other view there makes this
        // cast throw ClassCastException.
        return (RecyclerView) g.getChildAt(g.getChildCount() - 1);
    }

    /** The day cell showing this day's unopened gift. */
    private static View giftCell(RecyclerView days, int day) {
        // Measuring 700 px wide and up to 4000 px high, then laying out, makes the RecyclerView
        // bind and attach its cells. Only attached children are scanned.
        days.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        days.layout(0, 0, 700, 4000);
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            ImageView gift = cell.findViewById(R.id.iv_hasgift);
            TextView today = cell.findViewById(R.id.tv_today);
            // contentEquals compares the characters of the label whatever CharSequence type holds
            // them. When no cell matches, null is returned, so the caller keeps waiting.
            if (gift.getVisibility() == View.VISIBLE && "今天".contentEquals(today.getText())) return cell;
        }
        return null;
    }

    @Test
    public void theLeaderboardShowsTheUsersRankAndBothBoards() {
        // the boards rank every user the stand-in holds, and it serves all tests of the JVM: only these two have any
        TestBackend.start().state().forEachUser(u -> {
            u.medal = 0;
            u.experience = 0;
        });
        // The second user's 50 flowers and 350 experience outrank the logged-in user's 10 and 120.
        User other = TestBackend.register(TestBackend.newPhone(), "123456", true);
        other.nickname = "小刚";
        other.medal = 50;
        other.experience = 350;
        user.medal = 10;
        user.experience = 120;
        LeaderBoardActivity board = start(LeaderBoardActivity.class, route("/mine/LeaderBoardActivity", LeaderBoardActivity.class));
        // With 120 experience the test expects Lv2 and 20/100 toward the next level, second place
        // by flowers behind 50, and the other user first on the level board at Lv4.
        text(board, R.id.tv_nikename, "小明");
        text(board, R.id.tv_level_grade, "Lv2");
        text(board, R.id.tv_rank_flower, "当前排名第2名");
        text(board, R.id.tv_progressNum, "20/100");
        RecyclerView levels = rows(page(board, LevelFragment.class), R.id.rv_user, 2);
        assertEquals("小刚", ((TextView) row(levels, 0).findViewById(R.id.tv_rank_name)).getText().toString());
        assertEquals("Lv4", ((TextView) row(levels, 0).findViewById(R.id.tv_rank_value)).getText().toString());
    }
}
