package com.pelnotro.better.module_literacy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.utils.ClickUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import testsupport.TestBackend;

/** Test-side helpers for the literacy screens: what the app starts next, dialogs by tag, list rows, page bridges. */
public final class Screens {
    private Screens() {
    }

    /** The next activity the app starts (waiting for network answers), which must be of this class. */
    public static Intent next(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return next[0];
    }

    /** Opens a route as the app's callers do (extras as key/value pairs) and returns the screen it starts. */
    public static Intent route(String path, Class<? extends Activity> type, Object... extras) {
        Postcard card = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                card.withInt((String) extras[i], (Integer) extras[i + 1]);
            } else {
                card.withString((String) extras[i], (String) extras[i + 1]);
            }
        }
        card.navigation(RuntimeEnvironment.getApplication());
        return next(type);
    }

    /** True once a fragment (dialog) shows under this tag. */
    public static boolean shows(FragmentActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded();
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, String tag) {
        TestBackend.await(() -> shows(activity, tag));
        @SuppressWarnings("unchecked")
        T f = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f;
    }

    /** The list's row views once the adapter has at least n items, laid out. */
    public static RecyclerView rows(Activity activity, int id, int n) {
        RecyclerView list = activity.findViewById(id);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1280, 2000);
        return list;
    }

    /** Clicks the view with this id inside row i of the list (after the screens' 500 ms double-tap guard). */
    public static void clickIn(RecyclerView list, int row, int id) {
        clickGuardOff();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        TestBackend.await(() -> true);
    }

    /**
     * ClickUtils keeps its last click time in a static field, which outlives a test while the
     * emulated clock starts again with each test: the guard is let go as if the last tap was long ago.
     */
    private static void clickGuardOff() {
        try {
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** Waits (letting the emulated clock run) until the condition holds. */
    public static void awaitRunning(java.util.function.BooleanSupplier condition) {
        TestBackend.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Clicks row i of the list (after the 500 ms double-tap guard). */
    public static void clickRow(RecyclerView list, int row) {
        clickGuardOff();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        TestBackend.await(() -> true);
    }

    /** Calls a method of the object the screen registered for the page's script, as the page would. */
    public static void js(View web, String name, String method, Object... args) {
        Object bridge = shadowOf((WebView) web).getJavascriptInterface(name);
        if (bridge == null) throw new AssertionError("no script interface " + name);
        String page = assetPage((WebView) web);
        if (page != null && !page.contains(name + "." + method + "(")) throw new AssertionError("the page never calls " + method);
        try {
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    m.invoke(bridge, args);
                    TestBackend.await(() -> true);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no method " + method);
    }

    /** The text of the app's own page (file:///android_asset/...) that the web view loaded last, else null. */
    public static String assetPage(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        if (url == null || !url.startsWith("file:///android_asset/")) return null;
        try (java.io.InputStream in = web.getContext().getAssets().open(url.substring("file:///android_asset/".length()))) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }
}
