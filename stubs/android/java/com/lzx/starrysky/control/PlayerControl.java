// Stand-in for StarrySky's PlayerControl (not served), got from StarrySky.with(): a play queue played through
// android.media.MediaPlayer. Each stage ("PLAYING", "PAUSE", "STOP", "IDEA" when the queue has played out, "ERROR")
// goes to the LiveData playbackState() and to the listeners; while playing it holds audio focus (changes go to the
// config's focus listener) and shows a notification that opens the config's activity, with previous/next buttons
// sending the app's broadcasts.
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
import com.lzx.basecode.FocusInfo;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.playback.PlaybackStage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerControl {
    public static final String ACTION_NEXT = "zjx_music_next_action";
    public static final String ACTION_PREVIOUS = "zjx_music_previous_action";
    private static final int NOTIFICATION_ID = 0x5717;

    private final MutableLiveData<PlaybackStage> stage = new MutableLiveData<>();
    private final Map<String, OnPlayerEventListener> listeners = new LinkedHashMap<>();
    private final List<SongInfo> queue = new ArrayList<>();
    private final AudioManager.OnAudioFocusChangeListener focusListener = this::onFocusChange;
    private int index = -1;
    private boolean loop;
    private MediaPlayer player;
    private boolean prepared;
    private long pendingSeek;
    private int bufferedPercent;

    /** Plays the list from the given index. */
    public void playMusic(List<SongInfo> songs, int startIndex) {
        queue.clear();
        queue.addAll(songs);
        play(Math.max(0, Math.min(startIndex, queue.size() - 1)));
    }

    /** Only the list mode (100) is used; isLoop starts the list again after its last song. */
    public void setRepeatMode(int repeatMode, boolean isLoop) {
        // repeatMode is ignored here, so every mode plays the list in order and loops only when
        // isLoop is true; StarrySky plays by the repeat mode it is given.
        loop = isLoop;
    }

    /** One per tag. */
    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        listeners.put(tag, listener);
    }

    public void clearPlayList() {
        queue.clear();
        index = -1;
    }

    /** The queue is let go too, so nothing is left to resume. */
    public void stopMusic() {
        release();
        cancelNotification();
        PlaybackStage st = new PlaybackStage("STOP", getNowPlayingSongInfo());
        clearPlayList();
        dispatch(st);
    }

    public void clearPlayerEventListener() {
        listeners.clear();
    }

    public LiveData<PlaybackStage> playbackState() {
        return stage;
    }

    /** Goes on playing a paused (or finished) song. */
    public void restoreMusic() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            onStarted();
        }
    }

    public void pauseMusic() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            dispatch("PAUSE");
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Null when nothing is chosen. */
    public SongInfo getNowPlayingSongInfo() {
        return index >= 0 && index < queue.size() ? queue.get(index) : null;
    }

    public List<SongInfo> getPlayList() {
        return new ArrayList<>(queue);
    }

    /** "" when nothing is chosen. */
    public String getNowPlayingSongId() {
        SongInfo song = getNowPlayingSongInfo();
        return song == null ? "" : song.getSongId();
    }

    /** In ms. */
    public long getPlayingPosition() {
        return player != null && prepared ? player.getCurrentPosition() : pendingSeek;
    }

    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public long getBufferedPosition() {
        // This is estimated from MediaPlayer's buffering percentage instead of a real buffered
        // position: 40% of a 200000 ms song gives 80000 ms.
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
        if (getNowPlayingSongInfo() == null) return;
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
            // The song's headData is not passed on, so the request goes out without those headers,
            // while StarrySky sends them with the request.
            player.setDataSource(getNowPlayingSongInfo().getSongUrl());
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
        Context ctx = StarrySky.context();
        if (ctx != null) {
            ((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE))
                    .requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            showNotification(ctx);
        }
        dispatch("PLAYING");
    }

    private void onFocusChange(int change) {
        // Losing focus neither pauses nor ducks this player; the change only reaches the config's
        // listener, mapped to -1 for a full loss, 0 for a transient loss and 1 for anything else
        // (ducking included). StarrySky's own focus handling acts on the player itself.
        if (StarrySky.config().focusChangeListener != null) {
            StarrySky.config().focusChangeListener.onAudioFocusChange(new FocusInfo(change == AudioManager.AUDIOFOCUS_LOSS ? -1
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
        Context ctx = StarrySky.context();
        if (ctx != null) {
            ((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
        }
    }

    private void dispatch(String name) {
        dispatch(new PlaybackStage(name, getNowPlayingSongInfo()));
    }

    private void dispatch(PlaybackStage st) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stage.setValue(st);
        } else {
            stage.postValue(st);
        }
        for (OnPlayerEventListener listener : new ArrayList<>(listeners.values())) {
            listener.onPlaybackStageChange(st);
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
        builder.setSmallIcon(android.R.drawable.ic_media_play).setContentTitle(getNowPlayingSongInfo().getSongName()).setContentText(getNowPlayingSongInfo().getArtist())
                .addAction(android.R.drawable.ic_media_previous, "previous", broadcast(ctx, ACTION_PREVIOUS))
                .addAction(android.R.drawable.ic_media_next, "next", broadcast(ctx, ACTION_NEXT));
        if (StarrySky.config().notificationConfig != null && StarrySky.config().notificationConfig.targetClass != null) {
            Intent open = new Intent().setClassName(ctx, StarrySky.config().notificationConfig.targetClass)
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
        Context ctx = StarrySky.context();
        if (ctx != null) {
            ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }
}
