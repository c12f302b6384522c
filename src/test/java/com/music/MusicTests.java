package com.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.lzx.starrysky.StarrySky;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import testsupport.TestBackend;

/** The audio tests' setup: every track lasts a minute; the services the screen starts run as the system runs them. */
final class MusicTests {
    static final int TRACK_MS = 60_000;
    private static final Map<Class<?>, ServiceController<?>> services = new HashMap<>();

    static void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        services.clear();
        // The player and the shared lists live for the process; each test starts from nothing playing.
        StarrySky.with().clearPlayList();
        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayerEventListener();
        MusicInfoLiveData.getInstance().clear();
        AllMusicLiveData.getInstance().clear();
        TestBackend.start();
    }

    /** The player screen as the home tile, my classes or a daily task opens it (extras type, from, specialAlbumId). */
    static ActivityController<MusicActivity> open(Intent extras) {
        ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class, extras).setup();
        runStartedServices();
        return screen;
    }

    /** Ends the services, as leaving the app would. */
    static void tearDown() {
        for (ServiceController<?> sc : services.values()) {
            sc.destroy();
        }
    }

    /** Creates (once) and starts each service the app asked for. */
    static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            Intent intent = i;
            ServiceController<?> sc = services.get(serviceClass(intent));
            if (sc == null) {
                sc = Robolectric.buildService(serviceClass(intent), intent).create();
                services.put(serviceClass(intent), sc);
            }
            sc.withIntent(intent).startCommand(0, 1);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the clock run on (10 ms a step) until the condition holds; answers from the stand-in arrive meanwhile. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the playing track run to its end. */
    static void playToEnd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StarrySky.with().getDuration() - StarrySky.with().getPlayingPosition() + 10));
    }

    static void playFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
