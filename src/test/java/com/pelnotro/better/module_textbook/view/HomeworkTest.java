/*
 * Drives the chapter homework web screen under Robolectric by building its launch intent through
 * the router, opening the activity, and then calling the JavaScript bridge methods as the web page
 * would. After each call it checks what the native side shows: the title, the submit button, the
 * result dialog, and the next screen. The backend's recorded state is read to confirm the study
 * visit was stored for the logged-in user. The second test sends an empty height and checks that
 * the more arrow stays hidden.
 */
package com.pelnotro.better.module_textbook.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.pelnotro.better.module_textbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /** A chapter's practice step: the page with the token, the last study recorded, the bridge's answers, the result dialog. */
    @Test
    public void homeworkPageAndResult() throws Exception {
        // The user logs in before the page opens, so Pages.loaded has a stored token to compare
        // with the page's token header, and the followLast records are kept under this user.
        User user = TestBackend.loggedInUser();
        String url = "http://h5.example/homework?chapterId=101";
        // Pages.route gives 101 to the router as an int extra because it is an Integer, and gives
        // the URL as a string extra.
        HomeworkActivity a = Pages.open(HomeworkActivity.class,
                Pages.route("/textbook/HomeworkActivity", "homWorkUrl", url, "chapterId", 101));
        Pages.loaded(a, url);
        // The list is read once and then polled, so the test relies on records returning a list
        // that fills in when the activity's request arrives.
        List<JsonObject> last = TestBackend.start().state().records(user, "followLast");
        TestBackend.await(() -> !last.isEmpty());
        assertEquals(101, last.get(0).get("chapterId").getAsInt());
        // classType is stored as the string "3", not as a number.
        assertEquals("3", last.get(0).get("classType").getAsString());

        // nowNum 1 and allQuestionNum 2 become the "1/2" at the end of the title, after the label
        // that questionType 7 selects.
        Pages.js(a, "getExercisesItemData", "{\"nowNum\":1,\"allQuestionNum\":2,\"questionType\":7,\"contentHeight\":600}");
        assertEquals("选择题1/2", Pages.text(a, R.id.tv_homework_title));
        // A checked option switches the submit button to its can-submit drawable, so the first tap
        // (again = false) sends goNextQuestion to the page.
        Pages.js(a, "optionStatus", "{\"checkedFlag\":true}");
        assertEquals(R.drawable.selector_homework_cansubmit, Pages.image(a, R.id.iv_question_submit));
        Pages.click(a, R.id.iv_question_submit, false);
        assertEquals("javascript:goNextQuestion()", Pages.web(a).getLastEvaluatedJavascript());

        // A rightRatio of 90 gives the percentage text and the three-star drawable, and the two
        // entries in uqrIdList and answerStatus give two rows in the result list.
        Pages.js(a, "getResultData", "{\"rightRatio\":90,\"experience\":3,\"score\":5,\"medal\":2,"
                + "\"uqrIdList\":\"11,12\",\"answerStatus\":\"1,0\"}");
        // The result dialog is a DialogFragment found by its tag, so its views are looked up on
        // the Dialog and not on the activity.
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad")).getDialog();
        assertTrue(d.isShowing());
        assertEquals("正确率90%", ((TextView) d.findViewById(R.id.tv_rightRatio)).getText().toString());
        assertEquals(R.drawable.icon_exercise_result_threestar,
                shadowOf(((ImageView) d.findViewById(R.id.iv_star)).getDrawable()).getCreatedFromResId());
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rv_resultitem)).getAdapter().getItemCount());

        // The details link loads the analysis URL, which carries the chapterId and the uqrIdList
        // exactly as the page sent it.
        d.findViewById(R.id.tv_details).performClick();
        assertEquals("http://app.example/exerciseAnalysis?chapterId=101&uqrIdList=11,12", Pages.web(a).getLastLoadedUrl());
        // Going back starts the chapter details screen, named by its string because that class is
        // in another module, and finishes this activity.
        d.findViewById(R.id.tv_goback).performClick();
        Pages.next("com.pelnotro.better.module_follow.view.ChapterDetailsActivity");
        assertTrue(a.isFinishing());
    }

    /** The page reports an empty height (its content not laid out yet): the practice stays open, without the more arrow. */
    @Test
    public void anEmptyHeightHidesTheMoreArrow() throws Exception {
        TestBackend.loggedInUser();
        HomeworkActivity a = Pages.open(HomeworkActivity.class,
                Pages.route("/textbook/HomeworkActivity", "homWorkUrl", "http://h5.example/homework?chapterId=101", "chapterId", 101));
        // The empty string is what the page sends when it has no height to report.
        Pages.js(a, "getHeight", "");
        assertEquals(View.GONE, a.findViewById(R.id.iv_more).getVisibility());
    }
}
