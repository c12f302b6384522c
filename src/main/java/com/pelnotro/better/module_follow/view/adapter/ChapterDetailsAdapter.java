/*
 * Binds chapter entries to horizontal cards. Each card shows a studying marker, a type icon, a
 * type name that may be numbered, and a finished or unfinished badge. The adapter keeps its own
 * reference to the list it was built with and uses it only to decide whether card titles get a
 * sequence number.
 */
package com.pelnotro.better.module_follow.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_follow.R;

import java.util.ArrayList;
import java.util.List;

public class ChapterDetailsAdapter extends BaseQuickAdapter<ChapterDataListBean, ChapterDetailsAdapter.MBaseViewHolder> {

    private List<ChapterDataListBean> dataList = new ArrayList<>();

    /**
     * These fields are reassigned on every convert call, so they only hold the views of the most
     * recently bound card.
     */
    private ImageView typeImage;
    private TextView typeText, finishStatusText;

    public ChapterDetailsAdapter(int layoutResId, @Nullable List<ChapterDataListBean> data) {
        super(layoutResId, data);
        // dataList holds the same list that is handed to the base adapter, so its size follows
        // that list.
        dataList = data;
    }


    @Override
    protected void convert(MBaseViewHolder helper, ChapterDataListBean item) {
        // Any isLastStudy value other than 0 shows the studying marker. INVISIBLE keeps the
        // marker's space in the layout, so cards stay aligned.
        if (item.getIsLastStudy() == 0) {
            helper.getView(R.id.svga_studying).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.svga_studying).setVisibility(View.VISIBLE);
        }
        // Registers the card for item child clicks, which ChapterDetailsValueAdapter forwards to
        // its own listener.
        helper.addOnClickListener(R.id.item_chapter_details_cl);

        typeImage = helper.getView(R.id.item_chapter_details_type_img);
        typeText = helper.getView(R.id.item_chapter_details_type_text);
        finishStatusText = helper.getView(R.id.tv_finish_status);
        // A finished value of 0 means unfinished and gets the colored badge. Any other value shows
        // the grey finished badge.
        if (item.getIsFinshed() == 0) {
            finishStatusText.setText("未完成");
            finishStatusText.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ffb525_corner25));
        } else {
            finishStatusText.setText("已完成");
            finishStatusText.setBackground(mContext.getResources().getDrawable(R.drawable.shape_d5d5d5_corner25));
        }
        ImageLoader.loadUrl(item.getIcon(), typeImage);
        // With more than one entry, titles are numbered from the adapter position plus one, so
        // three entries become typeName1, typeName2 and typeName3. A single entry shows the plain
        // type name.
        if (dataList.size() > 1) {
            typeText.setText(item.getTypeName() + (helper.getAdapterPosition() + 1));
        } else {
            typeText.setText(item.getTypeName());
        }

    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
