/*
 * Holds one module inside a second-screen block: its id, name, image, jump kind and jump value,
 * type and album type, read through getters only. The class only records where a tap leads; acting
 * on jumpType is left to the caller.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 第二屏板块里的一个模块
 */
public class SpecialLayoutListBean {

    private int specialLayoutId;
    private String moduleName;
    private String photoPath;
    /**
     * 1 原生 2 专题 3 专辑 4 外部应用
     */
    private int jumpType;
    /**
     * Read together with jumpType; this class does not check that the two fit each other.
     */
    private int jumpResults;
    private int type;
    private int albumType;

    public int getSpecialLayoutId() {
        return specialLayoutId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getJumpResults() {
        return jumpResults;
    }

    public int getType() {
        return type;
    }

    public int getAlbumType() {
        return albumType;
    }
}
