/*
 * RecyclerView adapter for a ViewPager2 demo: one full-size TextView page per colour in COLORS,
 * each showing its one-based page number on that colour.
 */
package com.pelnotro.better.lib_middle_video.test;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewPager2 测试页的适配器：几页带页码的彩色页面
 */
public class ViewPager2Adapter extends RecyclerView.Adapter<ViewPager2Adapter.PageHolder> {
    /**
     * Its length sets the page count, so adding a colour adds a page.
     */
    private static final int[] COLORS = {0xFFF8CC7F, 0xFF54CCFF, 0xFF41CB96, 0xFFFFB525, 0xFF27C1FB};
    private final Activity activity;

    public ViewPager2Adapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView page = new TextView(activity);
        // ViewPager2 requires pages to fill it with MATCH_PARENT in both directions and throws
        // otherwise.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setGravity(Gravity.CENTER);
        page.setTextSize(48);
        page.setTextColor(Color.WHITE);
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // The modulo keeps the index in range; for example, position 2 gets the third colour and
        // shows "3".
        holder.page.setBackgroundColor(COLORS[position % COLORS.length]);
        holder.page.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final TextView page;

        PageHolder(TextView page) {
            super(page);
            this.page = page;
        }
    }
}
