/*
 * Drives the 学认字 chapter screens against the in-test backend. Each test opens chapter 101 through
 * its route and waits for the character rows. It then clicks through to a detail screen, a dialog
 * or the search, and checks both the views and the records the backend kept for the logged-in
 * user. Tracing is never drawn: it is finished by calling the handwriting page's script interface,
 * as the page itself would.
 */
package com.pelnotro.better.module_literacy.literacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.Screens;
import com.pelnotro.better.module_literacy.literacy.view.LiteracyDetailActivity;
import com.pelnotro.better.module_literacy.literacy.view.LiteracyListActivity;
import com.pelnotro.better.module_literacy.literacy.view.LiteracySearchDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.User;
import testsupport.TestBackend;

/** 学认字: a chapter's characters, one character's detail and tracing, and the search. */
@RunWith(RobolectricTestRunner.class)
public class LiteracyChapterTest {
    /**
     * Reassigned before each test, so every test reads a backend started just for it through
     * server.state().
     */
    private BackendServer server;
    private User user;

    @Before
    public void setUp() {
        server = TestBackend.start();
        user = TestBackend.loggedInUser();
    }

    /**
     * The extras must stay an Integer and a String: Screens.route calls withInt for Integer values
     * and casts every other value to String, so a Long here would throw ClassCastException.
     */
    private LiteracyListActivity openChapter() {
        return Robolectric.buildActivity(LiteracyListActivity.class, Screens.route("/literacy/LiteracyListActivity",
                LiteracyListActivity.class, "chapterId", 101, "chapterName", "1 天地人")).setup().get();
    }

    /**
     * Blocks the test thread in real time; the emulated clock that ShadowLooper.idleMainLooper
     * moves is not advanced by this.
     */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Casts to TextView, so the id must name a text view; an id missing from the layout gives a
     * NullPointerException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aTracedCharacterIsSavedAndReportedWhenTheChapterCloses() {
        LiteracyListActivity list = openChapter();
        // At least three rows are awaited because the click below uses adapter position 2, and
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        RecyclerView recognized = Screens.rows(list, R.id.literacy_list_recognized_word_rv, 3);
        assertEquals("5", text(list, R.id.literacy_list_title_count));
        Screens.clickIn(recognized, 2, R.id.item_literacy_text);

        // Robolectric only records the started intent, so the detail activity is built from it by
        // hand.
        LiteracyDetailActivity detail = Robolectric.buildActivity(LiteracyDetailActivity.class,
                Screens.next(LiteracyDetailActivity.class)).setup().get();
        // The radical text is awaited rather than asserted at once, since it is only filled in
        // after the screen has loaded the character.
        TestBackend.await(() -> "部首：大".equals(text(detail, R.id.literacy_detail_radical)));
        assertEquals("横、撇、捺", text(detail, R.id.literacy_detail_stroke_order_value));
        assertEquals("file:///android_asset/web/LiteracyDetailsShow.html",
                org.robolectric.Shadows.shadowOf((WebView) detail.findViewById(R.id.literacy_detail_web)).getLastLoadedUrl());

        // The trace button is expected to add a dialog under the tag literacyHandWritingPad, which
        // Screens.fragment waits for.
        detail.findViewById(R.id.literacy_detail_trace).performClick();
        DialogFragment pad = Screens.fragment(detail, "literacyHandWritingPad");
        // The argument is one JSON string with the traced character and a mistake count of zero;
        // Screens.js also checks that the pad's loaded asset page really contains the call
        // LiteracyWriting.JSFinishDrawing(.
        Screens.js(pad.getView().findViewById(R.id.literacy_dialog_web), "LiteracyWriting", "JSFinishDrawing", "{\"character\":\"大\",\"totalMistakes\":0}");
        // The finished tracing has to reach the backend as a wordProgress record with wordId 3 for
        // this user; record returns null until it exists.
        TestBackend.await(() -> server.state().record(user, "wordProgress", "wordId", "3") != null);

        // back on the list the word counts as learnt and is reported on leaving
        detail.finish();
        // Lets the detail's finish run before the list is closed, so the two screens leave in the
        // order a user would go.
        TestBackend.await(() -> true);
        list.finish();
        // The behaviorShizi record carrying 大 must appear once the list closes; the list's
        // finishing state is only checked after it.
        TestBackend.await(() -> server.state().record(user, "behaviorShizi", "words", "大") != null);
        TestBackend.await(list::isFinishing);
    }

    @Test
    public void searchOpensAFreeCharacterAndRefusesAnEmptyKeyAndAVipOne() {
        LiteracyListActivity list = openChapter();
        Screens.rows(list, R.id.literacy_list_recognized_word_rv, 3);
        View results = list.findViewById(R.id.literacy_list_search_result_cl);

        EditText key = list.findViewById(R.id.literacy_list_search_et);
        // With the search field still empty, the click must leave the results panel GONE.
        list.findViewById(R.id.literacy_list_search_rtv).performClick();
        TestBackend.await(() -> true);
        assertEquals(View.GONE, results.getVisibility());
        pause(1100); // the button takes one click a second

        // Two characters as the key; at least two result rows are awaited below.
        key.setText("大日");
        list.findViewById(R.id.literacy_list_search_rtv).performClick();
        RecyclerView found = Screens.rows(list, R.id.literacy_list_search_rv, 2);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Tapping practice on result row 1 opens the literacyPermissionPad dialog instead of a
        // screen.
        Screens.clickIn(found, 1, R.id.item_literacy_list_search_to_practice);
        assertTrue(Screens.shows(list, "literacyPermissionPad"));

        // Result row 0 is the free character, so this tap starts LiteracySearchDetailsActivity.
        Screens.clickIn(found, 0, R.id.item_literacy_list_search_to_practice);
        LiteracySearchDetailsActivity detail = Robolectric.buildActivity(LiteracySearchDetailsActivity.class,
                Screens.next(LiteracySearchDetailsActivity.class)).setup().get();
        TestBackend.await(() -> "部首：大".equals(text(detail, R.id.literacy_detail_radical)));
        detail.findViewById(R.id.literacy_detail_trace).performClick();
        // The search detail's trace uses its own dialog tag, literacySearchWriting, not the
        // chapter detail's tag.
        assertNotNull(Screens.fragment(detail, "literacySearchWriting"));

        key.setText(""); // clearing the search brings the chapter's characters back
        // isShown also looks at every ancestor, so this checks what is really visible in the view
        // tree.
        assertTrue(list.findViewById(R.id.literacy_list_recognized_word_rv).isShown() && !results.isShown());
    }

    @Test
    public void aCharacterNotFoundCanBeSubmitted() {
        LiteracyListActivity list = openChapter();
        Screens.rows(list, R.id.literacy_list_recognized_word_rv, 3);
        ((EditText) list.findViewById(R.id.literacy_list_search_et)).setText("龙");
        // The single character 龙 is expected to find nothing, which brings up the submit panel
        // awaited below.
        list.findViewById(R.id.literacy_list_search_rtv).performClick();
        View submit = list.findViewById(R.id.literacy_list_search_submit_iv);
        TestBackend.await(() -> list.findViewById(R.id.literacy_list_search_submit_cl).getVisibility() == View.VISIBLE);
        submit.performClick();
        // Submitting sends a wordFeedback record whose keyWord is the searched text.
        TestBackend.await(() -> server.state().record(user, "wordFeedback", "keyWord", "龙") != null);
        // Once the feedback is sent, the submit icon must no longer be clickable.
        TestBackend.await(() -> !submit.isClickable());
    }
}
