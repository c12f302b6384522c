/*
 * Enumerates twelve school-grade terms, each with a numeric id from 1 to 12 and a display name. A
 * static map built once from the constants supports lookup by id, by name, and listing them all as
 * beans.
 */
package com.cybevia.android.lib_common.enums;

import com.cybevia.android.lib_common.bean.LiteracyGradeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能描述: 年级分类枚举类
 */

public enum LiteracyGradeEnum {

    // java enum语法：每个枚举值必须放在最前面。
    LITERACY_GRADE_ONE_UP(1, "一年级 上册"),
    LITERACY_GRADE_ONE_DOWN(2, "一年级 下册"),
    LITERACY_GRADE_TWO_UP(3, "二年级 上册"),
    LITERACY_GRADE_TWO_DOWN(4, "二年级 下册"),
    LITERACY_GRADE_THREE_UP(5, "三年级 上册"),
    LITERACY_GRADE_THREE_DOWN(6, "三年级 下册"),
    LITERACY_GRADE_FOR_UP(7, "四年级 上册"),
    LITERACY_GRADE_FOR_DOWN(8, "四年级 下册"),
    LITERACY_GRADE_FIVE_UP(9, "五年级 上册"),
    LITERACY_GRADE_FIVE_DOWN(10, "五年级 下册"),
    LITERACY_GRADE_SIX_UP(11, "六年级 上册"),
    LITERACY_GRADE_SIX_DOWN(12, "六年级 下册");

    private int id;
    private String name;
    /**
     * After static setup this holds the map's live key set, not the HashSet created here.
     */
    private static Set<Integer> STATUS_SET = new HashSet<>();
    /**
     * Id-to-constant index, filled once from values() when the class loads.
     */
    private static final Map<Integer, LiteracyGradeEnum> TYPE_ENUM_MAP = new HashMap<>();

    // 枚举的构造方法默认是private的。这个枚举类型的所谓构造方法，和普通的Java类中的构造函数没有任何区别，也可以重载。
    LiteracyGradeEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    static {
        // Runs after the constants and both fields above are set, because enum constants and then
        // static initialisers run in source order.
        for (LiteracyGradeEnum value : LiteracyGradeEnum.values()) {
            TYPE_ENUM_MAP.put(value.getId(), value);
        }
        // The key set view follows the map, so its size is 12.
        STATUS_SET = TYPE_ENUM_MAP.keySet();
    }

    /**
     * Returns null for ids with no constant, e.g. 0 or 13.
     */
    public static LiteracyGradeEnum getEnum(int id) {
        return TYPE_ENUM_MAP.get(id);
    }

    /**
     * 功能描述:根据名字拿ID
     */
    public static int getEnumName(String name) {
        // Stays -1 unless a name equals the argument exactly, space included; e.g. "二年级 下册" gives
        // 4.
        int result = -1;
        for (int yearId : TYPE_ENUM_MAP.keySet()) {
            if (LiteracyGradeEnum.getEnum(yearId).getName().equals(name)) {
                result = yearId;
            }
        }
        return result;
    }

    /**
     * 功能描述: 获取Litreacy年级对象集合
     */
    public static List<LiteracyGradeBean> getList() {
        List<LiteracyGradeBean> list = new ArrayList<>();
        // Counts 1 up to the set size and looks each number up, so it relies on ids running from 1
        // with no gaps.
        for (int i = 1; i <= LiteracyGradeEnum.getStatusSet().size(); i++) {
            LiteracyGradeBean gradeBean = new LiteracyGradeBean();
            gradeBean.setName(LiteracyGradeEnum.getEnum(i).name);
            gradeBean.setId(i);
            list.add(gradeBean);
        }
        return list;
    }

    public static Set<Integer> getStatusSet() {
        return STATUS_SET;
    }

    public int getId() {
        return id;
    }

    /**
     * The map keeps the id given at construction, so this changes getId but not getEnum lookups.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public LiteracyGradeEnum setName(String name) {
        this.name = name;
        return this;
    }

}
