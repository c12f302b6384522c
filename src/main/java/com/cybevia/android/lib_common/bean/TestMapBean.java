/*
 * Holds one entry's display and progress data: analysis and test text, an icon string, a type code
 * with its name, and two int flags for finished and last-studied state. The accessors only read or
 * write fields.
 */
package com.cybevia.android.lib_common.bean;

public class TestMapBean {

    private String analysis;
    private String icon;
    /**
     * isFinshed and isLastStudy are ints, not booleans. They read 0 until set, and the class
     * places no limit on their values.
     */
    private int isFinshed;
    private int isLastStudy;
    private String test;
    private int type;
    private String typeName;

    public String getAnalysis() {
        return analysis;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsFinshed() {
        return isFinshed;
    }

    public int getIsLastStudy() {
        return isLastStudy;
    }

    public String getTest() {
        return test;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsFinshed(int isFinshed) {
        this.isFinshed = isFinshed;
    }

    public void setIsLastStudy(int isLastStudy) {
        this.isLastStudy = isLastStudy;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
