/*
 * Opens the picture-book list of topic 2, taps the first book and checks the book's page counter.
 * The counter must read 01/03 once the pages load, and 03/03 after the pager jumps to its third
 * page. The counter counts from 1 and shows two digits, so pager item 2 reads 03.
 */
package com.pelnotro.better.module_literacy.special;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.Screens;
import com.pelnotro.better.module_literacy.special.view.SpecialBookDetailActivity;
import com.pelnotro.better.module_literacy.special.view.SpecialPictureBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestBackend;

/** 绘本专题: the book list, a book's pages, the end-of-book dialog. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPictureBookTest {

    /**
     * A fresh backend and a fresh logged-in user before each test.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loggedInUser();
    }

    @Test
    public void aBookIsReadPageByPage() {
        SpecialPictureBookActivity books = Robolectric.buildActivity(SpecialPictureBookActivity.class,
                Screens.route("/literacy/SpecialPictureBookActivity", SpecialPictureBookActivity.class, "specialTopicId", 2)).setup().get();
        RecyclerView list = Screens.rows(books, R.id.special_book_list_rv, 2);
        // clickRow clears the click guard and taps the whole row, not a view inside it.
        Screens.clickRow(list, 0);

        SpecialBookDetailActivity book = Robolectric.buildActivity(SpecialBookDetailActivity.class,
                Screens.next(SpecialBookDetailActivity.class)).setup().get();
        TextView number = book.findViewById(R.id.special_book_detail_num_tv);
        TestBackend.await(() -> "01/03".equals(number.getText().toString()));
        ViewPager pages = book.findViewById(R.id.special_book_detail_vp);
        // Item 2 is the third page; the pager jumps there without a swipe.
        pages.setCurrentItem(2);
        // Lets the page change reach the counter before it is read.
        TestBackend.await(() -> true);
        assertEquals("03/03", number.getText().toString());
    }
}
