/*
 * Plain get/set holder of one study record, with every field readable and writable.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 学习记录一条：类型、子类型、标题、时间（秒）
 */
public class BehaviorListBean {
    private int type;
    private int sub_type;
    private String title;
    /**
     * Seconds in an int; multiply by 1000L, not 1000, for milliseconds, since 1,700,000,000 × 1000
     * overflows int.
     */
    private int create_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
