package com.pelnotro.better.module_textbook.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.app.UserPreferences;

import com.pelnotro.better.module_textbook.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import testsupport.TestBackend;

/** What the textbook tests share: a route's intent, the page loaded with the token, its JS bridge called as the page calls it. */
final class Pages {
    private Pages() {
    }

    /** The intent the app starts for this route with extras (key, String or int value, ...), as its starters write them. */
    static Intent route(String path, Object... extras) {
        Postcard card = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) card.withInt((String) extras[i], (Integer) extras[i + 1]);
            else card.withString((String) extras[i], (String) extras[i + 1]);
        }
        card.navigation(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app starts, which must be of this class. */
    static Intent next(Class<? extends Activity> type) {
        return next(type.getName());
    }

    static Intent next(String className) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(className, next == null ? null : next.getComponent().getClassName());
        return next;
    }

    static ShadowWebView web(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id));
    }

    static ShadowWebView web(Activity a) {
        return web(a, R.id.classify_wrong_practice_web);
    }

    /** The page shown is this URL, asked for with the user's token header. */
    static void loaded(Activity a, int id, String url) {
        assertEquals(url, web(a, id).getLastLoadedUrl());
        assertEquals(UserPreferences.getInstance().getToken(), web(a, id).getLastAdditionalHttpHeaders().get("token"));
    }

    static void loaded(Activity a, String url) {
        loaded(a, R.id.classify_wrong_practice_web, url);
    }

    /** The page calls the bridge's method (registered as "ZjxPadAndroidWebView") with this argument. */
    static void js(Activity a, String method, String arg) throws Exception {
        Object bridge = web(a).getJavascriptInterface("ZjxPadAndroidWebView");
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, arg);
        TestBackend.await(() -> true);
    }

    /** Taps the view; a second tap on one button waits out its 1 s click throttle first. */
    static void click(Activity a, int id, boolean again) throws InterruptedException {
        if (again) Thread.sleep(1100);
        a.findViewById(id).performClick();
        TestBackend.await(() -> true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
