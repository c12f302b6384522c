/*
 * Covers the 口算 screens. A quiz is chosen from the catalogue and answered in two ways: a native
 * keypad writes into the page, and the page calls back through its bridge. The result screen then
 * shows the score, stores a record and a daily task, and pushes the question list into a second
 * page. A second test puts a record straight into the backend and opens the result from history,
 * where no daily task is written. In setUp the emulated player gives any source a 500 ms clip with
 * no preparation delay.
 */
package com.pelnotro.better.module_literacy.oral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.Screens;
import com.pelnotro.better.module_literacy.oral.view.OralCalculationDetailsActivity;
import com.pelnotro.better.module_literacy.oral.view.OralCalculationListActivity;
import com.pelnotro.better.module_literacy.oral.view.OralCalculationResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;
import backend.User;
import testsupport.TestBackend;

/** 口算: the catalogue, a quiz answered through the page's bridge, its record. */
@RunWith(RobolectricTestRunner.class)
public class OralCalculationTest {
    private BackendServer server;
    private User user;

    @Before
    public void setUp() {
        server = TestBackend.start();
        user = TestBackend.loggedInUser();
        // the star sounds and the start countdown's tick are raw resources the emulated player can open
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void aQuizIsSubmittedAndItsRecordMarksTheWrongAnswerWrong() {
        OralCalculationListActivity list = Robolectric.buildActivity(OralCalculationListActivity.class,
                Screens.route("/oral/OralCalculationListActivity", OralCalculationListActivity.class)).setup().get();
        // Three catalogue rows are awaited; row 1 answers with a dialog and row 0 opens the quiz.
        RecyclerView catalogue = Screens.rows(list, R.id.oral_calculation_list_value_rv, 3);
        Screens.clickIn(catalogue, 1, R.id.item_oral_calculation_list_value_cl);
        // Row 1 does not start the quiz; it shows the showOralListDialog dialog instead.
        assertTrue(Screens.shows(list, "showOralListDialog"));
        Screens.clickIn(catalogue, 0, R.id.item_oral_calculation_list_value_cl);

        OralCalculationDetailsActivity quiz = Robolectric.buildActivity(OralCalculationDetailsActivity.class,
                Screens.next(OralCalculationDetailsActivity.class)).setup().get();
        TextView progress = quiz.findViewById(R.id.oral_calculation_details_current_progress_text);
        // 1/5 is the first of five questions, the same five that questionNum holds in the record
        // checked below.
        TestBackend.await(() -> "1/5".equals(progress.getText().toString()));
        WebView page = quiz.findViewById(R.id.oral_calculation_details_web);
        assertEquals("file:///android_asset/web/oral/padMath.html", shadowOf(page).getLastLoadedUrl());
        // the native keypad types into the page
        quiz.findViewById(R.id.oral_calculation_detail_keyboard_5).performClick();
        // Lets the click's work run, so that the evaluated script is recorded before it is read.
        TestBackend.await(() -> true);
        // Key 5 turns into a javascript: URL calling inputAnswer with the typed text '5' as its
        // second argument.
        assertEquals("javascript:inputAnswer(1,'5')", shadowOf(page).getLastEvaluatedJavascript());
        // The asset page must define inputAnswer with two parameters, matching the call the keypad
        // produces.
        assertTrue(Screens.assetPage(page).contains("function inputAnswer(type, text)"));

        // the page marks two answers (the second one wrong) and hands over the finished quiz
        Screens.js(page, "ZjxPadAndroidWebView", "JSCorrectData", "{\"id\":1101,\"text\":\"5\"}");
        // Question 1102 is reported wrong with 9; the record below pairs it with its real answer,
        // 8.
        Screens.js(page, "ZjxPadAndroidWebView", "JSErrorData", "{\"id\":1102,\"text\":\"9\"}");
        // getCompleteData ends the quiz, and the result screen is awaited next.
        Screens.js(page, "ZjxPadAndroidWebView", "getCompleteData", "done");

        OralCalculationResultActivity result = Robolectric.buildActivity(OralCalculationResultActivity.class,
                Screens.next(OralCalculationResultActivity.class)).setup().get();
        TextView score = result.findViewById(R.id.oral_calculation_result_score);
        // The score is 1 because only question 1101 was reported as right.
        TestBackend.await(() -> "1".equals(score.getText().toString()));
        // The stored mouthRecord is looked up by catalogId 11 and must count all five questions.
        JsonObject record = server.state().record(user, "mouthRecord", "catalogId", "11");
        assertEquals(5, record.get("questionNum").getAsInt());
        // Finishing a quiz also has to write a daily task record of type 2.
        TestBackend.await(() -> server.state().record(user, "dailyTask", "dailyTaskType", "2") != null);
        // one right answer of five earns no star, so there is no next level
        assertEquals(View.GONE, result.findViewById(R.id.oral_calculation_result_next_level).getVisibility());

        WebView recordPage = result.findViewById(R.id.oral_calculation_result_web);
        // Robolectric never calls a WebViewClient by itself, so onPageFinished is invoked by hand
        // with the last loaded URL; the screen evaluates its script in that callback.
        shadowOf(recordPage).getWebViewClient().onPageFinished(recordPage, shadowOf(recordPage).getLastLoadedUrl());
        String js = shadowOf(recordPage).getLastEvaluatedJavascript();
        assertTrue(Screens.assetPage(recordPage).contains("function getQuestionList(records)"));
        // the page gets the record list as one JS string argument
        String pushed = new Gson().fromJson(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')), String.class);
        // As the two checked rows show, rightWrong is 1 for the right answer (5 for 2+3=) and 2
        // for the wrong one (9 for 4+4=, whose answer is 8).
        assertTrue(pushed, pushed.contains("\"calculationQuestionId\":\"1101\",\"content\":\"2+3=\",\"answer\":\"5\",\"userAnswer\":\"5\",\"rightWrong\":1"));
        assertTrue(pushed, pushed.contains("\"calculationQuestionId\":\"1102\",\"content\":\"4+4=\",\"answer\":\"8\",\"userAnswer\":\"9\",\"rightWrong\":2"));
    }

    @Test
    public void aRecordOpenedFromHistoryShowsWithoutTheDailyTask() {
        // A finished record, id 77, with 5 of 5 right, is put straight into the backend's state
        // instead of being made by playing a quiz.
        JsonObject old = new JsonObject();
        old.addProperty("recordId", 77);
        old.addProperty("catalogId", 12);
        old.addProperty("time", 65);
        old.addProperty("questionNum", 5);
        old.addProperty("rightNum", 5);
        old.addProperty("starAmount", 3);
        old.addProperty("experience", 10);
        old.addProperty("medal", 3);
        server.state().records(user, "mouthRecord").add(old);
        // The route passes recordId as an int and from as the string history.
        OralCalculationResultActivity result = Robolectric.buildActivity(OralCalculationResultActivity.class,
                Screens.route("/oral/OralCalculationResultActivity", OralCalculationResultActivity.class,
                        "recordId", 77, "from", "history")).setup().get();
        TextView time = result.findViewById(R.id.oral_calculation_result_time);
        // The time label only fills once the record has loaded, so the later asserts wait for it.
        TestBackend.await(() -> time.getText().length() > 0);
        assertEquals("5", ((TextView) result.findViewById(R.id.oral_calculation_result_score)).getText().toString());
        // When opened from history, the result screen hides back_contents.
        assertEquals(View.GONE, result.findViewById(R.id.oral_calculation_result_back_contents).getVisibility());
        // Checked right after the record has shown: opening from history left no dailyTask record.
        assertTrue(server.state().records(user, "dailyTask").isEmpty());
    }
}
