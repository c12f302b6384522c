// Stand-in for GSYVideoPlayer's exo2 module tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer (ExoPlayer behind ijk's
// IMediaPlayer). It hands the work on to Android's own android.media.MediaPlayer; a source it cannot open is
// reported as IllegalArgumentException, which the callers catch.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkExo2MediaPlayer implements IMediaPlayer {
    protected final Context mAppContext;
    private MediaPlayer player;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;

    public IjkExo2MediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    private MediaPlayer player() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                if (preparedListener != null) preparedListener.onPrepared(this);
            });
            player.setOnCompletionListener(mp -> {
                if (completionListener != null) completionListener.onCompletion(this);
            });
        }
        return player;
    }

    @Override
    public void setDataSource(String path) {
        try {
            player().setDataSource(path);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot open " + path, e);
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        try {
            player().setDataSource(context, uri);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot open " + uri, e);
        }
    }

    @Override
    public void prepareAsync() {
        player().prepareAsync();
    }

    @Override
    public void start() {
        player().start();
    }

    @Override
    public void stop() {
        player().stop();
    }

    @Override
    public void pause() {
        player().pause();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public void reset() {
        player().reset();
    }

    /** Frees the engine; a later call builds a new one (the listeners stay). */
    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }
}
