/*
 * Binds chapter items to rows that show the chapter name, a cover image loaded through
 * ImageLoader, and a star icon. The icon is chosen by indexing a four-entry drawable table with
 * the item's star count. A mode set through setMode decides whether the row's VIP marker is
 * touched. For any mode other than 1, the marker is visible only when the item's visit status is
 * 1.
 */
package com.pelnotro.better.module_word.spoken.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.PracticeChapterListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_word.R;

import java.util.List;

public class EnglishSpokenListValueAdapter extends BaseQuickAdapter<PracticeChapterListBean, EnglishSpokenListValueAdapter.MBaseViewHolder> {

    /**
     * Defaults to 0, so the VIP marker is updated on every bind until setMode(1) is called.
     */
    private int mode;
    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Indexed directly by the star count, so valid counts are 0 to 3. For example, a star count of
     * 2 selects the two-star icon.
     */
    private int[] starIcons = {
            R.drawable.icon_readaloud_nostar,
            R.drawable.icon_readaloud_onestar,
            R.drawable.icon_readaloud_twostar,
            R.drawable.icon_readaloud_threestar
    };

    public EnglishSpokenListValueAdapter(int layoutResId, @Nullable List<PracticeChapterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(EnglishSpokenListValueAdapter.MBaseViewHolder helper, PracticeChapterListBean item) {
        helper.setText(R.id.item_english_spoken_list_value_text, item.getChapterName());
        helper.setImageResource(R.id.english_spoken_list_value_star_icon, starIcons[item.getStar()]);
        ImageLoader.loadImage(item.getChapterCoverImg(), (ImageView) helper.getView(R.id.item_english_spoken_list_value_img));
        helper.addOnClickListener(R.id.item_english_spoken_list_value_cl);
        // In mode 1 this call is skipped, so the marker keeps whatever visibility the row view
        // already has.
        if(mode!=1){
            helper.setVisible(R.id.item_english_spoken_list_vip_flag,item.getVisitStatus() == 1);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
