/*
 * A popup for choosing between Chinese and English. A Builder collects the context, height, the
 * current choice and an optional listener, and build() inflates the layout and highlights the
 * current entry. Tapping an entry reports 1 for Chinese or 2 for English, then closes the popup.
 * Every dismissal, whether from a tap or a touch outside, also reaches the listener's
 * getOnDismiss. Without a listener, taps only close the popup.
 */
package com.tencent.liteav.demo.superplayer.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;
import com.cybevia.android.lib_common.utils.ScreenUtils;

public class ChangeLanguagePopuWindow implements View.OnClickListener {


    private final PopupWindow window;
    private final View contentView;
    private final TextView popupChinese;
    private final TextView popupEnglish;
    private Context mContext;
    private View parentView;
    private Builder mBuilder;

    /**
     * Type 1 highlights Chinese. Any other value, including the Builder default of 0, highlights
     * English, so exactly one entry is marked.
     */
    private void changeBtnStatus(int type) {
        if (1 == type) {
            popupChinese.setTextColor(mContext.getResources().getColor(R.color.color_27C1FB));
            popupChinese.setBackgroundColor(mContext.getResources().getColor(R.color.black_80a));
            popupEnglish.setTextColor(mContext.getResources().getColor(R.color.white));
            popupEnglish.setBackgroundColor(mContext.getResources().getColor(R.color.black_50a));
        } else {
            popupEnglish.setTextColor(mContext.getResources().getColor(R.color.color_27C1FB));
            popupEnglish.setBackgroundColor(mContext.getResources().getColor(R.color.black_80a));
            popupChinese.setTextColor(mContext.getResources().getColor(R.color.white));
            popupChinese.setBackgroundColor(mContext.getResources().getColor(R.color.black_50a));
        }
    }

    public void dismiss() {
        window.dismiss();
    }

    public PopupWindow getWindow() {
        return window;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is optional; without one the click only closes the popup.
        if (mBuilder.onChangeClick != null) {
            if (id == R.id.popup_language_chinese) {
                mBuilder.onChangeClick.getOnChangeClick(1);
            } else if (id == R.id.popup_language_english) {
                mBuilder.onChangeClick.getOnChangeClick(2);
            }
        }
        // Runs for every click, with or without a listener, and the dismiss listener set in the
        // constructor then calls getOnDismiss.
        dismiss();

    }

    /**
     * Callback pair: getOnChangeClick receives 1 or 2 from onClick, and getOnDismiss runs on each
     * dismissal.
     */
    public interface onChangeListener {
        void getOnChangeClick(int type);

        void getOnDismiss();
    }

    public static class Builder {
        private Context mContext;
        private int width = -1;
        /**
         * Default of -1 equals the platform's MATCH_PARENT constant when passed as the popup
         * height.
         */
        private int height = -1;
        private onChangeListener onChangeClick;
        private int type;

        public Builder(Context context) {
            mContext = context;
            onChangeClick = null;
        }

        public ChangeLanguagePopuWindow build() {
            return new ChangeLanguagePopuWindow(this);
        }

        public int getHeight() {
            return height;
        }

        public onChangeListener getOnChangeClick() {
            return onChangeClick;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public Builder setHeight(final int height) {
            this.height = height;
            return this;
        }

        public Builder setOnChangeClick(onChangeListener onChangeClick) {
            this.onChangeClick = onChangeClick;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setWidth(final int width) {
            this.width = width;
            return this;
        }
    }

    public void show(View parent) {
        int[] location = new int[2];//声明一个数组
        parent.getLocationOnScreen(location);//得到位置的值放到这里面
        parentView = parent;
        // Placement comes only from Gravity.END and zero offsets, anchored to the window that
        // parent belongs to.
        window.showAtLocation(parent, Gravity.END, 0, 0);//需要指定具体显示的位置
    }

    private ChangeLanguagePopuWindow(final Builder builder) {
        mBuilder = builder;
        this.mContext = builder.mContext;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.change_language_popup_layout, null);
        // Width is fixed at 26% of the screen width, e.g. 280 px on a 1080 px screen. Height comes
        // from the Builder. The window is created non-focusable.
        window = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth(mContext) * 0.26), builder.height, false);

        // A transparent background set together with outside-touchable lets a touch outside the
        // popup dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.AnimationActivity);


        popupChinese = (TextView) contentView.findViewById(R.id.popup_language_chinese);
        popupChinese.setOnClickListener(this);
        popupEnglish = (TextView) contentView.findViewById(R.id.popup_language_english);
        popupEnglish.setOnClickListener(this);


        // The highlight is applied once, here, from the Builder's type. Calling setType after
        // build() has no effect on this popup.
        changeBtnStatus(builder.type);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (builder.onChangeClick != null) {
                    builder.onChangeClick.getOnDismiss();
                }
            }
        });
    }
}
