/*
 * Binds book-list sections for the list dialog. Header rows show a group title. Item rows show a
 * list's name, cover, total duration, a colour highlight when it is the selected list, and a
 * status badge. The selected id comes from the constructor and changes through setSelectedId,
 * which rebinds all rows.
 */
package com.music.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzx.basecode.SongInfo;
import com.music.bean.MusicListBean;
import com.music.bean.ReadBookListSection;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.lib_middle_audio.R;

import java.util.List;

public class ReadBookListFragmentAdapter extends BaseSectionQuickAdapter<ReadBookListSection, ReadBookListFragmentAdapter.MBaseViewHolder> {

    //当前歌单id
    private int selectedId;

    public ReadBookListFragmentAdapter(int layoutResId, int sectionHeadResId,
                                       List<ReadBookListSection> data, int id) {
        super(layoutResId, sectionHeadResId, data);
        this.selectedId = id;
    }

    @Override
    protected void convert(MBaseViewHolder helper, ReadBookListSection item) {
        TextView textView = helper.getView(R.id.item_read_book_rv_name);
        textView.setText(item.t.getSongListName());
        ImageView imageView = helper.getView(R.id.item_read_book_rv_cover);

        // The dp_20 dimension, resolved to pixels, is passed as the rounding size for the cover.
        ImageLoader.loadRoundImage(mContext,item.t.getSongListCover(),
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20),
                imageView
        );

        // item.t is cast to MusicListBean to reach its songs for the duration total.
        MusicListBean musicListBean = (MusicListBean) item.t;


        // The total is the sum of each song's getDuration. For example, 120 and 95 give 215, and
        // an empty list gives 0; StringUtils.formatTime then formats the result.
        int sum = 0;
        for (SongInfo songInfo : musicListBean.getSongInfos()) {
            sum += songInfo.getDuration();
        }

        helper.setText(R.id.item_read_book_rv_time, StringUtils.formatTime(sum));

        //选中歌单高亮展示
        if (selectedId == item.t.getSongListId()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_27C1FB));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        //非会员时按访问状态显示标识
        if (item.t.getVisitStatus() == 1 && item.t.getUserVipStatus() != 1) {
            // The badge shows only when visitStatus is 1 and userVipStatus is not 1. With
            // userVipStatus 1 it is always hidden.
            helper.setVisible(R.id.item_read_book_rv_status, true);
        } else {
            helper.setVisible(R.id.item_read_book_rv_status, false);
        }
    }

    @Override
    protected void convertHead(MBaseViewHolder helper, ReadBookListSection item) {
        TextView textView = helper.getView(R.id.item_read_book_rv_title);
        // Section headers use header text; item rows use t instead.
        textView.setText(item.header);

        if (StringUtils.isEmpty(item.header)) {
            //标题为空时隐藏该布局
            textView.setHeight(0);
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // notifyDataSetChanged rebinds every row, so convert clears the old highlight and colours
        // the newly selected list.
        notifyDataSetChanged();
    }

    /**
     * View holder type for this adapter; adds nothing to BaseViewHolder.
     */
    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
