/*
 * Plain mutable holder for one playlist entry. songListId identifies the entry, listId and
 * listName its parent unit or album, and songInfos the tracks handed to the player; converters
 * fill it and the services and listeners read it back.
 */
package com.music.bean;

import com.lzx.basecode.SongInfo;

import java.util.List;

/**
 * 一个播放列表（类型1：一课；类型2：专辑里的一集），及其所属单元、权益状态和播放记录。
 */
public class MusicListBean {
    private int songListId;
    private String songListName;
    private String songListCover;
    private int listId;
    private String listName;
    /**
     * SpecialDataConverter always writes 2 here, and SpecialPlayListener auto-advances only beans
     * whose type is 2.
     */
    private int type;
    private List<SongInfo> songInfos;
    /**
     * SpecialDataConverter sets this to 1, and recordId to the entry's own songListId, when it
     * picks the entry from saved progress.
     */
    private int hasRecord;
    private int recordId;
    /**
     * Saved playback position, parsed with StringUtils.toLong from the detail data's seconds
     * field.
     */
    private long seconds;
    /**
     * SpecialDataConverter treats an entry as playable when either userVipStatus or visitStatus
     * equals 1.
     */
    private int userVipStatus;
    private int visitStatus;

    public int getSongListId() { return songListId; }
    public void setSongListId(int songListId) { this.songListId = songListId; }
    public String getSongListName() { return songListName; }
    public void setSongListName(String songListName) { this.songListName = songListName; }
    public String getSongListCover() { return songListCover; }
    public void setSongListCover(String songListCover) { this.songListCover = songListCover; }
    public int getListId() { return listId; }
    public void setListId(int listId) { this.listId = listId; }
    public String getListName() { return listName; }
    public void setListName(String listName) { this.listName = listName; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List<SongInfo> getSongInfos() { return songInfos; }
    public void setSongInfos(List<SongInfo> songInfos) { this.songInfos = songInfos; }
    public int getHasRecord() { return hasRecord; }
    public void setHasRecord(int hasRecord) { this.hasRecord = hasRecord; }
    public int getRecordId() { return recordId; }
    public void setRecordId(int recordId) { this.recordId = recordId; }
    public long getSeconds() { return seconds; }
    public void setSeconds(long seconds) { this.seconds = seconds; }
    public int getUserVipStatus() { return userVipStatus; }
    public void setUserVipStatus(int userVipStatus) { this.userVipStatus = userVipStatus; }
    public int getVisitStatus() { return visitStatus; }
    public void setVisitStatus(int visitStatus) { this.visitStatus = visitStatus; }
}
