/*
 * Covers intensive practice in two screens. The list screen receives a question id from the bridge
 * and enables its start button. Start launches the exercise screen with a detail URL built from
 * that id and course. On the exercise screen, one submit button moves through submit, next
 * question, and finish as the bridge reports the answer state, and an analysis button asks the
 * page for its analysis. The other tests check that an id of 0 starts nothing, and that on the
 * last question an unanswered submit only shows a toast while submit-and-check finishes.
 */
package com.pelnotro.better.module_textbook.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnotro.better.module_textbook.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class IntensiveExercisesTest {

    /**
     * Each test starts with a logged-in user, because Pages.loaded compares the page's token
     * header with the token stored for that user.
     */
    @Before
    public void setUp() {
        TestBackend.loggedInUser();
    }

    /** The home tile's page: a batch's question opens the exercise, answered, submitted, next, analysis. */
    @Test
    public void intensivePractice() throws Exception {
        String url = "http://h5.example/intensifyPage?gradeId=3";
        ClassifyIntenSiveExerciseActivity list = Pages.open(ClassifyIntenSiveExerciseActivity.class,
                Pages.route("/textbook/ClassifyIntensiveExercisesActivity", "intensiveUrl", url));
        Pages.loaded(list, url);
        // An id of 5 and a courseId of 2 become id=5 and courseCurrent=2 in the detail URL that
        // the start button puts in its intent.
        Pages.js(list, "getQuestionId", "{\"id\":5,\"courseId\":2}");
        // A non-zero id turns the start button to its enabled drawable, which is the opposite of
        // the id-0 case in emptyBatchStartsNothing.
        assertEquals(R.drawable.selector_start_exercise, Pages.image(list, R.id.iv_changelist));
        Pages.click(list, R.id.iv_changelist, false);
        // Pages.next fails the test unless the next started activity is
        // IntensiveExercisesActivity, and returns its intent so it can be opened.
        Intent start = Pages.next(IntensiveExercisesActivity.class);
        String detail = "http://exercise.example/intensivePractice?id=5&courseCurrent=2";
        assertEquals(detail, start.getStringExtra("exerciseDetailUrl"));

        // The intent captured from the list screen opens the exercise screen, so its URL extra is
        // exactly what the list screen wrote.
        IntensiveExercisesActivity ex = Pages.open(IntensiveExercisesActivity.class, start);
        Pages.loaded(ex, detail);
        // The title joins questionName with questionNo, and with a total of 5 that does not come
        // from this JSON.
        Pages.js(ex, "getWrongBookDeatilData", "{\"questionNo\":1,\"isFinish\":false,\"questionName\":\"选择题\"}");
        assertEquals("选择题1/5", Pages.text(ex, R.id.tv_exercise_title));
        Pages.js(ex, "optionStatus", "{\"checkedFlag\":true}");
        assertEquals(R.drawable.selector_intensiveexercise_cansubmit, Pages.image(ex, R.id.iv_question_submit));
        // The first press on the button submits the answer, and the page's canShowNextQuestion
        // reply then turns the same button into next.
        Pages.click(ex, R.id.iv_question_submit, false);
        assertEquals("javascript:submitQuestion()", Pages.web(ex).getLastEvaluatedJavascript());
        Pages.js(ex, "canShowNextQuestion", "true");
        assertEquals(R.drawable.selector_intensiveexercise_cannextquesion, Pages.image(ex, R.id.iv_question_submit));
        // The second tap on the same button passes again = true, so Pages.click sleeps 1.1 s to
        // get past its 1 s click throttle.
        Pages.click(ex, R.id.iv_question_submit, true);
        assertEquals("javascript:nextQuestion()", Pages.web(ex).getLastEvaluatedJavascript());

        // The analysis button is visible at this point, once the answer has been submitted and the
        // next question requested.
        assertEquals(View.VISIBLE, ex.findViewById(R.id.iv_question_seedetail).getVisibility());
        Pages.click(ex, R.id.iv_question_seedetail, false);
        assertEquals("javascript:lookAnalysis()", Pages.web(ex).getLastEvaluatedJavascript());
        // The test invokes the evaluate callback with null as the page's reply, and the native
        // title then changes to the analysis heading.
        Pages.web(ex).getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        assertEquals("试题解析", Pages.text(ex, R.id.tv_exercise_title));
    }

    /** No question in the batch (id 0): start stays greyed and opens nothing. */
    @Test
    public void emptyBatchStartsNothing() throws Exception {
        ClassifyIntenSiveExerciseActivity list = Pages.open(ClassifyIntenSiveExerciseActivity.class,
                Pages.route("/textbook/ClassifyIntensiveExercisesActivity", "intensiveUrl", "http://h5.example/intensifyPage?gradeId=3"));
        // An id of 0 keeps the start button on its disabled drawable.
        Pages.js(list, "getQuestionId", "{\"id\":0,\"courseId\":1}");
        assertEquals(R.drawable.icon_cantstart_exercise_nor, Pages.image(list, R.id.iv_changelist));
        Pages.click(list, R.id.iv_changelist, false);
        // No intent is queued after the tap, so the disabled start button launched nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Unanswered, submit only asks to choose; the last question's submit-and-check ends the exercise. */
    @Test
    public void lastQuestionFinishes() throws Exception {
        // The exercise screen is opened straight from an explicit intent, without the router or
        // the list screen.
        IntensiveExercisesActivity ex = Pages.open(IntensiveExercisesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntensiveExercisesActivity.class)
                        .putExtra("exerciseDetailUrl", "http://exercise.example/intensivePractice?id=5&courseCurrent=2"));
        // isFinish true marks question 5 as the last one, which later makes the button show finish
        // instead of next.
        Pages.js(ex, "getWrongBookDeatilData", "{\"questionNo\":5,\"isFinish\":true,\"questionName\":\"填空题\"}");
        // No option is checked yet, so submit evaluates no JavaScript and shows only a toast.
        Pages.click(ex, R.id.iv_question_submit, false);
        assertNull(Pages.web(ex).getLastEvaluatedJavascript());
        assertEquals("请选择", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Pages.js(ex, "optionStatus", "{\"checkedFlag\":true}");
        Pages.js(ex, "canShowNextQuestion", "true");
        // Being the last question, the answered-and-checked state shows the finish drawable, and
        // its second, throttled tap ends the activity.
        assertEquals(R.drawable.selector_intensiveexercise_canfinish, Pages.image(ex, R.id.iv_question_submit));
        Pages.click(ex, R.id.iv_question_submit, true);
        assertTrue(ex.isFinishing());
    }
}
