package com.pelnotro.better.module_mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.dialog.LoadDialog;
import com.cybevia.android.lib_common.net.HttpManager;
import com.pelnotro.better.module_mine.view.MineActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestBackend;

/** What the personal-centre tests share: starting screens as the app does, waiting for texts, rows, dialogs. */
final class MineScreens {
    private MineScreens() {
    }

    /** The next activity the app starts (waiting for network answers), which must be of this class. */
    static Intent next(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return next[0];
    }

    /** The next activity the app starts, whose class has this simple name (another area's screen). */
    static Intent started(String simpleName) {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!next[0].getComponent().getClassName().endsWith("." + simpleName)) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return next[0];
    }

    /** The view of the first fragment of this class among the activity's fragments and their children. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        View[] found = new View[1];
        TestBackend.await(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null);
        return found[0];
    }

    private static View find(java.util.List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
            if (f.isAdded()) {
                View v = find(f.getChildFragmentManager().getFragments(), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The intent a route starts (as the app's ARouter calls do). */
    static Intent route(String path, Class<? extends Activity> type) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return next(type);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The personal centre opened on one tab, as MainActivity's avatar opens it with currentPosition. */
    static MineActivity mine(int tab) {
        return start(MineActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)
                .putExtra("currentPosition", tab));
    }

    /** Waits until the view with this id (in the activity or its newest dialog) shows this text. */
    static TextView text(Activity activity, int id, String expected) {
        TextView[] view = new TextView[1];
        TestBackend.await(() -> (view[0] = activity.findViewById(id)) != null && expected.equals(view[0].getText().toString()));
        return view[0];
    }

    /**
     * Waits until the screen has settled: no request out and no dialog showing. The personal-info tab needs it
     * before a tap: the profile it loads sets the gender box, whose listener posts the gender back, and the app
     * then shows its "修改成功" popup for 2 s.
     */
    static void settled() {
        okhttp3.Dispatcher requests = HttpManager.getInstance().client().dispatcher();
        TestBackend.await(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle() && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    static void click(View view) {
        view.performClick();
        TestBackend.await(() -> true);
    }

    /** Waits out the one-second throttle the app puts on its buttons (real time). */
    static void pastThrottle() {
        long end = System.currentTimeMillis() + 1100;
        TestBackend.await(() -> System.currentTimeMillis() >= end);
    }

    /** The dialog shown last, after it appeared (not the loading spinner that shows while a request is out). */
    static Dialog dialog() {
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof LoadDialog));
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** The fragment shown under this tag, once it is added. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, String tag) {
        Fragment[] f = new Fragment[1];
        TestBackend.await(() -> (f[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null && f[0].isAdded());
        return (T) f[0];
    }

    /** The list with this id once it holds at least n rows, laid out so its rows exist. */
    static RecyclerView rows(View root, int id, int n) {
        RecyclerView[] list = new RecyclerView[1];
        TestBackend.await(() -> (list[0] = root.findViewById(id)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() >= n);
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list[0].layout(0, 0, 1280, 4000);
        return list[0];
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
