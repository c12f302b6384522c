package com.pelnotro.learnbetter.module_main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import backend.User;
import testsupport.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        HomeLiveData.getInstance().setValue(null);
    }

    @Test
    public void withoutATokenTheAppOpensTheLoginPhonePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent login = LoginPages.next(LoginActivity.class);
        assertEquals(-1, login.getIntExtra("loginType", 0));
        assertTrue(main.isFinishing());
        LoginPages.page(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "showPhoneFragment");
    }

    @Test
    public void withATokenTheHomeScreenShowsTheUsersData() {
        User user = TestBackend.loggedInUser();
        user.medal = 10005;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await(() -> HomeLiveData.getInstance().getValue() != null);
        assertEquals("小明", ((TextView) main.findViewById(R.id.main_name_text)).getText().toString());
        // more than 9999 red flowers show as 9999 and a "+"
        assertEquals("9999", main.flowerText.getText().toString());
        assertTrue(main.addIconText.isShown());
        // the two home screens, found by their routes
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_home_vp)).getAdapter().getCount());
        // a new name or clock-in reward elsewhere (CountEvent) reloads the top bar
        user.nickname = "小红";
        EventBus.getDefault().post(new CountEvent(1));
        TestBackend.await(() -> "小红".equals(((TextView) main.findViewById(R.id.main_name_text)).getText().toString()));
    }
}
