/*
 * Checks the picture quiz reached from the unit list and the unit hub. Answering one word
 * correctly writes a wordStudy record and changes the unit's learning rate on the list, and a
 * locked unit only shows the purchase dialog. The quiz's options come from the unit's words, and
 * the fourth option is hidden when the unit has three. The hub fills the shared WordInfoLiveData,
 * which the later screens use, so tearDown's closeAll resets it between tests. option() finds
 * which of the four option views shows a given word.
 */
package com.pelnotro.better.module_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;
import com.pelnotro.better.module_word.view.ChooseWordsActivity;
import com.pelnotro.better.module_word.view.ClassificationWordActivity;
import com.pelnotro.better.module_word.view.WordActivity;
import com.pelnotro.better.module_word.view.WordListActivity;
import com.pelnotro.better.module_word.view.adapter.WordListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class WordPracticeTest {
    private User user;

    @Before
    public void setUp() {
        user = WordScreens.login();
    }

    @After
    public void tearDown() {
        WordScreens.closeAll();
    }

    /** Units → unit hub (progress, words) → picture quiz; the answer is recorded and the unit's progress grows. */
    @Test
    public void aWordAnsweredInThePictureQuizShowsUpInTheUnitsProgress() {
        // the follow-read of unit 2 is done (progress 2), so the picture quiz is open
        JsonObject done = new JsonObject();
        // A wordStudy record is seeded into the backend before any screen opens, so unit 102's
        // follow-read already counts as done with progress 2.
        done.addProperty("type", "1");
        done.addProperty("unitId", 102);
        done.addProperty("englishWordsId", 1025);
        done.addProperty("progress", 2);
        WordScreens.records(user, "wordStudy").add(done);

        WordListActivity list = WordScreens.open(WordListActivity.class, WordScreens.route("/word/WordListActivity", "from", "home"));
        RecyclerView units = list.findViewById(R.id.rv_wordlist);
        WordScreens.click(WordScreens.item(units, 1));
        ClassificationWordActivity hub = WordScreens.open(ClassificationWordActivity.class, WordScreens.next(ClassificationWordActivity.class));
        TestBackend.await(() -> WordInfoLiveData.getInstance().getValue() != null);
        // The unit has five words, which matches the "1/5" page shown in the quiz.
        assertEquals(5, WordInfoLiveData.getInstance().getValue().size());
        // the unit's practice progress (a separate answer) has come: the picture quiz's icon is the open one
        ImageView quizIcon = hub.findViewById(R.id.iv_chooseword);
        // Compares the resource the icon's drawable was built from; the icon switches to
        // icon_chooseword_nor only once the progress answer arrives, so the wait ends then.
        TestBackend.await(() -> shadowOf(quizIcon.getDrawable()).getCreatedFromResId() == R.drawable.icon_chooseword_nor);

        WordScreens.click(quizIcon);
        Intent quiz = WordScreens.next(ChooseWordsActivity.class);
        assertEquals(0, quiz.getIntExtra("currentWordId", -1)); // no word answered yet: the quiz starts at the first
        ChooseWordsActivity choose = WordScreens.open(ChooseWordsActivity.class, quiz);
        assertEquals("1/5", ((TextView) choose.findViewById(R.id.choose_words_page)).getText().toString());
        // option() returns the index, 0 to 3, of the view showing "red", and that index picks the
        // matching view id; if "red" is on the third option, right is 2 and choose_words_options3
        // is tapped.
        int right = option(choose, "red");
        WordScreens.click(choose.findViewById(new int[]{R.id.choose_words_options1, R.id.choose_words_options2,
                R.id.choose_words_options3, R.id.choose_words_options4}[right]));
        // The answer is the second wordStudy record, after the seeded one, so the wait is for a
        // size of 2.
        TestBackend.await(() -> WordScreens.records(user, "wordStudy").size() == 2);
        JsonObject answer = WordScreens.records(user, "wordStudy").get(1);
        // rightWrong 1 marks the answer as correct for word 1021.
        assertEquals(1, answer.get("rightWrong").getAsInt());
        assertEquals(1021, answer.get("englishWordsId").getAsInt());

        WordScreens.controller(list).pause().stop().restart().resume(); // back from the unit hub
        // The learning rate is a string and is compared as one; it changes only after the list
        // reloads on resume, so the check waits.
        TestBackend.await(() -> ((WordListAdapter) units.getAdapter()).getData().get(1).getLearningRate().equals("0.2"));
    }

    /** A locked unit shows the rights dialog and opens nothing. */
    @Test
    public void aLockedUnitIsRefused() {
        WordListActivity list = WordScreens.open(WordListActivity.class, null);
        RecyclerView units = list.findViewById(R.id.rv_wordlist);
        // Row 2 is locked for this user; the tap adds the purchase dialog fragment tagged
        // wordVipBuyTag.
        WordScreens.click(WordScreens.item(units, 2));
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag("wordVipBuyTag"));
        // Nothing was started: the shadow application has no pending activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A unit of exactly four words (opened from /word/WordActivity): the other three are the options, labelled A to D. */
    @Test
    public void aUnitOfFourWordsGivesFourOptions() {
        WordListActivity list = WordScreens.open(WordListActivity.class, null);
        WordScreens.click(WordScreens.item(list.findViewById(R.id.rv_wordlist), 0));
        WordScreens.open(ClassificationWordActivity.class, WordScreens.next(ClassificationWordActivity.class));
        TestBackend.await(() -> WordInfoLiveData.getInstance().getValue() != null);
        // The wait above makes sure WordInfoLiveData holds the unit's words before WordActivity
        // opens through its route.
        WordActivity word = WordScreens.open(WordActivity.class, WordScreens.route("/word/WordActivity", "from", "test"));
        WordScreens.click(word.findViewById(R.id.word_choose_button));
        ChooseWordsActivity choose = WordScreens.open(ChooseWordsActivity.class, WordScreens.next(ChooseWordsActivity.class));
        Set<String> options = new HashSet<>();
        String keys = "";
        // Each option's word goes into a set, so the shuffle order doesn't matter, while the key
        // labels are joined in view order so that "ABCD" checks the labelling.
        for (int id : new int[]{R.id.choose_words_options1, R.id.choose_words_options2, R.id.choose_words_options3, R.id.choose_words_options4}) {
            options.add(((TextView) choose.findViewById(id).findViewById(R.id.item_choose_words_options_value)).getText().toString());
            keys += ((TextView) choose.findViewById(id).findViewById(R.id.item_choose_words_options_key)).getText();
        }
        assertEquals(new HashSet<>(List.of("cat", "dog", "bird", "fish")), options);
        assertEquals("ABCD", keys);
    }

    /** A unit of three words: the other two and the word itself are the options; the fourth option is hidden. */
    @Test
    public void aUnitOfThreeWordsGivesThreeOptions() {
        WordListActivity list = WordScreens.open(WordListActivity.class, null);
        WordScreens.click(WordScreens.item(list.findViewById(R.id.rv_wordlist), 0));
        WordScreens.open(ClassificationWordActivity.class, WordScreens.next(ClassificationWordActivity.class));
        TestBackend.await(() -> WordInfoLiveData.getInstance().getValue() != null);
        // Trims the shared live data to the first three words; the subList is copied into a new
        // ArrayList so the stored value doesn't reference the old list.
        WordInfoLiveData.getInstance().setValue(new ArrayList<>(WordInfoLiveData.getInstance().getValue().subList(0, 3)));
        WordActivity word = WordScreens.open(WordActivity.class, WordScreens.route("/word/WordActivity", "from", "test"));
        WordScreens.click(word.findViewById(R.id.word_choose_button));
        ChooseWordsActivity choose = WordScreens.open(ChooseWordsActivity.class, WordScreens.next(ChooseWordsActivity.class));
        assertEquals("1/3", ((TextView) choose.findViewById(R.id.choose_words_page)).getText().toString());
        Set<String> options = new HashSet<>();
        for (int id : new int[]{R.id.choose_words_options1, R.id.choose_words_options2, R.id.choose_words_options3}) {
            options.add(((TextView) choose.findViewById(id).findViewById(R.id.item_choose_words_options_value)).getText().toString());
        }
        assertEquals(new HashSet<>(List.of("cat", "dog", "bird")), options);
        // With three words only three options are filled; the fourth view is GONE, not just empty.
        assertEquals(View.GONE, choose.findViewById(R.id.choose_words_options4).getVisibility());
    }

    /**
     * Returns the index of the first option view whose value text equals word; if no option shows
     * it, an AssertionError naming the word fails the test.
     */
    private static int option(ChooseWordsActivity choose, String word) {
        int[] ids = {R.id.choose_words_options1, R.id.choose_words_options2, R.id.choose_words_options3, R.id.choose_words_options4};
        for (int i = 0; i < ids.length; i++) {
            TextView v = choose.findViewById(ids[i]).findViewById(R.id.item_choose_words_options_value);
            if (word.equals(v.getText().toString())) return i;
        }
        throw new AssertionError("no option " + word);
    }
}
