/*
 * Holds one special album: its ids, type, pay status, bought flag, image, description and name,
 * read through getters only. Access depends on two fields together, payStatus and bought.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 专题专辑: payStatus 1 free, 2 paid; bought "0" not bought.
 */
public class SpecialAlbumListBean {
    private int specialAlbumId;
    private int type;
    private int payStatus;
    /**
     * Text, not a number: callers compare it with the string "0" rather than with the int 0.
     */
    private String bought;
    private String photoPath;
    private String descInfo;
    /**
     * A separate resource id kept beside specialAlbumId; this class does not relate the two.
     */
    private int serialsresourceId;
    private String name;

    public int getSpecialAlbumId() {
        return specialAlbumId;
    }

    public int getType() {
        return type;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getBought() {
        return bought;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public int getSerialsresourceId() {
        return serialsresourceId;
    }

    public String getName() {
        return name;
    }
}
