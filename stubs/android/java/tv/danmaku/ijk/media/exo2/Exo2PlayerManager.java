// Stand-in for GSYVideoPlayer's exo2 module tv.danmaku.ijk.media.exo2.Exo2PlayerManager: the kernel named through
// PlayerFactory.setPlayManager (the video stand-in has one clock-driven kernel, see GSYVideoManager).
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
