package com.pelnotro.better.module_follow;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;

import backend.User;
import testsupport.TestBackend;

/** What the follow-reading tests share: a logged-in user with a microphone, routes, rows, clicks. */
final class FollowScreens {
    private FollowScreens() {
    }

    static User login() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowAudioRecord.setSource(new Voice());
        return TestBackend.loggedInUser();
    }

    /** The intent the app starts for this route with int extras (key, value, ...), as the home tiles open it. */
    static Intent route(String path, Object... intExtras) {
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        for (int i = 0; i < intExtras.length; i += 2) card.withInt((String) intExtras[i], (Integer) intExtras[i + 1]);
        card.navigation(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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

    /** The row at this position, once the list shows it. */
    static View item(RecyclerView list, int position) {
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An upward swipe over this view, delivered through its touch dispatch as a finger's would be. */
    static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2, h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 3 / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, h / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, h / 4, 0));
        TestBackend.await(() -> true);
    }

    static void click(View view) {
        view.performClick();
        TestBackend.await(() -> true);
    }

    /** Speaks into the microphone for this long (real time: the recorder runs on the real clock). */
    static void speak(long ms) {
        long end = System.currentTimeMillis() + ms;
        TestBackend.await(() -> System.currentTimeMillis() >= end);
    }

    static List<JsonObject> records(User u, String kind) {
        return TestBackend.start().state().records(u, kind);
    }

    /** A 300 Hz voice, loud enough to count as speech, speaking 300 ms and pausing 100 ms. */
    static final class Voice implements ShadowAudioRecord.AudioRecordSource {
        private long n;

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            for (int i = 0; i < size; i++, n++) {
                data[offset + i] = (short) ((n / 1600) % 4 == 3 ? 0 : 8000 * Math.sin(2 * Math.PI * 300 * n / 16000.0));
            }
            return size;
        }
    }
}
