/*
 * An overlay that shows a centred message in place of a bound content view. show sets the text,
 * makes this layout visible and on top, and hides the content; hide reverses that. showError and
 * showEmpty differ only in their text and in whether a tap on the layout runs a retry.
 */
package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 空/错误页: stands over the content view bound with bindView; showError offers a tap to retry,
 * showEmpty says there is nothing, hide shows the content again.
 */
public class EmptyLayout extends FrameLayout {
    private View contentView;
    private final TextView messageView;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(0xFF073C50);
        messageView.setTextSize(18);
        // The message fills the layout. Since a TextView is not clickable by default, taps fall
        // through to the layout's own listener.
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The view this layout replaces while it shows. */
    public void bindView(View contentView) {
        this.contentView = contentView;
    }

    public void showError(final Runnable retry) {
        show("加载失败，点击重试");
        // A null retry clears any listener left from an earlier error.
        setOnClickListener(retry == null ? null : new RetryClick(this, retry));
    }

    public void showEmpty() {
        show("暂无数据");
        // Clears a retry listener set by a previous showError, so the empty state ignores taps.
        setOnClickListener(null);
    }

    public void hide() {
        setVisibility(GONE);
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }

    private void show(String message) {
        messageView.setText(message);
        setVisibility(VISIBLE);
        // bringToFront moves this layout above its siblings in the parent. INVISIBLE keeps the
        // content's space in the layout, so nothing shifts when the content returns.
        bringToFront();
        if (contentView != null) {
            contentView.setVisibility(INVISIBLE);
        }
    }

    private static class RetryClick implements OnClickListener {
        private final EmptyLayout layout;
        private final Runnable retry;

        RetryClick(EmptyLayout layout, Runnable retry) {
            this.layout = layout;
            this.retry = retry;
        }

        @Override
        public void onClick(View v) {
            // Hiding first puts the content back before the retry runs, so a retry that fails at
            // once can call showError again and be seen.
            layout.hide();
            retry.run();
        }
    }
}
