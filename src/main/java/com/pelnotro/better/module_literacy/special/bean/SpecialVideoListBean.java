package com.pelnotro.better.module_literacy.special.bean;

import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;

import java.util.List;

/**
 * One row of the topic video list: up to three albums side by side.
 */
public class SpecialVideoListBean {
    private List<SpecialAlbumListBean> specialAlbumList;

    public List<SpecialAlbumListBean> getSpecialAlbumList() {
        return specialAlbumList;
    }

    public void setSpecialAlbumList(List<SpecialAlbumListBean> specialAlbumList) {
        this.specialAlbumList = specialAlbumList;
    }
}
