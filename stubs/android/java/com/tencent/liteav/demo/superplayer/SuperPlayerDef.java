// Stand-in for the Tencent LiteAV SuperPlayer kit's com.tencent.liteav.demo.superplayer.SuperPlayerDef.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode { WINDOW, FULLSCREEN, FLOAT }

    public enum PlayerState { INIT, PLAYING, PAUSE, LOADING, END }
}
