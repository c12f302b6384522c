/*
 * A popup listing six playback speeds. A Builder carries the context, height, the current speed id
 * as mode and an optional listener, and build() inflates the layout, wires each entry and
 * highlights the current one. Tapping an entry sends that speed's SpeedEnum id to the listener and
 * closes the popup. Each dismissal, by tap or outside touch, also calls getOnDismiss. The entries
 * sit in a list ordered like the SpeedEnum ids, so a list index and a speed id name the same
 * speed.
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
import com.tencent.liteav.demo.superplayer.enums.SpeedEnum;
import com.cybevia.android.lib_common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeSpeedPopuWindow implements View.OnClickListener {


    private final PopupWindow window;
    private final View contentView;
    private final TextView popup_0_5;
    private final TextView popup_0_8;
    private final TextView popup_1_0;
    private final TextView popup_1_25;
    private final TextView popup_1_5;
    private final TextView popup_2;
    private Context mContext;
    private List<TextView> viewList;
    private View parentView;
    private Builder mBuilder;

    /**
     * Adds entries in ascending speed order so index i matches SpeedEnum id i. Clearing first
     * keeps a repeat call from appending a second set of six.
     */
    private void addViewList() {
        if (viewList != null) {
            viewList.clear();
        } else {
            viewList = new ArrayList<>();
        }
        viewList.add(popup_0_5);
        viewList.add(popup_0_8);
        viewList.add(popup_1_0);
        viewList.add(popup_1_25);
        viewList.add(popup_1_5);
        viewList.add(popup_2);
    }

    /**
     * Highlights the entry whose index equals mode and resets the rest; mode 3, for instance,
     * marks the 1.25x entry. A mode outside 0 to 5 leaves every entry unhighlighted. It reads
     * viewList, so addViewList must have run first.
     */
    private void changeBtnStatus(int mode) {
        for (int i = 0; i < viewList.size(); i++) {
            TextView tv = viewList.get(i);
            if (i == mode) {
                tv.setTextColor(mContext.getResources().getColor(R.color.color_27C1FB));
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.black_80a));
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.black_50a));
            }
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
        // Each view id maps to its SpeedEnum id rather than a list index, so the listener can pass
        // the value to SpeedEnum.getEnum(int). The id and the list index agree only while the list
        // order matches the ids.
        if (mBuilder.onChangeClick != null) {
            if (id == R.id.popup_0_5x) {
                mBuilder.onChangeClick.getOnChangeClick(SpeedEnum.SPEED_0_5.getSpeedId());
            } else if (id == R.id.popup_0_8x) {
                mBuilder.onChangeClick.getOnChangeClick(SpeedEnum.SPEED_0_8.getSpeedId());
            } else if (id == R.id.popup_1_0x) {
                mBuilder.onChangeClick.getOnChangeClick(SpeedEnum.SPEED_1.getSpeedId());
            } else if (id == R.id.popup_1_25x) {
                mBuilder.onChangeClick.getOnChangeClick(SpeedEnum.SPEED_1_25.getSpeedId());
            } else if (id == R.id.popup_1_5x) {
                mBuilder.onChangeClick.getOnChangeClick(SpeedEnum.SPEED_1_5.getSpeedId());
            } else if (id == R.id.popup_2x) {
                mBuilder.onChangeClick.getOnChangeClick(SpeedEnum.SPEED_2_0.getSpeedId());
            }
        }
        // Closes the popup on every click, listener or not, which in turn fires getOnDismiss.
        dismiss();

    }

    /**
     * The parameter named SpeedEnum carries a speed id from 0 to 5, not an enum constant.
     */
    public interface onChangeListener {
        void getOnChangeClick(int SpeedEnum);

        void getOnDismiss();
    }

    public static class Builder {
        private Context mContext;
        private int width = -1;
        /**
         * Default of -1 equals the platform's MATCH_PARENT constant when used as the popup height.
         */
        private int height = -1;
        private onChangeListener onChangeClick;
        /**
         * Defaults to 0, so a Builder without setMode highlights the 0.5x entry.
         */
        private int mode;

        public Builder(Context context) {
            mContext = context;
            onChangeClick = null;
        }

        public ChangeSpeedPopuWindow build() {
            return new ChangeSpeedPopuWindow(this);
        }

        public int getHeight() {
            return height;
        }

        public int getMode() {
            return mode;
        }

        public onChangeListener getOnChangeClick() {
            return onChangeClick;
        }

        public int getWidth() {
            return width;
        }

        public Builder setHeight(final int height) {
            this.height = height;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setOnChangeClick(onChangeListener onChangeClick) {
            this.onChangeClick = onChangeClick;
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
        // Placement comes only from Gravity.END and zero offsets, in the window that parent
        // belongs to.
        window.showAtLocation(parent, Gravity.END, 0, 0);//需要指定具体显示的位置
    }

    private ChangeSpeedPopuWindow(final Builder builder) {
        mBuilder = builder;
        this.mContext = builder.mContext;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.change_speed_popup_layout, null);
        // Width is fixed at 26% of the screen width, e.g. 280 px on a 1080 px screen. Height comes
        // from the Builder. The window is not focusable.
        window = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth(mContext) * 0.26), builder.height, false);

        // A transparent background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.AnimationActivity);


        popup_0_5 = (TextView) contentView.findViewById(R.id.popup_0_5x);
        popup_0_5.setOnClickListener(this);
        popup_0_8 = (TextView) contentView.findViewById(R.id.popup_0_8x);
        popup_0_8.setOnClickListener(this);
        popup_1_0 = (TextView) contentView.findViewById(R.id.popup_1_0x);
        popup_1_0.setOnClickListener(this);
        popup_1_25 = (TextView) contentView.findViewById(R.id.popup_1_25x);
        popup_1_25.setOnClickListener(this);
        popup_1_5 = (TextView) contentView.findViewById(R.id.popup_1_5x);
        popup_1_5.setOnClickListener(this);
        popup_2 = (TextView) contentView.findViewById(R.id.popup_2x);
        popup_2.setOnClickListener(this);
        // Must follow the six lookups, since the list holds the TextView fields, and must precede
        // changeBtnStatus, which iterates it.
        addViewList();

        // Highlighting happens once at construction. A later setMode on the Builder does not
        // update this popup.
        changeBtnStatus(builder.mode);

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
