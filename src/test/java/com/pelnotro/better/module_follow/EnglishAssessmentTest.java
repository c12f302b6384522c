/*
 * Drives the English read-aloud screen reached from step group 2 of chapter 301 (course type 3).
 * One sentence is recorded for two seconds, scored and submitted, and then the screen is left
 * through its back button and confirmation dialog. Unlike the Chinese screen, the sentence is
 * saved with a submit button instead of a swipe, and the saved part keeps the scoring result as a
 * JSON string.
 */
package com.pelnotro.better.module_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.pelnotro.better.module_follow.view.ChapterDetailsActivity;
import com.pelnotro.better.module_follow.view.EnglishFollowAssessmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class EnglishAssessmentTest {

    /** An English sentence from the chapter's read-aloud step: recorded, scored word by word, saved. */
    @Test
    public void aSentenceIsScoredAndSaved() {
        User user = FollowScreens.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChapterDetailsActivity.class)
                .putExtra("chapterId", 301).putExtra("courseType", 3).putExtra("chapterName", "Hello");
        ChapterDetailsActivity steps = Robolectric.buildActivity(ChapterDetailsActivity.class, open).setup().get();
        // For this English chapter the read-aloud step is group 2.
        FollowScreens.click(ChapterStepsTest.step(steps.findViewById(R.id.recycler), 2));
        EnglishFollowAssessmentActivity screen = Robolectric.buildActivity(EnglishFollowAssessmentActivity.class,
                FollowScreens.next(EnglishFollowAssessmentActivity.class)).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.viewpager2);
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);

        // The first tap on the record button starts the countdown; the second, two real seconds
        // later, stops recording and sends it for scoring.
        FollowScreens.click(screen.findViewById(R.id.ll_follow_torecord));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the countdown before the first sentence
        FollowScreens.speak(2000);
        FollowScreens.click(screen.findViewById(R.id.ll_follow_torecord));
        TestBackend.await(() -> screen.findViewById(R.id.include_score).getVisibility() == View.VISIBLE);
        // Submit saves the scored sentence and moves the pager to the second one.
        FollowScreens.click(screen.findViewById(R.id.iv_submit));
        TestBackend.await(() -> pager.getCurrentItem() == 1);

        JsonObject part = FollowScreens.records(user, "dub").get(0).getAsJsonArray("parts").get(0).getAsJsonObject();
        // The saved part is sentence 30131, with a positive score.
        assertEquals(30131, part.get("chapterDubPartId").getAsInt());
        assertTrue(part.get("score").getAsInt() > 0);
        // jsonStr holds the scoring result, which includes the sentence text "Hello".
        assertTrue(part.get("jsonStr").getAsString().contains("Hello"));

        FollowScreens.click(screen.findViewById(R.id.rl_back)); // leaving part-way asks first
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad") != null);
        // Confirming in the dialog must finish the activity.
        FollowScreens.click(screen.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad").getView().findViewById(R.id.iv_assessment_sure));
        assertTrue(screen.isFinishing());
    }
}
