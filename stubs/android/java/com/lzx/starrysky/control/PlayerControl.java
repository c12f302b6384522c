// Stand-in for StarrySky's PlayerControl (not served), called as g.h().x() under obfuscated names and as
// StarrySky.with() under plain ones: a play queue played through android.media.MediaPlayer. Each stage
// ("PLAYING", "PAUSE", "STOP", "IDEA" when the queue has played out, "ERROR") goes to the LiveData h() and to the
// listeners; while playing it holds audio focus (changes go to the config's global listener) and shows a
// notification that opens the config's activity, with previous/next buttons sending the app's broadcasts.
package com.lzx.starrysky.control;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lzx.basecode.SongInfo;
import com.lzx.basecode.e;
import com.lzx.starrysky.c_2;
import com.lzx.starrysky.g;
import com.lzx.starrysky.playback.PlaybackStage;
import com.lzx.starrysky.playback.o;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerControl {
    public static final String ACTION_NEXT = "zjx_music_next_action";
    public static final String ACTION_PREVIOUS = "zjx_music_previous_action";
    private static final int NOTIFICATION_ID = 0x5717;

    private final MutableLiveData<o> stage = new MutableLiveData<>();
    private final Map<String, c_2> listeners = new LinkedHashMap<>();
    private final List<SongInfo> queue = new ArrayList<>();
    private final AudioManager.OnAudioFocusChangeListener focusListener = this::onFocusChange;
    private int index = -1;
    private boolean loop;
    private MediaPlayer player;
    private boolean prepared;
    private long pendingSeek;
    private int bufferedPercent;

    /** playMusic: plays the list from the given index. */
    public void a(List<SongInfo> songs, int startIndex) {
        queue.clear();
        queue.addAll(songs);
        play(Math.max(0, Math.min(startIndex, queue.size() - 1)));
    }

    /** setRepeatMode: only the list mode (100) is used; isLoop starts the list again after its last song. */
    public void a(int repeatMode, boolean isLoop) {
        loop = isLoop;
    }

    /** addPlayerEventListener, one per tag. */
    public void a(c_2 listener, String tag) {
        listeners.put(tag, listener);
    }

    /** clearPlayList. */
    public void a() {
        queue.clear();
        index = -1;
    }

    /** stopMusic: the queue is let go too, so nothing is left to resume. */
    public void d() {
        release();
        cancelNotification();
        o st = new o("STOP", j());
        a();
        dispatch(st);
    }

    public void stopMusic() {
        d();
    }

    /** removeAllPlayerEventListeners. */
    public void r() {
        listeners.clear();
    }

    /** playbackState. */
    public LiveData<o> h() {
        return stage;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LiveData<PlaybackStage> playbackState() {
        return (LiveData) stage;
    }

    /** restoreMusic: goes on playing a paused (or finished) song. */
    public void i() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            onStarted();
        }
    }

    public void restoreMusic() {
        i();
    }

    /** pauseMusic. */
    public void k() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            dispatch("PAUSE");
        }
    }

    public void pauseMusic() {
        k();
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** getNowPlayingSongInfo, null when nothing is chosen. */
    public SongInfo j() {
        return index >= 0 && index < queue.size() ? queue.get(index) : null;
    }

    /** getPlayList. */
    public List<SongInfo> p() {
        return new ArrayList<>(queue);
    }

    /** getNowPlayingSongId, "" when nothing is chosen. */
    public String q() {
        SongInfo song = j();
        return song == null ? "" : song.j();
    }

    /** getPlayingPosition in ms. */
    public long y() {
        return player != null && prepared ? player.getCurrentPosition() : pendingSeek;
    }

    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    /** Seeks now, or once the song is prepared. */
    public void seekTo(long ms) {
        if (player != null && prepared) {
            player.seekTo((int) ms);
        } else {
            pendingSeek = ms;
        }
    }

    private void play(int i) {
        release();
        index = i;
        if (j() == null) return;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (pendingSeek > 0) mp.seekTo((int) pendingSeek);
            pendingSeek = 0;
            mp.start();
            onStarted();
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        player.setOnCompletionListener(mp -> onCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            dispatch("ERROR");
            return true;
        });
        try {
            player.setDataSource(j().getSongUrl());
            player.prepareAsync();
        } catch (Exception ex) {
            release();
            dispatch("ERROR");
        }
    }

    private void onCompletion() {
        if (index < queue.size() - 1) {
            play(index + 1);
        } else if (loop && !queue.isEmpty()) {
            play(0);
        } else {
            abandonFocus();
            dispatch("IDEA");
        }
    }

    private void onStarted() {
        Context ctx = g.context();
        if (ctx != null) {
            ((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE))
                    .requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            showNotification(ctx);
        }
        dispatch("PLAYING");
    }

    private void onFocusChange(int change) {
        if (g.config().globalListener != null) {
            g.config().globalListener.a(new e(change == AudioManager.AUDIOFOCUS_LOSS ? -1
                    : change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ? 0 : 1));
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        bufferedPercent = 0;
        abandonFocus();
    }

    private void abandonFocus() {
        Context ctx = g.context();
        if (ctx != null) {
            ((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
        }
    }

    private void dispatch(String name) {
        dispatch(new o(name, j()));
    }

    private void dispatch(o st) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stage.setValue(st);
        } else {
            stage.postValue(st);
        }
        for (c_2 listener : new ArrayList<>(listeners.values())) {
            listener.a(st);
        }
    }

    private void showNotification(Context ctx) {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("starrysky", "music", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(ctx, "starrysky");
        } else {
            builder = new Notification.Builder(ctx);
        }
        builder.setSmallIcon(android.R.drawable.ic_media_play).setContentTitle(j().k()).setContentText(j().a())
                .addAction(android.R.drawable.ic_media_previous, "previous", broadcast(ctx, ACTION_PREVIOUS))
                .addAction(android.R.drawable.ic_media_next, "next", broadcast(ctx, ACTION_NEXT));
        if (g.config().notificationConfig != null && g.config().notificationConfig.targetClass != null) {
            Intent open = new Intent().setClassName(ctx, g.config().notificationConfig.targetClass)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(ctx, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        nm.notify(NOTIFICATION_ID, builder.build());
    }

    private static PendingIntent broadcast(Context ctx, String action) {
        Intent intent = new Intent(action).setPackage(ctx.getPackageName());
        return PendingIntent.getBroadcast(ctx, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private void cancelNotification() {
        Context ctx = g.context();
        if (ctx != null) {
            ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }
}
