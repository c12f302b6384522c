/*
 * Wraps an Android Dialog whose content is built in code: a vertical panel holding a text view and
 * a button-label text view, both filled from a Builder. The two views are stored back on the
 * Builder before the Builder is handed to the window-attach listener. The dialog itself is handed
 * to the cancel and system-UI listeners, and getOnCancelListener exposes the caller's callback.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevia.android.lib_common.R;

/**
 * 两段提示框: a text and a button text that the screen may change while it shows; cancelling
 * (back or outside) reports to the cancel listener.
 */
public class NormalChangeBtnAlertDialog {
    private final Dialog dialog;
    private final OnCancelListener onCancelListener;

    public interface OnCancelListener {
        void onCancel();
    }

    private NormalChangeBtnAlertDialog(Builder builder) {
        Context context = builder.context;
        onCancelListener = builder.onCancelListener;
        dialog = new Dialog(context, R.style.MyDialogStyle);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.common_dialog_bg);
        // The created views are kept in the builder's package-private fields, so anything holding
        // the builder can reach them after build.
        builder.contentView = new TextView(context);
        builder.contentView.setText(builder.content);
        root.addView(builder.contentView);
        builder.buttonView = new TextView(context);
        builder.buttonView.setText(builder.buttonText);
        root.addView(builder.buttonView);
        // Registered before setContentView, so it is in place when the panel first attaches to the
        // dialog window.
        root.getViewTreeObserver().addOnWindowAttachListener(new NormalChangeBtnWindowAttachListener(builder));
        dialog.setContentView(root);
        dialog.setOnCancelListener(new NormalChangeBtnCancelListener(this));
        // getWindow can return null, so the system-UI listener is attached only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new NormalChangeBtnUiVisibilityListener(this, dialog.getWindow()));
        }
    }

    /**
     * Null when the builder never set one.
     */
    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        final Context context;
        TextView contentView;
        TextView buttonView;
        private String content;
        private String buttonText;
        private OnCancelListener onCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setButtonText(String text) {
            this.buttonText = text;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public NormalChangeBtnAlertDialog build() {
            return new NormalChangeBtnAlertDialog(this);
        }
    }
}
