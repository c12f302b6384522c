/*
 * Holds one work entry as four private fields with plain getters and setters and no checks.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 发现频道-知美-名家名作
 * 作品列表信息
 */
public class MasterWorkListBean {

    private int createTime;
    /**
     * grandmasterInformationId is a plain int. Nothing here checks it against MasterInfoBean.id,
     * and an unset value reads 0.
     */
    private int grandmasterInformationId;
    private int id;
    private String worksUrl;

    public int getCreateTime() {
        return createTime;
    }

    public int getGrandmasterInformationId() {
        return grandmasterInformationId;
    }

    public int getId() {
        return id;
    }

    public String getWorksUrl() {
        return worksUrl;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setGrandmasterInformationId(int grandmasterInformationId) {
        this.grandmasterInformationId = grandmasterInformationId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWorksUrl(String worksUrl) {
        this.worksUrl = worksUrl;
    }
}
