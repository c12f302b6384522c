/*
 * Holds one encyclopedia video: its name, link and cover image, read through getters only.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 百科视频
 */
public class WikiVideoListBean {
    /**
     * Snake-case field names, unlike most beans here; the getters keep the same spelling.
     */
    private String video_name;
    private String video_url;
    private String cover_img;

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getCover_img() {
        return cover_img;
    }
}
