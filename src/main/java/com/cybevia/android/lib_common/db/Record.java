/*
 * Plain entity that RecordDao maps to table RECORD. id is the nullable row key, written back after
 * insert; path may be null; time is a required integer column.
 */
package com.cybevia.android.lib_common.db;

/**
 * 本地录音记录 (greenDAO entity, table RECORD): a recording's file under the ".Record" folder.
 */
public class Record {
    private Long id;
    private String path;
    private long time;

    public Record() {
    }

    public Record(Long id, String path, long time) {
        this.id = id;
        this.path = path;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
