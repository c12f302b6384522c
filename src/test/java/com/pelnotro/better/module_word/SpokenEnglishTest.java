/*
 * Covers the English spoken-practice flow; each test starts with a logged-in user from
 * WordScreens.login(), and tearDown destroys every screen it opened. The first test goes from the
 * unit list to the sentence list to the assessment and records one sentence. It checks the score
 * on screen against the spokenPart record the backend kept, then the chapter and daily-task
 * records written when the screen is left. The second test opens the assessment directly and
 * answers its permission request with location denied and every other permission granted. It then
 * checks that recording still produces a score.
 */
package com.pelnotro.better.module_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.pelnotro.better.module_word.spoken.EnglishSentenceListActivity;
import com.pelnotro.better.module_word.spoken.EnglishSpokenAssessmentActivity;
import com.pelnotro.better.module_word.spoken.EnglishSpokenUnitListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SpokenEnglishTest {
    private User user;

    @Before
    public void setUp() {
        user = WordScreens.login();
    }

    @After
    public void tearDown() {
        WordScreens.closeAll();
    }

    /** Chapters → sentences → assessment: a sentence recorded, scored by the server, and the chapter saved on leaving. */
    @Test
    public void aRecordedSentenceIsScoredByTheServer() {
        // The unit list is opened through its route with gradeId "1", as the home tile would open
        // it.
        EnglishSpokenUnitListActivity units = WordScreens.open(EnglishSpokenUnitListActivity.class, WordScreens.route("/word/EnglishSpokenUnitListActivity", "gradeId", "1"));
        RecyclerView chapters = units.findViewById(R.id.english_spoken_list_value_rv);
        WordScreens.click(WordScreens.item(chapters, 0).findViewById(R.id.item_english_spoken_list_value_cl));
        Intent sentencesIntent = WordScreens.next(EnglishSentenceListActivity.class);
        // 2011 is the id of the first chapter the backend returns, passed on to the sentence list
        // as an extra.
        assertEquals(2011, sentencesIntent.getIntExtra("chapterId", 0));
        EnglishSentenceListActivity sentences = WordScreens.open(EnglishSentenceListActivity.class, sentencesIntent);
        // Waits until the sentence list shows at least three rows before the start button is
        // tapped.
        WordScreens.item(sentences.findViewById(R.id.rv_spokenlist), 2);
        WordScreens.click(sentences.findViewById(R.id.tv_start));
        EnglishSpokenAssessmentActivity assessment = WordScreens.open(EnglishSpokenAssessmentActivity.class, WordScreens.next(EnglishSpokenAssessmentActivity.class));
        ViewPager2 pager = assessment.findViewById(R.id.viewpager2);
        // The pager is filled from a network answer, so the test waits for its three pages.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);

        // First tap starts recording; after 2.5 s of real time the second tap on the same view
        // stops it and sends the take.
        WordScreens.click(assessment.findViewById(R.id.ll_follow_torecord));
        WordScreens.speak(2500);
        WordScreens.click(assessment.findViewById(R.id.ll_follow_torecord));
        View scores = assessment.findViewById(R.id.include_score);
        // The score panel becomes visible only after the server's answer, so the spokenPart record
        // is read only after this wait.
        TestBackend.await(() -> scores.getVisibility() == View.VISIBLE);
        JsonObject take = WordScreens.records(user, "spokenPart").get(0);
        assertEquals(20111, take.get("partId").getAsInt());
        // The total shown on screen must be the same string as the score the backend stored for
        // the take.
        assertEquals(take.get("score").getAsString(), ((TextView) assessment.findViewById(R.id.tv_totalscoroe)).getText().toString());
        assertTrue(take.get("score").getAsInt() > 0);

        WordScreens.speak(1000);
        WordScreens.click(assessment.findViewById(R.id.course_list_back));
        TestBackend.await(assessment::isFinishing);
        // Leaving saves the chapter with sentenceNum 1, one recorded sentence.
        assertEquals(1, WordScreens.records(user, "spokenChapter").get(0).get("sentenceNum").getAsInt());
        // The spoken flow records daily task type 4, where the read-aloud flow records type 3.
        assertEquals(4, WordScreens.records(user, "dailyTask").get(0).get("dailyTaskType").getAsInt());
        WordScreens.controller(sentences).pause().stop().restart().resume(); // back from the assessment: the list reloads
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(sentences.getWindow().getDecorView().isLayoutRequested()); // and its layout settles
    }

    /** The user denies location, which recording doesn't need: the sentence is still recorded and scored. */
    @Test
    public void aSentenceIsRecordedWhenOnlyLocationIsDenied() {
        Application app = RuntimeEnvironment.getApplication();
        // login() granted coarse location; here it is taken back for the whole app.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Makes shouldShowRequestPermissionRationale return true for location, as it does after an
        // earlier refusal.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        EnglishSpokenAssessmentActivity assessment = WordScreens.open(EnglishSpokenAssessmentActivity.class,
                new Intent(app, EnglishSpokenAssessmentActivity.class).putExtra("chapterId", 2011));
        ViewPager2 pager = assessment.findViewById(R.id.viewpager2);
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);

        WordScreens.click(assessment.findViewById(R.id.ll_follow_torecord));
        // The record tap makes the screen request runtime permissions; Robolectric stores the
        // request instead of showing a dialog, so the test answers it.
        ShadowActivity.PermissionsRequest asked = shadowOf(assessment).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        // Builds answers in the order of requestedPermissions: for [RECORD_AUDIO,
        // ACCESS_COARSE_LOCATION] the result is [GRANTED, DENIED].
        for (int i = 0; i < answers.length; i++) {
            boolean location = asked.requestedPermissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION);
            answers[i] = location ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // Delivers the answers to the screen with the request's own code, as the system would
        // after the dialog.
        assessment.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        WordScreens.speak(2500);
        WordScreens.click(assessment.findViewById(R.id.ll_follow_torecord));
        View scores = assessment.findViewById(R.id.include_score);
        TestBackend.await(() -> scores.getVisibility() == View.VISIBLE);
        // The take reaches the backend as part 20111, the same part as in the fully permitted
        // test.
        assertEquals(20111, WordScreens.records(user, "spokenPart").get(0).get("partId").getAsInt());
    }
}
