/*
 * Describes one sellable item as a mutable holder with nine private fields, each with a plain
 * getter and setter and no checks. Until they are set, the numeric fields read 0 and the String
 * and Object fields read null.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 商品实体类
 */
public class GoodsListBean {

    private int actualSales;
    private String descInfo;
    private String goodsIntroduction;
    private String goodsName;
    private int id;
    /**
     * originalPrice and price are ints with no unit or range enforced here. A zero or negative
     * value is stored as given, and comparing the two prices is left to the caller.
     */
    private int originalPrice;
    private int price;
    /**
     * themeList is typed Object, so the caller must check its runtime type before casting. It is
     * null until set.
     */
    private Object themeList;
    private String thumbnailPath;

    public int getActualSales() {
        return actualSales;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public String getGoodsIntroduction() {
        return goodsIntroduction;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPrice() {
        return price;
    }

    public Object getThemeList() {
        return themeList;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setActualSales(int actualSales) {
        this.actualSales = actualSales;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public void setGoodsIntroduction(String goodsIntroduction) {
        this.goodsIntroduction = goodsIntroduction;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setThemeList(Object themeList) {
        this.themeList = themeList;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
