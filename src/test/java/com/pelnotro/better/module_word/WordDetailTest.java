/*
 * Follows one word through the follow-read screen. The unit list opens the unit hub, the hub's
 * follow-read icon opens the detail screen on the first word, and a recording made there is
 * uploaded, scored and shown as stars. Going back writes a daily-task record, which the test reads
 * from the records the backend keeps for the logged-in user.
 */
package com.pelnotro.better.module_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;
import com.pelnotro.better.module_word.view.ClassificationWordActivity;
import com.pelnotro.better.module_word.view.WordDetailActivity;
import com.pelnotro.better.module_word.view.WordListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class WordDetailTest {
    private User user;

    @Before
    public void setUp() {
        user = WordScreens.login();
    }

    @After
    public void tearDown() {
        WordScreens.closeAll();
    }

    /** Follow-read a word: record, stop, upload; the score comes back as stars and the unit's progress moves on. */
    @Test
    public void aRecordedWordIsScoredAndCounted() {
        // Opened with a null intent, so the list gets no route extras.
        WordListActivity list = WordScreens.open(WordListActivity.class, null);
        WordScreens.click(WordScreens.item(list.findViewById(R.id.rv_wordlist), 0));
        ClassificationWordActivity hub = WordScreens.open(ClassificationWordActivity.class, WordScreens.next(ClassificationWordActivity.class));
        // The hub fills the shared WordInfoLiveData from a network answer; waiting for it means
        // the unit's words are loaded before the follow-read icon is tapped.
        TestBackend.await(() -> WordInfoLiveData.getInstance().getValue() != null);
        WordScreens.click(hub.findViewById(R.id.iv_followstudy));
        WordDetailActivity detail = WordScreens.open(WordDetailActivity.class, WordScreens.next(WordDetailActivity.class));
        assertEquals("cat", ((TextView) detail.findViewById(R.id.tv_word)).getText().toString());
        // "1/4" is the first of the unit's four words.
        assertEquals("1/4", ((TextView) detail.findViewById(R.id.word_tv_page)).getText().toString());

        WordScreens.click(detail.findViewById(R.id.word_tv_recording));
        // Recording starts at once, so the stop control is visible straight after the tap, before
        // any waiting.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.word_tv_stop_record_ll).getVisibility());
        WordScreens.speak(1500);
        WordScreens.click(detail.findViewById(R.id.word_tv_stop_record_ll));
        View stars = detail.findViewById(R.id.word_iv_star);
        // The stars show only after the upload has been scored, so the wordStudy record is read
        // after this wait.
        TestBackend.await(() -> stars.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.word_tv_recording).getVisibility());
        JsonObject study = WordScreens.records(user, "wordStudy").get(0);
        assertEquals(1011, study.get("englishWordsId").getAsInt());
        assertTrue(study.get("score").getAsInt() > 0);

        WordScreens.click(detail.findViewById(R.id.word_detail_btn_back));
        // The daily-task record is written after the back tap, not during it, hence the wait
        // before reading it.
        TestBackend.await(() -> !WordScreens.records(user, "dailyTask").isEmpty());
        JsonObject task = WordScreens.records(user, "dailyTask").get(0);
        assertEquals(6, task.get("dailyTaskType").getAsInt());
        // finishNum 1 counts the single word studied in this test.
        assertEquals(1, task.get("finishNum").getAsInt());
        assertTrue(detail.isFinishing());
    }
}
