/*
 * Walks the 专项识字 catalogue from its unit and chapter lists down to the tracing of one character,
 * then back up again. At each level the test checks one effect: the progress record, the daily
 * task count, the report of finished words and the catalogue's progress bar. One
 * ActivityController is kept so that the catalogue can be taken through a stop and a restart
 * before its progress is read again. The test ends by checking that a VIP chapter in the second
 * unit opens the buy dialog.
 */
package com.pelnotro.better.module_literacy.literacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.google.gson.JsonObject;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.Screens;
import com.pelnotro.better.module_literacy.literacy.view.LiteracyDirectoryActivity;
import com.pelnotro.better.module_literacy.literacy.view.LiteracyDirectoryDetailActivity;
import com.pelnotro.better.module_literacy.literacy.view.LiteracyDirectoryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.User;
import testsupport.TestBackend;

/** 专项识字: units and chapters, a chapter's characters, tracing one, the daily task. */
@RunWith(RobolectricTestRunner.class)
public class LiteracyDirectoryTest {
    private BackendServer server;
    private User user;

    @Before
    public void setUp() {
        server = TestBackend.start();
        user = TestBackend.loggedInUser();
    }

    @Test
    public void aFreeChapterIsStudiedAndAVipChapterIsRefused() {
        // Kept as a controller, not just the activity, because the catalogue's lifecycle is driven
        // again further down.
        ActivityController<LiteracyDirectoryActivity> opened = Robolectric.buildActivity(LiteracyDirectoryActivity.class,
                Screens.route("/literacy/LiteracyDirectoryActivity", LiteracyDirectoryActivity.class)).setup();
        LiteracyDirectoryActivity catalogue = opened.get();
        RecyclerView units = Screens.rows(catalogue, R.id.literacy_directory_unit_rv, 2);
        // Both lists are laid out here: chapters is clicked now, and units is clicked at the end.
        RecyclerView chapters = Screens.rows(catalogue, R.id.literacy_directory_value_rv, 2);
        Screens.clickIn(chapters, 0, R.id.item_literacy_directory_list_value_cl);

        LiteracyDirectoryListActivity words = Robolectric.buildActivity(LiteracyDirectoryListActivity.class,
                Screens.next(LiteracyDirectoryListActivity.class)).setup().get();
        // Row 1 of the chapter's three characters is the one traced; the radical check below
        // expects 人.
        Screens.clickIn(Screens.rows(words, R.id.literacy_directory_list_rv, 3), 1, R.id.item_literacy_text);

        LiteracyDirectoryDetailActivity detail = Robolectric.buildActivity(LiteracyDirectoryDetailActivity.class,
                Screens.next(LiteracyDirectoryDetailActivity.class)).setup().get();
        TestBackend.await(() -> "部首：人".equals(((TextView) detail.findViewById(R.id.literacy_directory_detail_radical)).getText().toString()));
        detail.findViewById(R.id.literacy_directory_detail_trace).performClick();
        DialogFragment pad = Screens.fragment(detail, "literacyDirectoryHandWritingPad");
        // Same bridge and argument shape as in the chapter test, sent to this screen's own pad
        // tag.
        Screens.js(pad.getView().findViewById(R.id.literacy_dialog_web), "LiteracyWriting", "JSFinishDrawing", "{\"character\":\"人\",\"totalMistakes\":0}");
        // This screen stores its progress as specialWordProgress, keyed by wordId 2.
        TestBackend.await(() -> server.state().record(user, "specialWordProgress", "wordId", "2") != null);

        // back: one finished character for daily task 1, then the list reports the word on leaving
        detail.findViewById(R.id.rl_back).performClick();
        // Awaited first and then fetched again to read its count, since record returns null until
        // the record exists.
        TestBackend.await(() -> server.state().record(user, "dailyTask", "dailyTaskType", "1") != null);
        JsonObject task = server.state().record(user, "dailyTask", "dailyTaskType", "1");
        // finishNum 1 means one character was finished in this run.
        assertEquals(1, task.get("finishNum").getAsInt());
        words.finish();
        TestBackend.await(() -> server.state().record(user, "finishSpecialWords", "words", "人") != null);

        // back on the catalogue: the chapter shows one of its three characters done
        opened.pause().stop().restart().start().resume();
        // The row is looked up again inside the await because the list may be rebound. If the
        // count is out of 100, one of three is about 33.3, which passes > 33, while an unchanged 0
        // fails.
        TestBackend.await(() -> ((SpringProgressView) Screens.rows(catalogue, R.id.literacy_directory_value_rv, 2)
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_literacy_directory_value_progress))
                .getCurrentCount() > 33);

        // unit 2 holds a VIP chapter, which a user without rights cannot open
        Screens.clickIn(units, 1, R.id.item_literacy_directory_unit_cl);
        // After the unit switch only one chapter row is awaited, and tapping it must not start an
        // activity.
        Screens.clickIn(Screens.rows(catalogue, R.id.literacy_directory_value_rv, 1), 0, R.id.item_literacy_directory_list_value_cl);
        // shows() runs pending fragment transactions first, so a dialog added by the click is
        // found without waiting.
        assertTrue(Screens.shows(catalogue, "literacyVipBuyTag"));
    }
}
