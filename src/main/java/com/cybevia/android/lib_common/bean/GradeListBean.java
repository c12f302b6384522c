package com.cybevia.android.lib_common.bean;

import java.util.List;

/**
 * 年级列表项: id 1..12 and its name ("一年级上册"); for English words, the grade's units.
 */
public class GradeListBean {
    private int id;
    private String gradeName;
    private List<UntilDetailsListBean> untilDetailsList;

    public GradeListBean(int id, String gradeName) {
        this.id = id;
        this.gradeName = gradeName;
    }

    public int getId() {
        return id;
    }

    public String getGradeName() {
        return gradeName;
    }

    public List<UntilDetailsListBean> getUntilDetailsList() {
        return untilDetailsList;
    }
}
