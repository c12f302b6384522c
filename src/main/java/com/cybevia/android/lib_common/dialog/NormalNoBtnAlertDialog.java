/*
 * Builds a message dialog entirely in code: a centred vertical panel with a title, a content text
 * and a clickable text acting as the button, using fixed sizes and colours. The Builder collects
 * the texts, the click listener, the touch-outside rule and the width and height shares before
 * build. The constructor then lays out the panel, stores the content and button views on the
 * builder for the window-attach listener, and sizes the dialog window from the screen.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevia.android.lib_common.R;

/**
 * 提示框: a title, a text and one text button (e.g. "go and allow it"), sized as a share of the
 * screen.
 */
public class NormalNoBtnAlertDialog {
    private final Dialog dialog;

    private NormalNoBtnAlertDialog(Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context, R.style.MyDialogStyle);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundResource(R.drawable.common_dialog_bg);
        // Converts 24 dp to pixels. At density 2.0 this gives 48 px of padding around the panel
        // and 24 px above and below the content.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(builder.title);
        // setTextSize with one argument is in sp: 22 for the title, 18 for the content and 20 for
        // the button.
        title.setTextSize(22);
        title.setTextColor(0xFF073C50);
        root.addView(title);
        builder.contentView = new TextView(context);
        builder.contentView.setText(builder.content);
        builder.contentView.setTextSize(18);
        builder.contentView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(builder.contentView);
        builder.buttonView = new TextView(context);
        builder.buttonView.setText(builder.buttonText);
        builder.buttonView.setTextSize(20);
        builder.buttonView.setTextColor(0xFF47C4FF);
        builder.buttonView.setOnClickListener(builder.onButtonClickListener);
        root.addView(builder.buttonView);
        root.getViewTreeObserver().addOnWindowAttachListener(new NormalNoBtnWindowAttachListener(builder));
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the panel's own drawable visible around
            // the texts.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sizes are shares of the screen, truncated to whole pixels. On a 1080 × 1920 screen
            // the defaults 0.6 and 0.3 give 648 × 576.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * builder.widthRatio);
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * builder.heightRatio);
            window.setAttributes(lp);
        }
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
        private String title;
        private String content;
        private String buttonText;
        /**
         * Defaults: tapping outside cancels, and the window takes 60% of the screen width and 30%
         * of its height.
         */
        private boolean canceledOnTouchOutside = true;
        private float widthRatio = 0.6f;
        private float heightRatio = 0.3f;
        private View.OnClickListener onButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setWidthRatio(float ratio) {
            this.widthRatio = ratio;
            return this;
        }

        public Builder setHeightRatio(float ratio) {
            this.heightRatio = ratio;
            return this;
        }

        public Builder setButtonText(String text) {
            this.buttonText = text;
            return this;
        }

        public Builder setOnButtonClickListener(View.OnClickListener listener) {
            this.onButtonClickListener = listener;
            return this;
        }

        public NormalNoBtnAlertDialog build() {
            return new NormalNoBtnAlertDialog(this);
        }
    }
}
