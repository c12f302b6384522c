// Stand-in for StarrySky's SongInfo (com.lzx.basecode, not served by any registry), in the modified form the app
// calls: one track of a play queue (songId, songUrl, songName, songCover, artist, duration, headData), plus the
// app's own subtitle lines (setDubList/getDubList, the app's DubPartListBean).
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

    public void setSongId(String songId) { this.songId = songId; }
    public String getSongId() { return songId; }
    public void setSongUrl(String songUrl) { this.songUrl = songUrl; }
    public String getSongUrl() { return songUrl; }
    public void setSongName(String songName) { this.songName = songName; }
    public String getSongName() { return songName; }
    public void setSongCover(String songCover) { this.songCover = songCover; }
    public String getSongCover() { return songCover; }
    public void setArtist(String artist) { this.artist = artist; }
    public String getArtist() { return artist; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getDuration() { return duration; }
    public void setHeadData(HashMap<String, String> headData) { this.headData = headData == null ? new HashMap<>() : headData; }
    public HashMap<String, String> getHeadData() { return headData; }
    public void setDubList(List dubList) { this.dubList = dubList == null ? new ArrayList() : dubList; }
    public List getDubList() { return dubList; }
}
