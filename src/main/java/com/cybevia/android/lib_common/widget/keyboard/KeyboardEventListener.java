/*
 * Callbacks a host implements to receive keyboard text input, backspace, clear and submit events,
 * each carrying a CharSequence.
 */
package com.cybevia.android.lib_common.widget.keyboard;

/**
 * 自定义键盘事件监听接口
 */
public interface KeyboardEventListener {

    void onText(CharSequence text);

    void onBackspace(CharSequence text);

    void onClear(CharSequence text);

    void onSubmit(CharSequence text);

}
