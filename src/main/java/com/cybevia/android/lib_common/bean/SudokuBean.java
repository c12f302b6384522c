package com.cybevia.android.lib_common.bean;

/**
 * 数独 (only carried in the response; no screen reads its fields).
 */
public class SudokuBean {
}
