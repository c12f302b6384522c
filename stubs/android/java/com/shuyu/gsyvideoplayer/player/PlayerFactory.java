// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.PlayerFactory: remembers the chosen kernel.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager = IjkPlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    /**
     * Gives back the stored class, or null after setPlayManager(null); GSYVideoPlayer's version
     * returns a new kernel instance and falls back to IjkPlayerManager.
     */
    public static Class<? extends IPlayerManager> getPlayManager() {
        return playManager;
    }
}
