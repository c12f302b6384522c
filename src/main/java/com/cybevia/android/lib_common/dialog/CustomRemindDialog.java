/*
 * Builds a centred reminder popup from a Builder. The constructor inflates the layout, sizes it
 * from screen ratios and copies the Builder's text, colour, padding, image and touch-outside
 * settings onto the views. It also makes a handler and a timer thread, each given this object, and
 * show displays the dialog and starts that thread. dismiss closes the dialog and clears the shown
 * flag. bindDialog hands the dialog to the Builder, which registers a window attach listener on
 * it.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.ScreenUtils;

/**
 * remind dialog whose size is set by the Builder's
 * height and width ratios
 */
public class CustomRemindDialog implements View.OnClickListener {
    Handler handler;
    private View contentView;
    private Dialog dialog;
    private Builder builder;
    private TextView textView;
    private ImageView imageView;
    private Thread timerThread;
    int stage;
    /**
     * True from construction, not from show. Only dismiss sets it to false.
     */
    boolean shown;

    public CustomRemindDialog(Builder builder) {
        // The handler and the thread both receive this instance. The thread is started only in
        // show.
        handler = new RemindHandler(this);
        timerThread = new RemindThread(this);
        stage = 1;
        shown = true;
        this.builder = builder;
        Context ctx = builder.getContext();
        dialog = new Dialog(ctx, R.style.NormalDialogStyle);
        contentView = View.inflate(ctx, R.layout.dialog_choose_word_remind, null);
        textView = contentView.findViewById(R.id.dialog_tv_chooseword_remind);
        imageView = contentView.findViewById(R.id.iv_centerImg);

        int minH;
        // For a 1920 px tall screen and the default 0.23, this is (int) 441.6 = 441 px. It is only
        // a minimum, so longer content can make the view taller.
        minH = (int) (ScreenUtils.getScreenHeight(ctx) * builder.getHeightRatio());
        contentView.setMinimumHeight(minH);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // For example, 1080 px wide × 0.65 gives 702 px. The window height wraps the content, so
        // the minimum height set above is the floor.
        int minW = (int) (ScreenUtils.getScreenWidth(ctx) * builder.getWidthRatio());
        layoutParams.width = minW;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // A dim amount of 0 leaves the screen behind the popup undimmed.
        window.setDimAmount(0);
        applyBuilder(builder);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
        // A Thread can be started only once. A second show on the same instance throws
        // IllegalThreadStateException.
        timerThread.start();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
    }


    /**
     * The Builder settings and the window size are not re-applied to the new dialog. show, dismiss
     * and isShowing then act on it.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
        shown = false;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Most settings fall back to the layout when left at their defaults. Text is made visible only
     * when requested. A colour or padding of 0 counts as unset, so neither a colour int of 0 nor
     * zero padding can be forced here. The image is the one setting that is also hidden when
     * turned off.
     */
    private void applyBuilder(Builder builder) {
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        if (builder.isTextVisible()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(builder.getText());
        }
        if (builder.getColor() != 0) {
            textView.setTextColor(builder.getColor());
        }
        if (builder.getPadding() != 0) {
            int p = builder.getPadding();
            textView.setPadding(p, p, p, p);
        }
        if (builder.isImageVisible()) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(builder.getImageRes(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void bindDialog() {
        builder.attachWindowListener(dialog);
    }

    public static class Builder {
        private String text;
        private int color;
        private int padding;
        private boolean textVisible;
        private int imageRes;
        private boolean imageVisible;
        private boolean canceledOnTouchOutside;
        private Context context;
        private float heightRatio;
        private float widthRatio;



        /**
         * Defaults are text and image hidden, touch outside cancels, and the popup takes 65% of
         * screen width and at least 23% of screen height.
         */
        public Builder(Context context) {
            this.context = context;
            textVisible = false;
            imageVisible = false;
            canceledOnTouchOutside = true;
            // default dialog height ratio
            heightRatio = 0.23f;
            widthRatio = 0.65f;
        }

        public Builder setImageRes(int rId) {
            this.imageRes = rId;
            return this;
        }

        public int getImageRes() {
            return imageRes;
        }

        public Builder setTextVisible(boolean visible) {
            this.textVisible = visible;
            return this;
        }

        public float getHeightRatio() {
            return heightRatio;
        }

        public String getText() {
            return text;
        }

        public int getColor() {
            return color;
        }

        public int getPadding() {
            return padding;
        }

        public boolean isTextVisible() {
            return textVisible;
        }

        public float getWidthRatio() {
            return widthRatio;
        }

        public boolean isImageVisible() {
            return imageVisible;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        public void attachWindowListener(Dialog dialog) {
            // addOnWindowAttachListener exists from API 18. On older devices nothing is
            // registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new RemindBuilderAttachListener(this));
            }
        }

        public Builder setImageVisible(boolean visible) {
            this.imageVisible = visible;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /**
         * The resource is resolved right away with the current context, so set the context first.
         * A later setContext does not change a colour that is already resolved.
         */
        public Builder setColor(@ColorRes int rId) {
            this.color = ContextCompat.getColor(context, rId);
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Builder setWidthRatio(float ratio) {
            this.widthRatio = ratio;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * set hight ratio on screen, if not set, default is 0.23
         *
         * @param ratio hight ratio
         * @return Builder object
         */
        public Builder setHeightRatio(float ratio) {
            this.heightRatio = ratio;
            return this;
        }

        /**
         * The dialog uses this context for inflation, colours and screen size.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Each call makes a new dialog, timer thread and handler from the Builder's current
         * values.
         */
        public CustomRemindDialog build() {
            return new CustomRemindDialog(this);
        }
    }
}
