/*
 * Callback interface with one method that receives the chosen language code.
 */
package com.pelnotro.better.lib_middle_video.listener;

/**
 * 语言切换监听：1 中文，2 英文
 */
public interface LanguageSelectListener {
    void onLanguageSelected(int language);
}
