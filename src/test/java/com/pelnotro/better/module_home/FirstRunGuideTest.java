/*
 * Drives the first-run flow on the pad screen. The main screen starts with the guide flag unset
 * and launches the mask activity. The mask's result sends the main screen on to two guide pages
 * laid over its window, and removing them leads to the gift dialog. The tests share the backend
 * state and the main looper through the helpers, so each step waits for its effect before the next
 * tap. A second test draws the mask's tips view several times and checks that it gains no extra
 * child.
 */
package com.pelnotro.better.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.cybevia.android.lib_common.livedata.MarkLiveData;
import com.pelnotro.better.module_home.view.MarkActivity;
import com.pelnotro.better.module_home.weight.TipsView;
import com.pelnotro.learnbetter.module_main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.TestBackend;

/** On the first visit the mask and the two guide pages show once, then the main screen goes on (step 4). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeTests.PAD)
public class FirstRunGuideTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loggedInUser();
        // The mark instance is reached through getInstance and kept between tests, so it is set
        // back to 0 before each one.
        MarkLiveData.getInstance().setValue(0);
    }

    @Test
    public void maskThenTwoGuidePagesShownOnce() {
        MainActivity main = HomeTests.startMain(false);
        Intent mark = HomeTests.nextStarted();
        assertEquals(MarkActivity.class.getName(), mark.getComponent().getClassName());
        // The mask is started with the highlight rectangle as an extra; the test only checks that
        // it is present.
        assertNotNull(mark.getParcelableExtra("rectF_math"));

        MarkActivity mask = Robolectric.buildActivity(MarkActivity.class, mark).setup().get();
        mask.findViewById(R.id.mark_parent).performClick();
        assertTrue(mask.isFinishing());
        // Robolectric does not pass results between activities by itself, so the mask's result
        // code is fed to the main screen by hand, with the same intent the mask was started with.
        shadowOf(main).receiveResult(mark, shadowOf(mask).getResultCode(), null);

        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        HomeTests.await(() -> decor.findViewById(R.id.home_guide_2_tv) != null);
        // By the time the first guide page shows, the stored counter is 1, the same value
        // startMain(true) writes to skip the mask.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE)
                .getInt("homeGuide", 0));
        // The guide layer is the decor view's last child, the topmost view over the content. One
        // tap on it moves from page 2 to page 3, and a second tap removes it.
        ViewGroup layer = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        layer.performClick();
        HomeTests.await(() -> decor.findViewById(R.id.home_guide_3_tv) != null);
        layer.performClick();
        // guide removed: MarkLiveData 2 takes the main screen on to its popup (step 4)
        HomeTests.await(() -> main.getSupportFragmentManager().findFragmentByTag("homeGiftDialog") != null);
        assertNull(decor.findViewById(R.id.home_guide_3_tv));

        // another first visit on this pad: no mask any more, straight on to step 4
        TestBackend.loggedInUser();
        // Drops intents started earlier, so the null check below sees only what the second main
        // screen starts.
        HomeTests.clearStarted();
        MainActivity again = HomeTests.startMain(false);
        HomeTests.await(() -> again.getSupportFragmentManager().findFragmentByTag("homeGiftDialog") != null);
        // Nothing was started this time: with the stored counter at 1, the mask does not show
        // again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void redrawingTheMaskKeepsOneGuideImage() {
        HomeTests.startMain(false);
        MarkActivity mask = Robolectric.buildActivity(MarkActivity.class, HomeTests.nextStarted()).setup().get();
        TipsView tips = mask.findViewById(R.id.making_tip);
        // A bitmap the size of the pad screen, 1280 by 800, gives draw a real canvas to paint on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888));
        tips.draw(canvas);
        tips.draw(canvas);
        tips.draw(canvas);
        // Three draws leave exactly one child view, so drawing does not add the guide image again
        // on each pass.
        assertEquals(1, tips.getChildCount());
    }
}
