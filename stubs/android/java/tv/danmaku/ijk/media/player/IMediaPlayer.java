// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer (the members this app calls).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;

public interface IMediaPlayer {
    /**
     * ijkplayer declares a checked IOException on setDataSource; this stub declares none.
     */
    void setDataSource(String path);

    void setDataSource(Context context, Uri uri);

    void prepareAsync();

    void start();

    void stop();

    void pause();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void reset();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
