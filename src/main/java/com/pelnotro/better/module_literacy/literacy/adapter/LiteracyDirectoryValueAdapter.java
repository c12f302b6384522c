/*
 * Binds chapter rows: the chapter name, a cover image loaded from its URL, and a progress bar fed
 * from the chapter's finish rate. When the rate reaches 1.0, the bar is hidden and the finished
 * icon is shown in its place. A VIP flag follows the chapter's visit status, except when
 * selectedPosition is 1. setSelectedPosition only stores the value and does not redraw, so the
 * caller must refresh the list for it to take effect.
 */
package com.pelnotro.better.module_literacy.literacy.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class LiteracyDirectoryValueAdapter extends BaseQuickAdapter<ChapterListBean, LiteracyDirectoryValueAdapter.MBaseViewHolder> {

    /**
     * Defaults to 0. Only the value 1 changes what convert does.
     */
    private int selectedPosition;

    public LiteracyDirectoryValueAdapter(int layoutResId, @Nullable List<ChapterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, ChapterListBean item) {
        helper.addOnClickListener(R.id.item_literacy_directory_list_value_cl);
        ImageView iv = helper.getView(R.id.item_literacy_directory_list_value_img);
        ImageView damaged_iv = helper.getView(R.id.word_iv_havefinish);
        helper.setText(R.id.item_literacy_directory_list_value_text, item.getChapterName());
        SpringProgressView progress = helper.getView(R.id.item_literacy_directory_value_progress);
        // The bar uses a fixed scale of 100, so the finish rate, a fraction, is scaled to match.
        progress.setMaxCount(100);
        // For example, a finish rate of 0.35 becomes 35 of 100.
        progress.setCurrentCount((float) (item.getFinishRate() * 100));
        ImageLoader.loadUrl(item.getChapterCoverImg(), iv);
        // INVISIBLE rather than GONE keeps the bar's space, so finished and unfinished rows have
        // the same layout.
        progress.setVisibility(item.getFinishRate() >= 1.0 ? View.INVISIBLE : View.VISIBLE);
        damaged_iv.setVisibility(item.getFinishRate() >= 1.0 ? View.VISIBLE : View.INVISIBLE);
        // When selectedPosition is 1, the flag's visibility is not set here, so it stays as the
        // layout or an earlier bind of this view left it.
        if (selectedPosition != 1) {
            // The flag is visible only when the visit status is exactly 1.
            helper.setVisible(R.id.item_literacy_directory_list_vip_flag, (item.getVisitStatus() == 1));
        }
    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
