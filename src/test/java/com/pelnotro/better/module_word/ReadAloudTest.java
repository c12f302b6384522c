/*
 * Runs the read-aloud flow end to end under Robolectric against TestBackend. Each test gets a
 * logged-in user from WordScreens.login(), with recording allowed and a synthetic voice at the
 * microphone, and tearDown destroys every screen opened through WordScreens.open and resets the
 * shared live data. The first test walks from chapters to sentences to the assessment, then checks
 * the records the backend kept and the audio files left on disk. The second passes the unit list
 * an empty answer directly.
 */
package com.pelnotro.better.module_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.config.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnotro.better.module_word.readaloud.ReadaloudAssessmentActivity;
import com.pelnotro.better.module_word.readaloud.SpokenListActivity;
import com.pelnotro.better.module_word.readaloud.view.ReadAloudUnitListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {
    private User user;

    @Before
    public void setUp() {
        user = WordScreens.login();
    }

    @After
    public void tearDown() {
        WordScreens.closeAll();
    }

    /** Chapters → sentences → assessment: the take is scored by the evaluation, the result uploaded, the chapter submitted. */
    @Test
    public void aReadSentenceIsEvaluatedAndUploaded() throws IOException {
        // route() navigates through ARouter and returns the intent the shadow application
        // captured, so the list opens with the same extras the home tile passes.
        ReadAloudUnitListActivity units = WordScreens.open(ReadAloudUnitListActivity.class, WordScreens.route("/word/ReadAloudUnitListActivity", "from", "home"));
        RecyclerView chapters = units.findViewById(R.id.read_aloud_list_value_rv);
        // item() waits until row 0 exists, then measures and lays out the list so that the view
        // holder exists before its inner layout is tapped.
        WordScreens.click(WordScreens.item(chapters, 0).findViewById(R.id.item_read_aloud_list_value_cl));
        SpokenListActivity sentences = WordScreens.open(SpokenListActivity.class, WordScreens.next(SpokenListActivity.class));
        // Only waits until the sentence list holds at least three rows; the returned row is not
        // used, because the start button below opens the assessment.
        WordScreens.item(sentences.findViewById(R.id.rv_spokenlist), 2);
        WordScreens.click(sentences.findViewById(R.id.tv_start));
        // next() waits for the started activity and throws if it is of another class, so chapterId
        // is read from the intent the sentence list actually sent.
        Intent open = WordScreens.next(ReadaloudAssessmentActivity.class);
        assertEquals(3011, open.getIntExtra("chapterId", 0));
        ReadaloudAssessmentActivity assessment = WordScreens.open(ReadaloudAssessmentActivity.class, open);
        ViewPager2 pager = assessment.findViewById(R.id.viewpager2);
        // The pager's pages come from a network answer, so the test waits for all three instead of
        // reading them right after setup.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);

        // The same view is tapped twice, to start and then stop the recording; speak(2500) lets
        // 2.5 s of real time pass between the taps so the voice source fills the take.
        WordScreens.click(assessment.findViewById(R.id.ll_follow_torecord));
        WordScreens.speak(2500);
        WordScreens.click(assessment.findViewById(R.id.ll_follow_torecord));
        // The readPart record appears only after evaluation and upload finish, hence this wait
        // before get(0).
        TestBackend.await(() -> !WordScreens.records(user, "readPart").isEmpty());
        JsonObject take = WordScreens.records(user, "readPart").get(0);
        assertEquals(30111, take.get("partId").getAsInt());
        assertTrue(take.get("score").getAsInt() > 0);
        assertTrue(take.get("accuracy").getAsInt() >= 0);
        String audio = take.get("userAudioUrl").getAsString();
        // userAudioUrl is treated as a local path, and a file must exist there.
        assertTrue(new File(audio).isFile());
        TestBackend.await(() -> assessment.findViewById(R.id.include_score).getVisibility() == View.VISIBLE);

        // another module's file in the shared audio folder
        File other = new File(AppConfig.storageProjectPath, "other-module.mp3");
        // Creating the parent directories first stops createNewFile from throwing; the || also
        // accepts a file left by an earlier run.
        other.getParentFile().mkdirs();
        assertTrue(other.createNewFile() || other.isFile());
        WordScreens.speak(1000);
        WordScreens.click(assessment.findViewById(R.id.course_list_back));
        TestBackend.await(assessment::isFinishing);
        // The back tap submits the chapter; partCount is 1 because one sentence was read.
        assertEquals(1, WordScreens.records(user, "readChapter").get(0).get("partCount").getAsInt());
        assertEquals(3, WordScreens.records(user, "dailyTask").get(0).get("dailyTaskType").getAsInt());
        WordScreens.controller(sentences).pause().stop().restart().resume(); // back from the assessment: the list reloads
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(sentences.getWindow().getDecorView().isLayoutRequested()); // and its layout settles
        WordScreens.closeAll();
        // With every screen destroyed, both the other module's file and the take's audio must
        // still be on disk.
        assertTrue(other.isFile());
        assertTrue(new File(audio).isFile());
    }

    /** The server answers with no units: the screen stays and shows no chapters. */
    @Test
    public void anEmptyUnitListShowsNoChapters() {
        ReadAloudUnitListActivity units = WordScreens.open(ReadAloudUnitListActivity.class, WordScreens.route("/word/ReadAloudUnitListActivity", "from", "home"));
        RecyclerView chapters = units.findViewById(R.id.read_aloud_list_value_rv);
        // Waits until the server's units are shown, so showChapterList below replaces a filled
        // list instead of racing the first load.
        WordScreens.item(chapters, 0);
        // Calls the screen's handler directly with a DataBean parsed from a server-shaped answer
        // whose chapterList is empty.
        units.showChapterList(new Gson().fromJson("{\"userVipStatus\":0,\"chapterList\":[]}", DataBean.class));
        assertEquals(0, chapters.getAdapter().getItemCount());
        assertFalse(units.isFinishing());
    }
}
