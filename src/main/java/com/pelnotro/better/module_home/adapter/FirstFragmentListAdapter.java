/*
 * Binds home-screen entries, each with a name and a photo, into fixed-width cells placed across a
 * RecyclerView. Each bind recomputes a left margin from the parent's width and the item count, so
 * the cells share the free space.
 */
package com.pelnotro.better.module_home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.FirstScreenBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_home.R;

import java.util.List;

public class FirstFragmentListAdapter extends BaseQuickAdapter<FirstScreenBean, FirstFragmentListAdapter.MBaseViewHolder> {
    private int itemMargin;
    /**
     * This is the RecyclerView passed to the constructor. Its measured width feeds the margin, so
     * it must be laid out before rows bind, or getWidth() returns 0.
     */
    private final View parentView;

    public FirstFragmentListAdapter(int i, @Nullable List<FirstScreenBean> list, RecyclerView parentView) {
        super(i, list);
        this.parentView = parentView;
    }

    @Override
    protected void convert(MBaseViewHolder mBaseViewHolder, FirstScreenBean firstScreenBean) {
        // Spread the items evenly: equal gaps before each item and after the last one
        this.itemMargin = (this.parentView.getWidth() - this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_128) * this.mData.size()) / (this.mData.size() + 1);
        // The margin goes into a shared field and is computed from the whole list on every bind.
        // Example: a 1000 px parent with 200 px cells and 3 items gives (1000 - 600) / 4 = 100 px.
        // Integer division drops remainders, and the margin turns negative when the cells are
        // wider than the parent in total.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) mBaseViewHolder.itemView.getLayoutParams();
        layoutParams.leftMargin = this.itemMargin;
        mBaseViewHolder.itemView.setLayoutParams(layoutParams);
        mBaseViewHolder.setText(R.id.item_home_bottom_tv, firstScreenBean.getName());
        ImageLoader.loadImage(firstScreenBean.getPhotoPath(), (ImageView) mBaseViewHolder.getView(R.id.item_home_bottom_iv));
    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before truncating, which rounds positive
     * results to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private int dpToPx(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
