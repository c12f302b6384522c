import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import testsupport.TestBackend;

/**
 * The README's start command (host's part only): the backend stand-in running and the base URL pointed at it, the
 * app started from its launcher as the pad starts it (no saved token), then target/start.png (a 1280x800 screenshot
 * of the activity and its open dialogs) and target/start-views.txt (class, id and text of each visible view).
 * Not a test of the app: it lives outside src/test and runs only with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartApp {
    static final int W = 1280, H = 800;

    @Test
    public void start() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // the launcher, then each activity the app goes on to start (e.g. login when there is no token)
        for (int i = 0; intent != null && i < 5; i++, intent = shadowOf(app).getNextStartedActivity()) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            settle();
        }
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
            }
        }
        File dir = new File(System.getProperty("basedir", "."), "target");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        try (PrintWriter views = new PrintWriter(new File(dir, "start-views.txt"), "UTF-8")) {
            views.println("# " + activity.getClass().getName());
            for (View root : roots) {
                boolean full = root == roots.get(0);
                root.measure(View.MeasureSpec.makeMeasureSpec(W, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(H, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                int save = canvas.save();
                canvas.translate((W - root.getWidth()) / 2f, (H - root.getHeight()) / 2f);
                root.draw(canvas);
                canvas.restoreToCount(save);
                dump(root, views);
            }
        }
        try (OutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + activity.getClass().getName() + " -> " + new File(dir, "start.png"));
    }

    /** Lets the app's first requests and socket messages arrive (they come in on OkHttp's threads). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    static void dump(View v, PrintWriter out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
        if (!id.isEmpty() || !text.isEmpty()) out.println(v.getClass().getName() + "\t" + id + "\t" + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
