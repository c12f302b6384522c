/*
 * Shows a small popup with two language entries, highlights the current one and reports the user's
 * choice. A Builder collects the context, height, current language code and listener, and build()
 * runs the constructor, which inflates the layout, wires both entries to onClick and colors them.
 * Tapping an entry sends 1 for Chinese or 2 for English to the listener and then dismisses the
 * popup. Every dismissal, whether by tap or by touching outside, ends in the listener's
 * onDismiss2.
 */
package com.pelnotro.better.lib_middle_video.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.lib_middle_video.R;

public class ChangeLanguagePopuWindow implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private View anchorView;
    private final View contentView;
    private final TextView chineseView;
    private final TextView englishView;
    private Context context;
    private Builder builder;

    private ChangeLanguagePopuWindow(Builder builder) {
        this.builder = builder;

        context = builder.context;
        //显示的布局，还可以通过设置一个view
        contentView = LayoutInflater.from(context).inflate(R.layout.change_language_popup_layout,null);
        // Width is fixed at 26% of screen width, so a 1080 px screen gives 280 px. Height comes
        // from the builder and defaults to -1, the value of MATCH_PARENT. The last argument,
        // false, makes the window not focusable.
        popupWindow = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth(context) * 0.26),builder.height,false);
        //点击外部可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the transparent background set above, this lets a touch outside the
        // content dismiss the popup.
        popupWindow.setOutsideTouchable(true);

        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        chineseView = contentView.findViewById(R.id.popup_language_chinese);
        chineseView.setOnClickListener(this);
        englishView = contentView.findViewById(R.id.popup_language_english);
        englishView.setOnClickListener(this);
        // Must run after both views are found, since it colors both of them.
        updateLanguageColors(builder.language);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                if (builder.listener != null) {
                    builder.listener.onDismiss2();
                }
            }
        });
    }

    /**
     * Only 1 selects Chinese, and any other value, including the builder's default of 0, marks
     * English as selected. The chosen entry gets the accent text on the darker background.
     */
    private void updateLanguageColors(int language) {
        // 1: Chinese, otherwise English
        if (1 == language) {
            chineseView.setTextColor(context.getResources().getColor(R.color.color_27C1FB));
            chineseView.setBackgroundColor(context.getResources().getColor(R.color.black_80a));
            englishView.setTextColor(context.getResources().getColor(R.color.white));
            englishView.setBackgroundColor(context.getResources().getColor(R.color.black_50a));
        }
        else {
            englishView.setTextColor(context.getResources().getColor(R.color.color_27C1FB));
            englishView.setBackgroundColor(context.getResources().getColor(R.color.black_80a));
            chineseView.setTextColor(context.getResources().getColor(R.color.white));
            chineseView.setBackgroundColor(context.getResources().getColor(R.color.black_50a));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (builder.listener!=null){
            if (id == R.id.popup_language_chinese) {
                builder.listener.onLanguageSelected(1);
            }
            else if (id == R.id.popup_language_english) {
                builder.listener.onLanguageSelected(2);
            }
        }
        // Runs even without a listener or for an unrecognized view, so every tap closes the popup
        // and onDismiss2 fires after onLanguageSelected.
        dismiss();
    }

    public boolean isShowing(){
        return popupWindow.isShowing();
    }

    /**
     * 显示
     * @param anchor 根据哪个View来定位
     */
    public void show(View anchor){
        int[] location=new int[2];
        anchor.getLocationOnScreen(location);
        anchorView = anchor;
        // With Gravity.END and zero offsets, the popup is placed against the end edge of the
        // anchor's window. The anchor only supplies that window, not a position.
        popupWindow.showAtLocation(anchorView, Gravity.END, 0, 0);
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public static class Builder{
        //上下文，必须
        private Context context;
        private ChangeLanguageListener listener;
        //宽高
        private int height=-1;
        private int width=-1;
        /**
         * Defaults to 0 when not set, which the highlighting treats as English.
         */
        private int language;
        public Builder(Context context) {
            this.context = context;
            this.listener=null;
        }

        public int getHeight() {
            return height;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public int getLanguage() {
            return language;
        }

        public Builder setLanguage(int language) {
            this.language = language;
            return this;
        }

        public ChangeLanguageListener getListener() {
            return listener;
        }

        public Builder setListener(ChangeLanguageListener listener) {
            this.listener = listener;
            return this;
        }

        public ChangeLanguagePopuWindow build(){
            return new ChangeLanguagePopuWindow(this);
        }
    }

    /**
     * onDismiss2 is called on every dismissal, after onLanguageSelected when the dismissal came
     * from a tap.
     */
    public interface ChangeLanguageListener{
        public void onDismiss2();
        public void onLanguageSelected(int language);
    }
}
