// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer: only its log levels are used here
// (the native ijk engine is not available; playback goes through exo2.IjkExo2MediaPlayer).
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    public static final int IJK_LOG_DEBUG = 3;
    public static final int IJK_LOG_INFO = 4;
    public static final int IJK_LOG_WARN = 5;
    public static final int IJK_LOG_ERROR = 6;

    private IjkMediaPlayer() {
    }
}
