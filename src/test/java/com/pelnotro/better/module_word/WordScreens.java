package com.pelnotro.better.module_word;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.User;
import testsupport.TestBackend;

/** Drives the word screens as a user does: routes, list taps, a voice at the microphone. */
final class WordScreens {
    private WordScreens() {
    }

    /** The stand-in running, a logged-in user, recording allowed and a voice at the microphone. */
    static User login() {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowAudioRecord.setSource(new Voice());
        // the tap debouncer keeps the last tap time across tests, while each test's system clock starts anew
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        return TestBackend.loggedInUser();
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen as the system does (created, started, resumed); closeAll() ends it. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The controller of a screen open() started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> c : opened) if (c.get() == activity) return (ActivityController<T>) c;
        throw new AssertionError("not opened here");
    }

    /** Destroys the screens a test opened, so they stop observing the module's shared live data. */
    static void closeAll() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        opened.clear();
        UnitLiveData.getInstance().reset();
        WordInfoLiveData.getInstance().reset();
    }

    static BackendServer server() {
        return TestBackend.start();
    }

    /** The intent the app starts for this route, as the home tiles open it. */
    static Intent route(String path, String extraKey, String extra) {
        ARouter.getInstance().build(path).withString(extraKey, extra).navigation(RuntimeEnvironment.getApplication());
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, a while after the last one (the app ignores taps within 500 ms of each other on the system clock). */
    static void click(View view) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
        TestBackend.await(() -> true);
    }

    /** Waits this long in real time (recordings and timers run on the clock), idling the main looper. */
    static void speak(long ms) {
        long end = System.currentTimeMillis() + ms;
        TestBackend.await(() -> System.currentTimeMillis() >= end);
    }

    /** The user's records of one kind, as the stand-in keeps them. */
    static List<com.google.gson.JsonObject> records(User u, String kind) {
        return server().state().records(u, kind);
    }

    /** A steady 300 Hz voice, loud enough to count as speech. */
    static final class Voice implements ShadowAudioRecord.AudioRecordSource {
        private long n;

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            for (int i = 0; i < size; i++) data[offset + i] = sample();
            return size;
        }

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            for (int i = 0; i + 1 < size; i += 2) {
                short s = sample();
                data[offset + i] = (byte) s;
                data[offset + i + 1] = (byte) (s >> 8);
            }
            return size;
        }

        private short sample() {
            return (short) (8000 * Math.sin(2 * Math.PI * 300 * (n++) / 16000.0));
        }
    }
}
