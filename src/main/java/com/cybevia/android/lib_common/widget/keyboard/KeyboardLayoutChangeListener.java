/*
 * Keeps the focused input field visible above the custom keyboard by scrolling the root view's
 * first child on each layout change of the root view. The total scrolled amount is stored as a tag
 * on the root view, so later calls add to it or give part of it back. Once the keyboard view is
 * GONE, the listener unregisters itself and scrolls the whole stored amount back. An anchor view
 * tagged on the field, when present, replaces the field as the bottom edge to keep visible.
 */
package com.cybevia.android.lib_common.widget.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.cybevia.android.lib_common.R;

/**
 * 界面滚动监听 为适配键盘高度
 *
 * @see KeyboardHelper#layoutChangeListener
 */
class KeyboardLayoutChangeListener implements View.OnLayoutChangeListener {

    private KeyboardHelper owner;

    KeyboardLayoutChangeListener(KeyboardHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int needScrollHeight = 0;
        // A missing tag means nothing has been scrolled yet, so the stored amount starts at 0.
        Object tag = owner.rootView.getTag(R.id.scroll_height_by_keyboard);
        if (tag != null) {
            needScrollHeight = (int) tag;
        }
        //判断键盘是否被关闭
        //若关闭，则取消滚动监听界面
        if (owner.keyboardView.getVisibility() == View.GONE) {
            //取消滚动监听
            owner.rootView.removeOnLayoutChangeListener(owner.layoutChangeListener);
            if (needScrollHeight > 0) {//恢复原来滚动的位置
                View childAt = owner.rootView.getChildAt(0);
                // Undoes the full recorded scroll and resets the tag to 0, so the next time the
                // keyboard shows, scrolling starts from nothing.
                childAt.scrollBy(0, -needScrollHeight);
                owner.rootView.setTag(R.id.scroll_height_by_keyboard, 0);
            }
            return;
        }
        //获得焦点的输入框
        final BaseKeyboardView2 keyboardView = (BaseKeyboardView2) owner.keyboardView.getBaseKeyboardView().getKeyboard();
        final EditText focusEditText = keyboardView.getEditText();
        Rect rect = new Rect();
        //获得根视图底部的Y坐标
        owner.rootView.getWindowVisibleDisplayFrame(rect);
        //获得焦点的输入框距离顶部的高度
        int[] locs = new int[2];
        focusEditText.getLocationOnScreen(locs);
        // Bottom edge of the field in screen coordinates, plus a one-pixel margin.
        int offsetBottom = locs[1] + focusEditText.getHeight() + 1;
        Object o = focusEditText.getTag(R.id.anchor_view);
        View anchorView = null;
        if (o != null && o instanceof View) {
            anchorView = (View) o;
        }
        if (anchorView != null) {
            int[] anchorLcs = new int[2];
            anchorView.getLocationOnScreen(anchorLcs);
            offsetBottom = anchorLcs[1] + anchorView.getHeight() + 1;
        }
        offsetBottom += owner.keyboardView.getHeight();
        // The required bottom is the field bottom plus the keyboard height, compared with the
        // bottom of the visible frame. A field bottom of 1200, a keyboard of 600 and a frame
        // bottom of 1700 give 100 to scroll up.
        int scrollHeight = offsetBottom - rect.bottom;
        if (scrollHeight > 0) {
            final View childAt = owner.rootView.getChildAt(0);
            childAt.scrollBy(0, scrollHeight);
            //记录需要滚动的高度
            owner.rootView.setTag(R.id.scroll_height_by_keyboard, needScrollHeight + scrollHeight);
        } else {
            // When there is spare room, the view scrolls back down by at most the stored amount.
            // With 100 stored and 40 of room, it scrolls down 40 and stores 60.
            int last = Math.abs(scrollHeight);
            //上次滚动过的高度
            int lastHeight = needScrollHeight;
            //当前的防止上滑的高度 0表示不作修改
            int currHeight = Math.min(lastHeight, last);
            if (currHeight > 0) {
                final View childAt = owner.rootView.getChildAt(0);
                childAt.scrollBy(0, -1 * currHeight);
                owner.rootView.setTag(R.id.scroll_height_by_keyboard, lastHeight - currHeight);
            }
        }
    }
}
