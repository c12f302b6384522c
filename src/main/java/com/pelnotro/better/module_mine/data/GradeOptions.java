/*
 * Static data for a two-column grade picker: six grade names, and for each grade the same two
 * semester labels.
 */
package com.pelnotro.better.module_mine.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 年级选择器的两列：年级，和每个年级的学期（与 GradeEnum 的名称 "一年级上册" 等对应）
 */
public class GradeOptions {
    /**
     * Arrays.asList gives a fixed-size list, and getGrades hands out this same instance.
     */
    private static final List<String> GRADES = Arrays.asList("一年级", "二年级", "三年级", "四年级", "五年级", "六年级");

    public static List<String> getGrades() {
        return GRADES;
    }

    /**
     * Builds a new outer list on every call, with one pair per grade, so index i of the result
     * matches index i of getGrades. The inner lists are fixed-size.
     */
    public static List<List<String>> getSemesters() {
        List<List<String>> semesters = new ArrayList<>();
        for (int i = 0; i < GRADES.size(); i++) {
            semesters.add(Arrays.asList("上册", "下册"));
        }
        return semesters;
    }

    /**
     * Returns the same list as getGrades.
     */
    public static List<String> getGradeNames() {
        return getGrades();
    }

    public static List<List<String>> getSemesterNames() {
        return getSemesters();
    }
}
