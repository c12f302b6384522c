/*
 * Exercises the wrong-question book. The classify screen shows per-subject counts from records
 * seeded in the backend state, switches subject tabs by evaluating errorQuestionList with the
 * subject number, and starts the redo exercise or the correction record list. The correction list
 * leads through a bridge call to the record detail screen, where isHaveNextQuestion moves the
 * submit button between next and finish. Further tests cover the chosen tab surviving a stop and
 * restart, a wrong question redone in the exercise screen, and the re-practice screen's submit,
 * next and end cycle. Reload counts on the web view's shadow mark when the count loads have
 * arrived.
 */
package com.pelnotro.better.module_textbook.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import com.pelnotro.better.module_textbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {

    /** The home tile's wrong book: subject counts from the stand-in, tabs, a question to redo, the correction records. */
    @Test
    public void wrongBookTabsAndCorrections() throws Exception {
        User user = TestBackend.loggedInUser();
        // The records are added to the live list before the screen opens, so the first count
        // request already sees them.
        List<JsonObject> wrong = TestBackend.start().state().records(user, "errorQuestion");
        // The seeded courseIds are 1, 1 and 2, so the first subject tab reads 2, the second reads
        // 1, and the third reads 0.
        for (int course : new int[]{1, 1, 2}) {
            JsonObject q = new JsonObject();
            q.addProperty("courseId", course);
            wrong.add(q);
        }
        String url = "http://h5.example/errorQuestionPage";
        ClassifyWrongBookActivity a = Pages.open(ClassifyWrongBookActivity.class,
                Pages.route("/textbook/ClassifyWrongBookActivity", "classifyWrongBookUrl", url));
        // the counts come twice (start and resume); each answer reloads the page
        TestBackend.await(() -> Pages.web(a).getReloadInvocations() >= 3);
        assertEquals("语文\n(2)", Pages.text(a, R.id.wrong_book_chinese2));
        assertEquals("数学\n(1)", Pages.text(a, R.id.wrong_book_math));
        assertEquals("英语\n(0)", Pages.text(a, R.id.wrong_book_english));
        Pages.loaded(a, url);
        // Subject 1 is the tab chosen when the screen opens, so the page is asked for list 1
        // first.
        assertEquals("javascript:errorQuestionList(1)", Pages.web(a).getLastEvaluatedJavascript());
        // Tapping math shows its selected twin view wrong_book_math2 and asks the page for list 2.
        Pages.click(a, R.id.wrong_book_math, false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.wrong_book_math2).getVisibility());
        assertEquals("javascript:errorQuestionList(2)", Pages.web(a).getLastEvaluatedJavascript());

        // The four fields come back in the redo URL in the same order, and the intent also gets
        // fromWrongBook = 1 so the exercise screen knows where it came from.
        Pages.js(a, "getWrongBookDetail", "{\"id\":3,\"uqrId\":4,\"courseCurrent\":2,\"questionLength\":5}");
        Intent redo = Pages.next(IntensiveExercisesActivity.class);
        assertEquals(1, redo.getIntExtra("fromWrongBook", 0));
        assertEquals("http://h5.example/wrongQuestion?id=3&uqrId=4&courseCurrent=2&questionLength=5",
                redo.getStringExtra("exerciseDetailUrl"));

        // The change-list button opens the correction record list, and its captured intent is used
        // to open that screen.
        Pages.click(a, R.id.iv_changelist, false);
        ChangelistWrongBookActivity list = Pages.open(ChangelistWrongBookActivity.class, Pages.next(ChangelistWrongBookActivity.class));
        Pages.loaded(list, "http://h5.example/correctionRecordList");
        // A record carries ufqrId instead of uqrId, and it opens the record detail screen with a
        // URL on a different host.
        Pages.js(list, "getWrongBookDetail", "{\"id\":3,\"ufqrId\":9,\"courseCurrent\":2,\"questionLength\":5}");
        Intent record = Pages.next(WrongBookDetailActivity.class);
        String detailUrl = "http://pad.appview.example/modifyRecord?id=3&ufqrId=9&courseCurrent=2&questionLength=5";
        assertEquals(detailUrl, record.getStringExtra("wrongBookDetailUrl"));

        WrongBookDetailActivity detail = Pages.open(WrongBookDetailActivity.class, record);
        Pages.loaded(detail, detailUrl);
        // While isHaveNextQuestion reports false, submit asks the page for goNextQuestion.
        Pages.js(detail, "isHaveNextQuestion", "false");
        Pages.click(detail, R.id.iv_question_submit, false);
        assertEquals("javascript:goNextQuestion()", Pages.web(detail).getLastEvaluatedJavascript());
        Pages.js(detail, "isHaveNextQuestion", "true");
        // Once isHaveNextQuestion reports true, the button shows the finish drawable, and its
        // throttled second tap ends the screen.
        assertEquals(R.drawable.selector_homework_canfinish, Pages.image(detail, R.id.iv_question_submit));
        Pages.click(detail, R.id.iv_question_submit, true);
        assertTrue(detail.isFinishing());
    }

    /** The subject chosen stays chosen when the user comes back to the wrong book (the counts reload then). */
    @Test
    public void theChosenSubjectStaysOnReturn() throws Exception {
        TestBackend.loggedInUser();
        // The controller is kept so the test can drive the activity through leaving and coming
        // back.
        ActivityController<ClassifyWrongBookActivity> opened = Robolectric.buildActivity(ClassifyWrongBookActivity.class,
                Pages.route("/textbook/ClassifyWrongBookActivity", "classifyWrongBookUrl", "http://h5.example/errorQuestionPage")).setup();
        ClassifyWrongBookActivity a = opened.get();
        // The test waits for the initial loads to settle before choosing a tab, so their late
        // replies cannot override the choice.
        TestBackend.await(() -> Pages.web(a).getReloadInvocations() >= 3);
        Pages.click(a, R.id.wrong_book_english, false);
        // The reload count is taken after the tap, so the wait below counts only the reloads
        // caused by returning to the screen.
        int reloads = Pages.web(a).getReloadInvocations();
        opened.pause().stop().restart().start().resume();
        // Returning is expected to reload the counts and the page at least twice more. Only after
        // that is the chosen tab checked.
        TestBackend.await(() -> Pages.web(a).getReloadInvocations() >= reloads + 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.wrong_book_english2).getVisibility());
        // English is subject 3, and it is still the list requested after the screen resumes.
        assertEquals("javascript:errorQuestionList(3)", Pages.web(a).getLastEvaluatedJavascript());
    }

    /** A wrong question redone in the exercise screen: titled 错题本; its last question's check ends it. */
    @Test
    public void wrongQuestionRedone() throws Exception {
        TestBackend.loggedInUser();
        // fromWrongBook = 1 sets the wrong-book title on the exercise screen before the page
        // reports anything.
        IntensiveExercisesActivity ex = Pages.open(IntensiveExercisesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntensiveExercisesActivity.class).putExtra("fromWrongBook", 1)
                        .putExtra("exerciseDetailUrl", "http://h5.example/wrongQuestion?id=3&uqrId=4&courseCurrent=2&questionLength=1"));
        assertEquals("错题本", Pages.text(ex, R.id.tv_exercise_title));
        // Here the argument is the plain text isLast=true, not a JSON object, and after it the
        // checked state still leads to finish.
        Pages.js(ex, "getWrongBookDeatilData", "isLast=true");
        Pages.js(ex, "optionStatus", "{\"checkedFlag\":true}");
        Pages.click(ex, R.id.iv_question_submit, false);
        assertEquals("javascript:submitQuestion()", Pages.web(ex).getLastEvaluatedJavascript());
        Pages.js(ex, "canShowNextQuestion", "true");
        assertEquals(R.drawable.selector_intensiveexercise_canfinish, Pages.image(ex, R.id.iv_question_submit));
        Pages.click(ex, R.id.iv_question_submit, true);
        assertTrue(ex.isFinishing());
    }

    /** Re-practice of wrong questions: choose, submit, next, and the end closes the screen. */
    @Test
    public void rePractice() throws Exception {
        TestBackend.loggedInUser();
        String url = "http://h5.example/wrongQuestion?id=3&uqrId=4&courseCurrent=1&questionLength=2";
        // The re-practice screen is opened straight from an explicit intent carrying its URL.
        WrongBookActivity a = Pages.open(WrongBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WrongBookActivity.class).putExtra("wrongBookDetailUrl", url));
        Pages.loaded(a, url);
        Pages.js(a, "optionStatus", "{\"checkedFlag\":true}");
        // The test polls for the can-submit drawable because the change can come after the bridge
        // call returns.
        TestBackend.await(() -> Pages.image(a, R.id.iv_question_submit) == R.drawable.selector_wrongbook_cansubmit);
        Pages.click(a, R.id.iv_question_submit, false);
        assertEquals("javascript:submitQuestion()", Pages.web(a).getLastEvaluatedJavascript());
        Pages.js(a, "canShowNextQuestion", "true");
        assertEquals(R.drawable.selector_wrongbook_nextqustion_canclick, Pages.image(a, R.id.iv_question_submit));
        Pages.click(a, R.id.iv_question_submit, true);
        assertEquals("javascript:nextQuestion()", Pages.web(a).getLastEvaluatedJavascript());

        // isHaveNextQuestion true followed by canShowNextQuestion true gives the end drawable, not
        // the next drawable, so the tap closes the screen.
        Pages.js(a, "isHaveNextQuestion", "true");
        Pages.js(a, "canShowNextQuestion", "true");
        assertEquals(R.drawable.selector_wrongbook_canend, Pages.image(a, R.id.iv_question_submit));
        Pages.click(a, R.id.iv_question_submit, true);
        assertTrue(a.isFinishing());
    }
}
