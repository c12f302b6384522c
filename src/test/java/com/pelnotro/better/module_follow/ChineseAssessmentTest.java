/*
 * Tests the Chinese read-aloud assessment screen reached from step group 3 of chapter 101. setUp
 * walks from the chapter steps to FollowAssessmentActivity and waits until its pager holds the
 * chapter's two sentences. Each test then drives recording with taps on the record button,
 * real-time speaking from the shared synthetic voice, and a swipe or the finish button. It checks
 * the "dub" and "report" records the backend keeps for the user. record bundles start, speak and
 * stop, and returns only once the score panel is visible.
 */
package com.pelnotro.better.module_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnotro.better.module_follow.view.ChapterDetailsActivity;
import com.pelnotro.better.module_follow.view.FollowAssessmentActivity;
import com.pelnotro.better.module_follow.view.TranscriptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ChineseAssessmentTest {
    private User user;
    /**
     * The controller is kept so a test can pause, restart or recreate the same activity that setUp
     * built.
     */
    private ActivityController<FollowAssessmentActivity> controller;
    private FollowAssessmentActivity screen;
    private ViewPager2 pager;

    @Before
    public void setUp() {
        user = FollowScreens.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChapterDetailsActivity.class)
                .putExtra("chapterId", 101).putExtra("courseType", 1).putExtra("chapterName", "春晓");
        ChapterDetailsActivity steps = Robolectric.buildActivity(ChapterDetailsActivity.class, open).setup().get();
        // Group 3 of chapter 101 is the read-aloud step, which starts FollowAssessmentActivity.
        FollowScreens.click(ChapterStepsTest.step(steps.findViewById(R.id.recycler), 3));
        controller = Robolectric.buildActivity(FollowAssessmentActivity.class, FollowScreens.next(FollowAssessmentActivity.class)).setup();
        screen = controller.get();
        pager = screen.findViewById(R.id.viewpager2);
        // The adapter is set only after the sentences load; two items means both sentences of the
        // chapter are present.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
    }

    /** Each sentence recorded, scored from the recording and saved; the last finishes the draft, its details open the report. */
    @Test
    public void bothSentencesAreScoredAndSaved() {
        record(true);
        FollowScreens.swipeUp(screen.findViewById(R.id.rl_left)); // swiping up saves the sentence and shows the next
        TestBackend.await(() -> pager.getCurrentItem() == 1);
        // The first swipe creates the dub record, with the first sentence as its first part.
        JsonObject dub = FollowScreens.records(user, "dub").get(0);
        JsonObject part = dub.getAsJsonArray("parts").get(0).getAsJsonObject();
        assertEquals(10131, part.get("chapterDubPartId").getAsInt());
        // Both bounds are exclusive, so a fixed 0 or 100 fails: fluency has to come from the
        // recorded audio.
        int fluency = part.get("fluency").getAsInt();
        assertTrue("fluency " + fluency, fluency > 0 && fluency < 100);
        assertTrue(part.get("score").getAsInt() > 0);

        // For the second sentence, record(false) waits 1.1 s before the tap because the button
        // takes one tap per second.
        record(false);
        // The last sentence is closed with the finish button rather than a swipe.
        FollowScreens.click(screen.findViewById(R.id.iv_finish));
        // Polls the dub object fetched earlier until the backend marks it finished.
        TestBackend.await(() -> dub.get("finished").getAsInt() == 1);
        JsonArray parts = dub.getAsJsonArray("parts");
        assertEquals(2, parts.size());
        // The report record's id must equal the dub's chapterUserDubId, linking the two.
        assertEquals(dub.get("chapterUserDubId").getAsInt(), FollowScreens.records(user, "report").get(0).get("id").getAsInt());
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad") != null);
        // The result dialog is looked up by the tag "literacyHandWritingPad"; its details link
        // opens the transcript.
        View details = screen.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad").getView().findViewById(R.id.tv_details);
        FollowScreens.click(details);
        Intent report = FollowScreens.next(TranscriptActivity.class);
        assertEquals(dub.get("chapterUserDubId").getAsInt(), report.getIntExtra("chapterUserDubId", 0));
    }

    /** Leaving the screen for a moment after recording a sentence keeps the recording: swiping up still saves it. */
    @Test
    public void aRecordingOutlastsLeavingTheScreen() {
        record(true);
        // Pause through resume imitates leaving and returning without destroying the activity, so
        // a recording held only in a view would still be tested.
        controller.pause().stop().restart().start().resume();
        FollowScreens.swipeUp(screen.findViewById(R.id.rl_left));
        TestBackend.await(() -> pager.getCurrentItem() == 1);
        // Exactly one part is saved: the recording made before leaving.
        assertEquals(1, FollowScreens.records(user, "dub").get(0).getAsJsonArray("parts").size());
    }

    /** A plain tap on the sentence (no swipe) neither saves it nor moves on. */
    @Test
    public void aTapOnTheSentenceDoesNotMoveOn() {
        record(true);
        View sentence = screen.findViewById(R.id.rl_left);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart: a tap with no movement, which must not count
        // as a swipe.
        sentence.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sentence.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // One real second passes, so any delayed save or page change would already have happened.
        FollowScreens.speak(1000);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(FollowScreens.records(user, "dub").isEmpty());
    }

    /** The result dialog brought back after the screen is recreated (e.g. turned) still closes when tapped. */
    @Test
    public void theResultDialogClosesAfterTheScreenIsRecreated() {
        record(true);
        FollowScreens.swipeUp(screen.findViewById(R.id.rl_left));
        TestBackend.await(() -> pager.getCurrentItem() == 1);
        record(false);
        FollowScreens.click(screen.findViewById(R.id.iv_finish));
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad") != null);
        // recreate destroys and rebuilds the activity; the fragment manager restores the dialog
        // under the same tag in the new instance.
        FollowAssessmentActivity again = controller.recreate().get();
        DialogFragment result = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad");
        // Tapping go-back on the restored dialog must remove it from the new activity's fragment
        // manager.
        FollowScreens.click(result.getView().findViewById(R.id.tv_goback));
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad") == null);
    }

    /** The evaluation service out of reach (error code 3): the network message, nothing saved. */
    @Test
    public void anEvaluationErrorShowsTheNetworkMessage() {
        startRecording(true);
        // Recording starts and runs for 1.2 s before the network is cut, so only the scoring
        // request after the stop tap is affected.
        FollowScreens.speak(1200);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline before the stop tap sends the
        // recording.
        shadowOf(cm).setActiveNetworkInfo(null);
        FollowScreens.click(screen.findViewById(R.id.ll_follow_torecord));
        // The exact network toast text must appear, and no dub record may be created.
        TestBackend.await(() -> "网络出现了问题，请检查网络哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(FollowScreens.records(user, "dub").isEmpty());
    }

    /** The user denies location, which recording doesn't need: the sentence is still recorded and scored. */
    @Test
    public void aSentenceIsRecordedWhenOnlyLocationIsDenied() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location is denied with the rationale flag set, as after an earlier refusal.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        FollowScreens.click(screen.findViewById(R.id.ll_follow_torecord));
        // The screen's own permission request is captured; the answers array follows its order,
        // whatever that order is.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            boolean location = asked.requestedPermissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION);
            // Only coarse location is denied; every other requested permission is granted.
            answers[i] = location ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // Delivers the answers straight to the activity, as the system would after the dialog.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the countdown before the first sentence
        FollowScreens.speak(1500);
        FollowScreens.click(screen.findViewById(R.id.ll_follow_torecord));
        // The score panel appearing means the sentence was recorded and scored despite the denial.
        TestBackend.await(() -> screen.findViewById(R.id.include_score).getVisibility() == View.VISIBLE);
    }

    /**
     * Only the first sentence has the countdown after its tap; a later sentence needs the pause
     * before its tap instead.
     */
    private void startRecording(boolean first) {
        if (!first) FollowScreens.speak(1100); // a moment to read the next sentence (the button takes one tap a second)
        FollowScreens.click(screen.findViewById(R.id.ll_follow_torecord));
        if (first) ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the countdown before the first sentence
    }

    /**
     * Starts, speaks 1.5 s of real time, taps again to stop, then waits for the score panel, so
     * the sentence is scored when this returns.
     */
    private void record(boolean first) {
        startRecording(first);
        FollowScreens.speak(1500);
        FollowScreens.click(screen.findViewById(R.id.ll_follow_torecord));
        TestBackend.await(() -> screen.findViewById(R.id.include_score).getVisibility() == View.VISIBLE);
    }
}
