/*
 * Shows a popup of six playback speed entries, highlights the one whose SpeedEnum id the caller
 * passed in, and reports the id of the entry the user taps. A Builder gathers the context, height,
 * selected id and listener. The constructor inflates the layout, binds every entry to onClick,
 * fills an ordered list of the entries and colors them from that list. Highlighting matches list
 * positions to ids, so the list order in initSpeedViews must follow the enum ids 0 to 5. Every tap
 * ends in dismiss(), and every dismissal reaches the listener's onDismiss3.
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
import com.pelnotro.better.lib_middle_video.enums.SpeedEnum;

import java.util.ArrayList;
import java.util.List;

public class ChangeSpeedPopuWindow implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private View anchorView;
    private final View contentView;
    private final TextView speed05View;
    private final TextView speed08View;
    private final TextView speed10View;
    private final TextView speed125View;
    private final TextView speed15View;
    private final TextView speed20View;
    private Context context;
    private Builder builder;
    private List<TextView> speedViews;
    private ChangeSpeedPopuWindow(Builder builder) {
        this.builder = builder;

        context = builder.context;
        //显示的布局，还可以通过设置一个view
        contentView = LayoutInflater.from(context).inflate(R.layout.change_speed_popup_layout,null);
        // Width is fixed at 26% of screen width. Height comes from the builder and defaults to -1,
        // the value of MATCH_PARENT, and the window is not focusable.
        popupWindow = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth(context) * 0.26),builder.height,false);
        //点击外部可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With the transparent background above, touches outside the content dismiss the popup.
        popupWindow.setOutsideTouchable(true);

        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        speed05View = contentView.findViewById(R.id.popup_0_5x);
        speed05View.setOnClickListener(this);
        speed08View = contentView.findViewById(R.id.popup_0_8x);
        speed08View.setOnClickListener(this);
        speed10View = contentView.findViewById(R.id.popup_1_0x);
        speed10View.setOnClickListener(this);
        speed125View = contentView.findViewById(R.id.popup_1_25x);
        speed125View.setOnClickListener(this);
        speed15View = contentView.findViewById(R.id.popup_1_5x);
        speed15View.setOnClickListener(this);
        speed20View = contentView.findViewById(R.id.popup_2x);
        speed20View.setOnClickListener(this);
        // Must precede highlightSpeed, which iterates speedViews and would hit a null list
        // otherwise.
        initSpeedViews();
        highlightSpeed(builder.selectedSpeedId);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                if (builder.listener != null) {
                    builder.listener.onDismiss3();
                }
            }
        });
    }

    /**
     * Treats the id as a list position: id 3 (SPEED_1_25) colors the fourth view, speed125View, as
     * selected and the other five as unselected. An id outside 0 to 5 leaves every entry
     * unselected.
     */
    private void highlightSpeed(int displaySpeed) {
        for (int index = 0; index < speedViews.size(); index++) {
            TextView speedView = speedViews.get(index);
            if (displaySpeed == index) {
                speedView.setTextColor(context.getResources().getColor(R.color.color_27C1FB));
                speedView.setBackgroundColor(context.getResources().getColor(R.color.black_80a));
            }
            else {
                speedView.setTextColor(context.getResources().getColor(R.color.white));
                speedView.setBackgroundColor(context.getResources().getColor(R.color.black_50a));
            }
        }

    }

    /**
     * Reuses the list if it already exists, so a repeat call does not duplicate entries. The add
     * order runs from 0.5x through 2.0x, matching SpeedEnum ids 0 through 5.
     */
    private void initSpeedViews() {
        if (speedViews != null) {
            speedViews.clear();
        } else {
            speedViews = new ArrayList<>();
        }
        speedViews.add(speed05View);
        speedViews.add(speed08View);
        speedViews.add(speed10View);
        speedViews.add(speed125View);
        speedViews.add(speed15View);
        speedViews.add(speed20View);
    }
    /**
     * Sends the SpeedEnum id, not the multiplier. For example, tapping the 1.5x entry reports 4,
     * which SpeedEnum.getEnum(4) turns back into SPEED_1_5.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (builder.listener!=null){
            if (id == R.id.popup_0_5x) {
                builder.listener.onSpeedSelected(SpeedEnum.SPEED_0_5.getSpeedId());
            }
            else if (id == R.id.popup_0_8x) {
                builder.listener.onSpeedSelected(SpeedEnum.SPEED_0_8.getSpeedId());
            } else if (id == R.id.popup_1_0x) {
                builder.listener.onSpeedSelected(SpeedEnum.SPEED_1.getSpeedId());
            }
            else if (id == R.id.popup_1_25x) {
                builder.listener.onSpeedSelected(SpeedEnum.SPEED_1_25.getSpeedId());
            }
            else if (id == R.id.popup_1_5x) {
                builder.listener.onSpeedSelected(SpeedEnum.SPEED_1_5.getSpeedId());
            }
            else if (id == R.id.popup_2x) {
                builder.listener.onSpeedSelected(SpeedEnum.SPEED_2_0.getSpeedId());
            }
        }
        // Runs even with no listener, so any tap closes the popup and onDismiss3 follows
        // onSpeedSelected.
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
        // Placement uses only the anchor's window, against its end edge with zero offsets.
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
        private SpeedChangeListener listener;
        //宽高
        private int height=-1;
        private int width=-1;
        /**
         * Defaults to 0 if not set, so the 0.5x entry is highlighted.
         */
        private int selectedSpeedId;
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

        public int getSelectedSpeedId() {
            return selectedSpeedId;
        }

        public Builder setSelectedSpeedId(int selectedSpeedId) {
            this.selectedSpeedId = selectedSpeedId;
            return this;
        }

        public SpeedChangeListener getListener() {
            return listener;
        }

        public Builder setListener(SpeedChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public ChangeSpeedPopuWindow build(){
            return new ChangeSpeedPopuWindow(this);
        }
    }

    /**
     * onDismiss3 fires on every dismissal, and onSpeedSelected receives an id from SpeedEnum.
     */
    public interface SpeedChangeListener{
        public void onDismiss3();
        public void onSpeedSelected(int speed_id);
    }
}
