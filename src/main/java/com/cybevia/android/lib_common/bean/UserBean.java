/*
 * Holds the local user row, made of an id and the grade chosen at registration, with a no-arg
 * constructor and a full one.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 本地用户表 (greenDAO entity, table USER_BEAN): the grade chosen at registration.
 */
public class UserBean {
    /**
     * A boxed Long, so the id can be null before the row has one.
     */
    private Long id;
    private int gradeId;

    public UserBean() {
    }

    /**
     * Sets both fields at once; passing a null id leaves the row without a key.
     */
    public UserBean(Long id, int gradeId) {
        this.id = id;
        this.gradeId = gradeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }
}
