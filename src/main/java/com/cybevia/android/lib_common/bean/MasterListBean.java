/*
 * Groups one MasterInfoBean with a list of MasterWorkListBean entries. Both references are stored
 * and returned as given, so either may be null, and the list is the same object the setter
 * received.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

/**
 * 发现频道-知美-名家名作
 * 详情
 */
public class MasterListBean {

    private MasterInfoBean masterInfo;
    private List<MasterWorkListBean> masterWorkList;

    public MasterInfoBean getMasterInfo() {
        return masterInfo;
    }

    public List<MasterWorkListBean> getMasterWorkList() {
        return masterWorkList;
    }

    public void setMasterInfo(MasterInfoBean masterInfo) {
        this.masterInfo = masterInfo;
    }

    public void setMasterWorkList(List<MasterWorkListBean> masterWorkList) {
        this.masterWorkList = masterWorkList;
    }
}
