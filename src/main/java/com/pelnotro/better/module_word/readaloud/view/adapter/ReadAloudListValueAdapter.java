/*
 * Renders the chapter grid: each cell shows the chapter name, a star icon chosen by its star
 * count, the cover image, and a vip flag whose visibility depends on the user's status and the
 * chapter's visit status.
 */
package com.pelnotro.better.module_word.readaloud.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ReadChapterList;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_word.R;

import java.util.List;

/**
 * 章节适配器
 */
public class ReadAloudListValueAdapter extends BaseQuickAdapter<ReadChapterList,
        ReadAloudListValueAdapter.MBaseViewHolder> {

    private int userVipStatus;

    /**
     * Icons for zero to three stars, indexed by getStar(), which must lie in 0..3; for example, 2
     * selects the two-star icon.
     */
    private int[] starIcons = {R.drawable.icon_readaloud_nostar, R.drawable.icon_readaloud_onestar,
            R.drawable.icon_readaloud_twostar, R.drawable.icon_readaloud_threestar};

    public ReadAloudListValueAdapter(int layoutResId, @Nullable List<ReadChapterList> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(MBaseViewHolder helper, ReadChapterList item) {
        helper.setText(R.id.item_read_aloud_list_value_text, item.getChapterName());
        helper.setImageResource(R.id.read_aloud_list_value_star_icon, starIcons[item.getStar()]);
        ImageLoader.load(item.getChapterCoverImg(), (ImageView) helper.getView(R.id.item_read_aloud_list_value_img));
        helper.addOnClickListener(R.id.item_read_aloud_list_value_cl);
        // With status 1 the flag is not touched and keeps its layout visibility; otherwise it is
        // visible only when visitStatus is 1.
        if (userVipStatus != 1)
            helper.setVisible(R.id.item_read_aloud_list_vip_flag,
                    item.getVisitStatus() == 1);
    }

    /**
     * Set this before the adapter is attached so that the first binds already use it, since
     * convert reads it on every bind.
     */
    public void setUserVipStatus(int userVipStatus) {
        this.userVipStatus = userVipStatus;
    }


    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
