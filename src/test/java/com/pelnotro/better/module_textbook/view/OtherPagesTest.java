/*
 * Checks the screens left over from the other tests. The homework parsing screen is driven through
 * the same bridge calls as HomeworkTest and checked for its title, submit drawable, and result
 * stars. The generic web screen is opened by its route and checked to load its URL with the token
 * in a differently named web view. The textbook screen is built without extras and only checked to
 * stay open with its layout inflated.
 */
package com.pelnotro.better.module_textbook.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.pelnotro.better.module_textbook.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class OtherPagesTest {

    /**
     * Every test logs in first, because Pages.loaded checks the page's token header against the
     * stored token.
     */
    @Before
    public void setUp() {
        TestBackend.loggedInUser();
    }

    /** The parsing variant: question title, the checked answer's button, the result with two stars at 60%. */
    @Test
    public void homeworkParsing() throws Exception {
        String url = "http://h5.example/homework?chapterId=101";
        HomeworkParsingActivity a = Pages.open(HomeworkParsingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeworkParsingActivity.class).putExtra("homWorkUrl", url));
        Pages.loaded(a, url);
        // questionType 9 selects a different label from type 7 in HomeworkTest, and nowNum 2 of
        // allQuestionNum 2 gives the suffix "2/2".
        Pages.js(a, "getExercisesItemData", "{\"nowNum\":2,\"allQuestionNum\":2,\"questionType\":9}");
        assertEquals("判断题2/2", Pages.text(a, R.id.tv_homework_title));
        Pages.js(a, "optionStatus", "{\"checkedFlag\":true}");
        // The test polls until the drawable changes instead of asserting at once, so the switch
        // can happen after the bridge call returns.
        TestBackend.await(() -> Pages.image(a, R.id.iv_question_submit) == R.drawable.selector_homework_cansubmit);
        // A rightRatio of 60 picks the two-star drawable, compared with three stars for 90 in
        // HomeworkTest.
        Pages.js(a, "getResultData", "{\"rightRatio\":60,\"experience\":1,\"score\":3,\"medal\":1,"
                + "\"analysis\":\"\",\"uqrIdList\":\"11,12\",\"answerStatus\":\"1,0\"}");
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad")).getDialog();
        assertEquals(R.drawable.icon_exercise_result_twostar,
                shadowOf(((ImageView) d.findViewById(R.id.iv_star)).getDrawable()).getCreatedFromResId());
    }

    /** The generic page by its route, and the textbook screen by its intent. */
    @Test
    public void commonPageAndTextbook() {
        String url = "http://h5.example/activity";
        CommonWebViewActivity a = Pages.open(CommonWebViewActivity.class,
                Pages.route("/textbook/CommonWebViewActivity", "activityUrl", url));
        // This screen's web view has the id common_web and not the default id Pages uses, so the
        // id is passed explicitly.
        Pages.loaded(a, R.id.common_web, url);
        // The textbook screen is built with Robolectric's default intent and no extras. The test
        // only checks that it did not finish and that its base layout was inflated.
        TextBookActivity t = Robolectric.buildActivity(TextBookActivity.class).setup().get();
        assertFalse(t.isFinishing());
        assertTrue(t.findViewById(R.id.base_parent_cl) != null);
    }
}
