// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.IPlayerManager: the kind of a playback kernel.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
