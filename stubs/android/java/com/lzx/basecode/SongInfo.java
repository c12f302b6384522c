// Stand-in for StarrySky's SongInfo (com.lzx.basecode, not served by any registry), in the modified form the app
// calls under obfuscated names: one track of a play queue. Setters/getters: c/j songId, e(String) songUrl,
// d/k songName, b/i songCover, a(String)/a() artist, a(long)/e() duration, a(HashMap)/f() headData,
// a(List)/d() subtitle lines (the app's DubPartListBean).
package com.lzx.basecode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SongInfo {
    private String songId = "";
    private String songUrl = "";
    private String songName = "";
    private String songCover = "";
    private String artist = "";
    private long duration;
    private HashMap<String, String> headData = new HashMap<>();
    private List dubList = new ArrayList();

    public void c(String songId) { this.songId = songId; }
    public String j() { return songId; }
    public String getSongId() { return songId; }
    public void e(String songUrl) { this.songUrl = songUrl; }
    public String getSongUrl() { return songUrl; }
    public void d(String songName) { this.songName = songName; }
    public String k() { return songName; }
    public void b(String songCover) { this.songCover = songCover; }
    public String i() { return songCover; }
    public void a(String artist) { this.artist = artist; }
    public String a() { return artist; }
    public void a(long duration) { this.duration = duration; }
    public long e() { return duration; }
    public void a(HashMap<String, String> headData) { this.headData = headData == null ? new HashMap<>() : headData; }
    public HashMap<String, String> f() { return headData; }
    public void a(List dubList) { this.dubList = dubList == null ? new ArrayList() : dubList; }
    public List d() { return dubList; }
}
