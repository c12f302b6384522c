/*
 * Holds shared integer constants for the word module.
 */
package com.pelnotro.better.module_word;

public class WordConstants {
    /**
     * 全部
     */
    public static final int ALL = 0;
}
