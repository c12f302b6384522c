// Stand-in for the Tencent LiteAV SuperPlayer kit's SuperPlayerVideoId: a Tencent Cloud VOD file and its
// playback signature.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
