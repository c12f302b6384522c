package com.cybevia.android.lib_common.enums;

import com.cybevia.android.lib_common.bean.GradeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 年级枚举: ids 1..12, grade one first term to grade six second term (as LiteracyGradeEnum).
 */
public enum GradeEnum {
    GRADE_ONE_UP(1, "一年级上册"),
    GRADE_ONE_DOWN(2, "一年级下册"),
    GRADE_TWO_UP(3, "二年级上册"),
    GRADE_TWO_DOWN(4, "二年级下册"),
    GRADE_THREE_UP(5, "三年级上册"),
    GRADE_THREE_DOWN(6, "三年级下册"),
    GRADE_FOUR_UP(7, "四年级上册"),
    GRADE_FOUR_DOWN(8, "四年级下册"),
    GRADE_FIVE_UP(9, "五年级上册"),
    GRADE_FIVE_DOWN(10, "五年级下册"),
    GRADE_SIX_UP(11, "六年级上册"),
    GRADE_SIX_DOWN(12, "六年级下册");

    private final int id;
    private final String gradeName;

    GradeEnum(int id, String gradeName) {
        this.id = id;
        this.gradeName = gradeName;
    }

    public int getId() {
        return id;
    }

    public String getGradeName() {
        return gradeName;
    }

    public static boolean isValid(int id) {
        return id >= 1 && id <= values().length;
    }

    /** The grade of id; an invalid id gives the first grade. */
    public static GradeEnum getEnum(int id) {
        return isValid(id) ? values()[id - 1] : GRADE_ONE_UP;
    }

    /** The id of a grade name such as "三年级下册", -1 when there is none. */
    public static int getEnumName(String gradeName) {
        for (GradeEnum grade : values()) {
            if (grade.gradeName.equals(gradeName)) {
                return grade.id;
            }
        }
        return -1;
    }

    /** {grade index 0..5, term index 0..1} of id, e.g. 6 (三年级下册) → {2, 1}. */
    public static int[] getCurrentGradeAndSemester(int id) {
        int i = getEnum(id).id - 1;
        return new int[]{i / 2, i % 2};
    }

    public static List<GradeListBean> getList() {
        List<GradeListBean> list = new ArrayList<>();
        for (GradeEnum grade : values()) {
            list.add(new GradeListBean(grade.id, grade.gradeName));
        }
        return list;
    }
}
