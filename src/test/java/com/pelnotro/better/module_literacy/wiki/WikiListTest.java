/*
 * Opens the knowledge video grid by its route and taps the second of at least three rows. It
 * checks that the next started intent carries that video's path and name. The video screen is then
 * built from that same intent, so it must start with those extras.
 */
package com.pelnotro.better.module_literacy.wiki;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.Screens;
import com.pelnotro.better.module_literacy.wiki.view.WikiListActivity;
import com.pelnotro.better.module_literacy.wiki.view.WikiVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestBackend;

/** 百科: the video grid and one video opened full screen. */
@RunWith(RobolectricTestRunner.class)
public class WikiListTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loggedInUser();
    }

    @Test
    public void aWikiVideoOpensFromTheGrid() {
        WikiListActivity wiki = Robolectric.buildActivity(WikiListActivity.class,
                Screens.route("/literacy/WikiListActivity", WikiListActivity.class)).setup().get();
        RecyclerView grid = Screens.rows(wiki, R.id.wiki_list_rv, 3);
        // Position 1 is the second row, and the path and name asserted below belong to it.
        Screens.clickRow(grid, 1);
        Intent open = Screens.next(WikiVideoActivity.class);
        assertEquals("http://res.edu-app.example/wiki/2.mp4", open.getStringExtra("wikiVideoPath"));
        assertEquals("月亮为什么会变", open.getStringExtra("wikiVideoName"));
        Robolectric.buildActivity(WikiVideoActivity.class, open).setup();
    }
}
