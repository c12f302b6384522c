/*
 * Drives MainActivity under Robolectric against the test backend server. Each test starts from
 * setUp, which points the app at that server and clears the shared home data. Without a stored
 * token, the launcher must hand off to LoginActivity and close. With a token, the home screen
 * fills from the network, and a CountEvent on the EventBus must make it fetch again. A tap on the
 * avatar must start the personal centre while the home screen stays open.
 */
package com.pelnotro.learnbetter.module_main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.event.a.CountEvent;
import com.cybevia.android.lib_common.livedata.HomeLiveData;
import com.pelnotro.learnbetter.module_main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // HomeLiveData is a singleton that outlives a single test. Clearing its value stops data
        // from an earlier test from satisfying the wait in the token test before this test's
        // answer arrives.
        HomeLiveData.getInstance().setValue(null);
    }

    @Test
    public void withoutATokenTheAppOpensTheLoginPhonePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent login = LoginPages.next(LoginActivity.class);
        // The default of 0 differs from the expected -1, so a missing extra fails the check
        // instead of passing it.
        assertEquals(-1, login.getIntExtra("loginType", 0));
        assertTrue(main.isFinishing());
        // page returns only once the fragment is added and has a view, so this waits up to ten
        // seconds for the phone page.
        LoginPages.page(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "showPhoneFragment");
    }

    @Test
    public void withATokenTheHomeScreenShowsTheUsersData() {
        User user = TestBackend.loggedInUser();
        // 10005 is above 9999, so it exercises the capped display checked below.
        user.medal = 10005;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home data arrives on network threads, so the top bar is read only after HomeLiveData
        // has been set.
        TestBackend.await(() -> HomeLiveData.getInstance().getValue() != null);
        assertEquals("小明", ((TextView) main.findViewById(R.id.main_name_text)).getText().toString());
        // more than 9999 red flowers show as 9999 and a "+"
        assertEquals("9999", main.flowerText.getText().toString());
        assertTrue(main.addIconText.isShown());
        // the two home screens, found by their routes
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_home_vp)).getAdapter().getCount());
        // a new name or clock-in reward elsewhere (CountEvent) reloads the top bar
        user.nickname = "小红";
        // The server's user is renamed before the event is posted, so only a real reload can
        // produce the new name; without one, the wait below times out after ten seconds.
        EventBus.getDefault().post(new CountEvent(1));
        TestBackend.await(() -> "小红".equals(((TextView) main.findViewById(R.id.main_name_text)).getText().toString()));
    }

    @Test
    public void aTapOnTheAvatarOpensThePersonalCentre() {
        TestBackend.loggedInUser();
        // commit writes synchronously, so the value is in place before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide", 0).edit().putInt("homeGuide", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View avatar = main.findViewById(R.id.main_avatar_img);
        int[] at = new int[2];
        avatar.getLocationInWindow(at);
        // The centre of the avatar in window coordinates: its top-left corner from
        // getLocationInWindow plus half its width and height.
        float x = at[0] + avatar.getWidth() / 2f, y = at[1] + avatar.getHeight() / 2f;
        // through the decor view, so whatever lies over the avatar gets the tap
        long now = SystemClock.uptimeMillis();
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down event's down time and comes 50 ms later, so the pair forms
        // one tap.
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The target is compared as a class name string, so the test needs no reference to that
        // class.
        assertEquals("com.pelnotro.better.module_mine.view.MineActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Unlike the start without a token, the home screen must stay open behind the personal
        // centre.
        assertFalse(main.isFinishing());
    }
}
