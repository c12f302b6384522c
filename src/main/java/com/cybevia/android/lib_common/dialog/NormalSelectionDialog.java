/*
 * Shows choices as full-width buttons in a panel pinned to the bottom of the screen, with an
 * optional title above and a cancel button below. The constructor builds the title, an empty item
 * container and the cancel button, and setDataList fills the container later, so items always sit
 * between the title and cancel. Item and cancel listeners are given this dialog, whose builder
 * holds the caller's item listener.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevia.android.lib_common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择框: one button per item of setDataList and a cancel button, in a panel at the bottom of
 * the screen. An item tap goes to the builder's item listener with its position.
 */
public class NormalSelectionDialog {
    Dialog alertDialog;
    final Builder builder;
    int selectedIndex = -1;
    private final LinearLayout itemLayout;
    private final List<String> dataList = new ArrayList<>();

    private NormalSelectionDialog(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        alertDialog = new Dialog(context, R.style.MyDialogStyle);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        // GONE, unlike INVISIBLE, takes no space, so a hidden title leaves no gap above the items.
        title.setVisibility(builder.titleVisible ? TextView.VISIBLE : TextView.GONE);
        root.addView(title);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemLayout);
        Button cancel = newButton(builder.cancelText);
        cancel.setOnClickListener(new NormalSelectionCloseListener(this));
        root.addView(cancel);
        root.getViewTreeObserver().addOnWindowAttachListener(new NormalSelectionWindowAttachListener(builder));
        alertDialog.setContentView(root);
        alertDialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity pins the window to the screen's bottom edge. Only the width is
            // changed here.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // itemWidth is a share of the screen width, so the default 0.9 on a 1080 px screen
            // gives 972 px.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * builder.itemWidth);
            window.setAttributes(lp);
        }
    }

    private Button newButton(String text) {
        Context context = builder.context;
        Button button = new Button(context);
        button.setText(text);
        // Keeps item text exactly as given instead of letting the button style upper-case it.
        button.setAllCaps(false);
        button.setTextColor(builder.itemTextColor);
        // itemTextSize is in raw pixels, so 36 stays 36 px whatever the density.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.itemTextSize);
        button.setBackgroundColor(Color.WHITE);
        // itemHeight is in dp, so 50 dp at density 3.0 becomes 150 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, builder.itemHeight, context.getResources().getDisplayMetrics());
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return button;
    }

    /**
     * Replaces rather than appends: old buttons are removed first, so two calls leave only the
     * second list. Each button reads the Builder's values at the moment it is made, so Builder
     * setters called after build still change later items. A null list throws at addAll.
     */
    public void setDataList(List<String> list) {
        dataList.clear();
        dataList.addAll(list);
        itemLayout.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            Button button = newButton(dataList.get(i));
            // The tag holds the item's position in the list, so the third item is tagged 2.
            button.setTag(i);
            button.setOnClickListener(new NormalSelectionItemClickListener(this, button));
            itemLayout.addView(button);
        }
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public static class Builder {
        final Context context;
        NormalSelectionDialog dialog;
        private String title = "";
        private boolean titleVisible = true;
        private int itemHeight = 50;
        private float itemWidth = 0.9f;
        private int itemTextColor = 0xFF333333;
        private float itemTextSize = 36;
        /**
         * Defaults: a visible empty title, 50 dp rows, 90% of the screen width, dark grey 36 px
         * text and the cancel label 取消.
         */
        private String cancelText = "取消";
        private boolean canceledOnTouchOutside = true;
        private OnSelectionItemClickListener onItemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleVisible(boolean visible) {
            this.titleVisible = visible;
            return this;
        }

        /** dp */
        public Builder setItemHeight(int height) {
            this.itemHeight = height;
            return this;
        }

        /** share of the screen width */
        public Builder setItemWidth(float width) {
            this.itemWidth = width;
            return this;
        }

        /** a colour resource */
        public Builder setItemTextColor(int colorRes) {
            this.itemTextColor = context.getResources().getColor(colorRes);
            return this;
        }

        /** px */
        public Builder setItemTextSize(int size) {
            this.itemTextSize = size;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setCancelButtonText(String text) {
            return setCancelText(text);
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnItemListener(OnSelectionItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public OnSelectionItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        public NormalSelectionDialog build() {
            // Keeps the built dialog on the builder as well as returning it.
            dialog = new NormalSelectionDialog(this);
            return dialog;
        }
    }
}
