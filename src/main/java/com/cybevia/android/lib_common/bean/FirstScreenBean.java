/*
 * Holds one record as a plain mutable holder with seventeen private fields, each with a getter
 * that returns it and a setter that overwrites it. No method checks, converts or derives a value,
 * so an instance is only as valid as whatever filled it. A new instance has every int field at 0
 * and every String or Object field at null.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 第一次进入首页弹窗Bean
 */
public class FirstScreenBean {

    private int albumType;
    /**
     * Eight fields, this one included, are typed Object, so any value or null can be stored. A
     * reader has to check the runtime type before casting, because nothing here fixes what the
     * value is.
     */
    private Object courseVersionId;
    private Object createTime;
    private int gameType;
    private Object gradeId;
    private Object handleStatus;
    private Object id;
    /**
     * jumpResults and jumpType are plain ints with no range check. A value that was never set
     * reads as 0, which cannot be told apart from an explicit 0.
     */
    private int jumpResults;
    private int jumpType;
    private String name;
    private String photoPath;
    private Object resultsLink;
    private Object sort;
    private int specialAlbumType;
    private Object status;
    private int type;
    private String url;

    public int getAlbumType() {
        return albumType;
    }

    public Object getCourseVersionId() {
        return courseVersionId;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public int getGameType() {
        return gameType;
    }

    public Object getGradeId() {
        return gradeId;
    }

    public Object getHandleStatus() {
        return handleStatus;
    }

    public Object getId() {
        return id;
    }

    public int getJumpResults() {
        return jumpResults;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getName() {
        return name;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public Object getResultsLink() {
        return resultsLink;
    }

    public Object getSort() {
        return sort;
    }

    public int getSpecialAlbumType() {
        return specialAlbumType;
    }

    public Object getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    /**
     * Accepts any Object, including null, and replaces the earlier reference directly. The same
     * applies to every Object-typed setter below.
     */
    public void setCourseVersionId(Object courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGradeId(Object gradeId) {
        this.gradeId = gradeId;
    }

    public void setHandleStatus(Object handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setJumpResults(int jumpResults) {
        this.jumpResults = jumpResults;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setResultsLink(Object resultsLink) {
        this.resultsLink = resultsLink;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setSpecialAlbumType(int specialAlbumType) {
        this.specialAlbumType = specialAlbumType;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
