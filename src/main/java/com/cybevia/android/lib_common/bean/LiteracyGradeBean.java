/*
 * Holds one literacy grade as an id and name pair, with a getter and setter for each.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 识字年级
 */
public class LiteracyGradeBean {
    private int id;
    private String name;

    /**
     * An explicit no-arg constructor, so the bean can be built empty and filled through its
     * setters.
     */
    public LiteracyGradeBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
