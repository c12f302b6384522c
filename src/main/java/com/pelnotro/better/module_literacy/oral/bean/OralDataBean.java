/*
 * Groups catalog entries with a grade id, a VIP status code and a position so they travel as one
 * object. Every field starts as null or 0 until its setter runs, and no setter checks or relates
 * the values to each other.
 */
package com.pelnotro.better.module_literacy.oral.bean;

import com.cybevia.android.lib_common.bean.CatalogDetailsListBean;

import java.util.List;

/**
 * Description：口算列表传递数据体
 */
public class OralDataBean {
    /**
     * The setter stores the given list reference without copying it, so later changes to that list
     * show through the getter.
     */
    private List<CatalogDetailsListBean> catalogDetailsListBeans;
    private int gradeId;
    private int userVipStatus;
    private int position;

    public List<CatalogDetailsListBean> getCatalogDetailsListBeans() {
        return catalogDetailsListBeans;
    }

    public void setCatalogDetailsListBeans(List<CatalogDetailsListBean> catalogDetailsListBeans) {
        this.catalogDetailsListBeans = catalogDetailsListBeans;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getUserVipStatus() {
        return userVipStatus;
    }

    public void setUserVipStatus(int userVipStatus) {
        this.userVipStatus = userVipStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
