/*
 * Exercises the personal centre and its six tabs against the test backend, each opened by
 * MineScreens.mine with a tab index from 0 to 5. The tabs cover profile edits, password reset,
 * grade change, study records, reports, parent linking, messages and settings. Records are seeded
 * into the logged-in user's state with add. Results are checked both on screen and on the
 * backend's user object, for example that the nickname or password really changed. Tests on tab 0
 * wait for settled before tapping, because the profile's own loading shows a popup that could be
 * taken for the dialog under test.
 */
package com.pelnotro.better.module_mine;

import static com.pelnotro.better.module_mine.MineScreens.click;
import static com.pelnotro.better.module_mine.MineScreens.dialog;
import static com.pelnotro.better.module_mine.MineScreens.next;
import static com.pelnotro.better.module_mine.MineScreens.row;
import static com.pelnotro.better.module_mine.MineScreens.rows;
import static com.pelnotro.better.module_mine.MineScreens.text;
import static com.pelnotro.better.module_mine.MineScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybevia.android.lib_common.app.UserPreferences;
import com.google.gson.JsonObject;
import com.pelnotro.better.module_mine.fragment.MathematicsOralFragment;
import com.pelnotro.better.module_mine.view.MineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

import backend.User;
import testsupport.TestBackend;

/** The personal centre: MineActivity and its six tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    private User user;

    @Before
    public void setUp() {
        TestBackend.start();
        user = TestBackend.loggedInUser();
    }

    /**
     * Keys and values come in pairs, and a non-Number value, a Boolean included, is stored as its
     * string form.
     */
    private void add(String kind, Object... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            Object v = fields[i + 1];
            if (v instanceof Number) o.addProperty((String) fields[i], (Number) v);
            else o.addProperty((String) fields[i], String.valueOf(v));
        }
        TestBackend.start().state().records(user, kind).add(o);
    }

    @Test
    public void personalInfoSavesANewNicknameAndShowsItAgain() {
        // the main screen's avatar opens this route
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, MineScreens.route("/mine/MineActivity", MineActivity.class)).setup().get();
        // Waiting for the loaded nickname shows the profile request has returned before any tap.
        text(mine, R.id.mine_nickname_rcl_tv, "小明");
        MineScreens.settled();
        click(mine.findViewById(R.id.mine_nickname_rcl));
        Dialog popup = dialog();
        ((EditText) popup.findViewById(R.id.edt_popup_nickname)).setText("小红");
        click(popup.findViewById(R.id.btn_popup_nickname));
        // The backend user must hold the new name before a freshly built personal centre is
        // expected to show it.
        TestBackend.await(() -> "小红".equals(user.nickname));

        text(MineScreens.mine(0), R.id.mine_nickname_rcl_tv, "小红");
    }

    @Test
    public void aNicknameOverEightCharactersIsRefusedWithTheAppsMessage() {
        MineActivity mine = MineScreens.mine(0);
        text(mine, R.id.mine_nickname_rcl_tv, "小明");
        MineScreens.settled();
        click(mine.findViewById(R.id.mine_nickname_rcl));
        Dialog popup = dialog();
        ((EditText) popup.findViewById(R.id.edt_popup_nickname)).setText("一二三四五六七八九");
        assertEquals("最多只能输入8个字符", toast());
        // Clearing the toasts makes the next read wait for a new toast from the save tap, not the
        // one just shown.
        org.robolectric.shadows.ShadowToast.reset();
        MineScreens.pastThrottle();
        click(popup.findViewById(R.id.btn_popup_nickname));
        assertEquals("最多只能输入8个字符", toast());
        // The refused name must never reach the backend user.
        assertEquals("小明", user.nickname);
    }

    @Test
    public void aNewPasswordIsSetAfterTheSmsCodeIsChecked() {
        MineActivity mine = MineScreens.mine(0);
        text(mine, R.id.mine_nickname_rcl_tv, "小明");
        MineScreens.settled();
        click(mine.findViewById(R.id.mine_pwd_rcl));
        Dialog check = dialog();
        // Requests the SMS code, which is then read from the backend for the user's phone.
        click(check.findViewById(R.id.btn_verify_reset_pwd));
        ((EditText) check.findViewById(R.id.edit_verify)).setText(TestBackend.smsCode(user.phone));
        click(check.findViewById(R.id.btn_next_step));

        // The next dialog is read only once the latest dialog is no longer the check dialog, since
        // otherwise dialog() could return the check dialog again.
        TestBackend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != check);
        Dialog next = dialog();
        ((EditText) next.findViewById(R.id.edit_new_pwd)).setText("654321");
        ((EditText) next.findViewById(R.id.edit_new_repwd)).setText("654321");
        click(next.findViewById(R.id.btn_upset_pwd));
        // The backend user's password must change to the entered 654321, and then both dialogs
        // must close.
        TestBackend.await(() -> "654321".equals(user.password));
        TestBackend.await(() -> !next.isShowing() && !check.isShowing());
    }

    @Test
    public void aNewGradeIsSavedAndClearsTheLastStudiedChapter() throws Exception {
        add("followLast", "courseId", 1, "chapterId", 101, "classType", 1, "chapterVideoId", 1001);
        MineActivity mine = MineScreens.mine(0);
        text(mine, R.id.mine_grade_rcl_tv, "二年级上册");
        MineScreens.settled();
        click(mine.findViewById(R.id.mine_grade_rcl));
        Dialog picker = dialog();
        // the user turns the grade wheel from 二年级 to 三年级
        android.widget.NumberPicker gradeWheel = (android.widget.NumberPicker) ((android.view.ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(0);
        // setValueInternal is private in NumberPicker, so it is called by reflection. Passing true
        // fires the value-change listener as a real turn would.
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(gradeWheel, 2, true);
        click(picker.findViewById(R.id.btn_present));
        // Saving must set grade id 5 on the user and clear the seeded followLast record, and the
        // label must then read 三年级上册.
        TestBackend.await(() -> user.gradeId == 5 && TestBackend.start().state().records(user, "followLast").isEmpty());
        assertEquals("三年级上册", ((TextView) mine.findViewById(R.id.mine_grade_rcl_tv)).getText().toString());
    }

    @Test
    public void theStudyRecordGroupsTheRecordsByDayAndCountsTheDays() {
        // create_time is in epoch seconds. Yesterday is fixed at 10:00 local time so it falls
        // inside that day in the device's zone.
        long today = System.currentTimeMillis() / 1000;
        long yesterday = LocalDate.now().minusDays(1).atTime(10, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        add("behavior", "type", 16, "sub_type", 0, "title", "春晓", "create_time", today);
        // This record is one minute older than the first record today, so the day's rows are
        // expected newest first.
        add("behavior", "type", 6, "sub_type", 0, "title", "20以内加法", "create_time", today - 60);
        add("behavior", "type", 2, "sub_type", 0, "title", "静夜思", "create_time", yesterday);
        MineActivity mine = MineScreens.mine(1);
        // Three records spread over two distinct days give 2天.
        text(mine, R.id.tv_time, "2天");
        RecyclerView days = rows(mine.getWindow().getDecorView(), R.id.recycler_study, 2);
        // Each day row holds its own inner list of records, found inside that row's view.
        RecyclerView firstDay = rows(row(days, 0), R.id.recycler_view, 2);
        assertEquals("完成了春晓听课文", ((TextView) row(firstDay, 0).findViewById(R.id.tv_text)).getText().toString());
        assertEquals("完成了20以内加法的口算练习", ((TextView) row(firstDay, 1).findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void aStudyRecordWithNothingAfterItsSeparatorStillShows() {
        // the stand-in records a character lesson as "识字#" and the chapter name, which may be empty
        add("behavior", "type", 5, "sub_type", 0, "title", "识字#", "create_time", System.currentTimeMillis() / 1000);
        MineActivity mine = MineScreens.mine(1);
        RecyclerView days = rows(mine.getWindow().getDecorView(), R.id.recycler_study, 1);
        RecyclerView today = rows(row(days, 0), R.id.recycler_view, 1);
        // With nothing after the # separator, the row must still read a full sentence naming 识字.
        assertEquals("完成了识字的学习", ((TextView) row(today, 0).findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void aReportRowOpensTheTranscriptAndAnOralRecordItsResult() {
        // Report 7 with score 92 must show 92分, and tapping it must pass id 7 as chapterUserDubId
        // with type 1.
        add("report", "id", 7, "courseId", "1", "chapterName", "静夜思", "score", 92, "gradeId", 3,
                "createTime", System.currentTimeMillis() / 1000);
        // 9 right answers out of 10 questions are expected to show as 90分.
        add("mouthRecord", "recordId", 5, "catalog", "20以内加法", "time", 65, "questionNum", 10, "rightNum", 9,
                "createTime", System.currentTimeMillis() / 1000);
        MineActivity mine = MineScreens.mine(2);
        RecyclerView chinese = rows(mine.getWindow().getDecorView(), R.id.recycler_subject, 1);
        assertEquals("92分", ((TextView) row(chinese, 0).findViewById(R.id.tv_score)).getText().toString());
        click(row(chinese, 0).findViewById(R.id.item_subject_record_cl));
        Intent transcript = MineScreens.started("TranscriptActivity");
        assertEquals(7, transcript.getIntExtra("chapterUserDubId", 0));
        assertEquals(1, transcript.getIntExtra("type", 0));

        ((ViewPager) mine.findViewById(R.id.mine_appraisal_pager)).setCurrentItem(2);
        TestBackend.await(() -> true);
        RecyclerView oral = rows(MineScreens.page(mine, MathematicsOralFragment.class), R.id.recycler_subject, 1);
        assertEquals("90分", ((TextView) row(oral, 0).findViewById(R.id.tv_score)).getText().toString());
        click(row(oral, 0).findViewById(R.id.item_mouth_record_cl));
        Intent result = MineScreens.started("OralCalculationResultActivity");
        assertEquals(5, result.getIntExtra("recordId", 0));
        assertEquals("history", result.getStringExtra("from"));
    }

    @Test
    public void anOralRecordWithNoQuestionAnsweredScoresZero() {
        // 0 right out of 0 questions must read 0分.
        add("mouthRecord", "recordId", 6, "catalog", "20以内减法", "time", 30, "questionNum", 0, "rightNum", 0,
                "createTime", System.currentTimeMillis() / 1000);
        MineActivity mine = MineScreens.mine(2);
        ((ViewPager) mine.findViewById(R.id.mine_appraisal_pager)).setCurrentItem(2);
        TestBackend.await(() -> true);
        RecyclerView oral = rows(MineScreens.page(mine, MathematicsOralFragment.class), R.id.recycler_subject, 1);
        assertEquals("0分", ((TextView) row(oral, 0).findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void theParentCentreListsTheLinkedParentsAndRenewsItsQrCode() {
        // One linked parent must give one row, labelled 家长1 by its position.
        add("parent", "username", "王芳", "mobile", "13900000001", "admin", 1);
        MineActivity mine = MineScreens.mine(3);
        RecyclerView parents = rows(mine.getWindow().getDecorView(), R.id.recycler_patriarch, 1);
        assertEquals("家长1 : ", ((TextView) row(parents, 0).findViewById(R.id.tv_patriarch)).getText().toString());
        assertTrue(mine.findViewById(R.id.tv_title).isShown());
        View expired = mine.findViewById(R.id.constraint_content);
        TestBackend.await(() -> expired.getVisibility() == View.GONE);
        // the ticket's QR code lasts 15 s, then asks to be refreshed
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
        assertEquals(View.VISIBLE, expired.getVisibility());
        click(mine.findViewById(R.id.image_refresh));
        TestBackend.await(() -> expired.getVisibility() == View.GONE);
    }

    @Test
    public void tappingAMessageMarksItReadAndOpensItsPageWithTheToken() {
        add("message", "id", 2, "title", "本周学习报告", "detailUrl", "http://h5.example/message/2",
                "create_time", System.currentTimeMillis() / 1000);
        MineActivity mine = MineScreens.mine(4);
        // The test waits for at least two rows and expects the seeded message first.
        RecyclerView messages = rows(mine.getWindow().getDecorView(), R.id.mine_message_recycler, 2);
        View first = row(messages, 0);
        assertEquals("本周学习报告", ((TextView) first.findViewById(R.id.item_message_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_message_unread).getVisibility());
        // Tapping must hide the unread dot at once, checked on the same row view.
        click(first);
        assertEquals(View.GONE, first.findViewById(R.id.item_message_unread).getVisibility());
        WebView page = dialog().findViewById(R.id.x5_web_message);
        assertEquals("http://h5.example/message/2", shadowOf(page).getLastLoadedUrl());
        // The page must load the message's own detail URL and send the user's token as a header.
        assertEquals(user.token, shadowOf(page).getLastAdditionalHttpHeaders().get("token"));
    }

    @Test
    public void settingsChecksTheVersionAndLogoutEndsTheSession() {
        MineActivity mine = MineScreens.mine(5);
        // The version check must report the current version as the latest.
        click(mine.findViewById(R.id.system_update_group));
        assertEquals("已是最新版本", toast());

        click(mine.findViewById(R.id.system_btn));
        // Confirming logout must start the login screen, finish this activity and leave the stored
        // token empty.
        click(dialog().findViewById(R.id.btn_confirm));
        MineScreens.started("LoginActivity");
        assertTrue(mine.isFinishing());
        assertEquals("", UserPreferences.getInstance().getToken());
    }
}
