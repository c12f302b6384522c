/*
 * Binds each wiki video to a row whose layout the caller supplies. The cover is loaded from its
 * URL through ImageLoader and the name is set as text. The layout must contain the
 * item_wiki_list_cover image view and the item_wiki_list_name text view.
 */
package com.pelnotro.better.module_literacy.wiki.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.WikiVideoListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

/**
 * 百科视频: cover and name.
 */
public class WikiListRvAdapter extends BaseQuickAdapter<WikiVideoListBean, BaseViewHolder> {

    public WikiListRvAdapter(int layoutResId, @Nullable List<WikiVideoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WikiVideoListBean item) {
        // getView casts the found view, so the view with this id must be an ImageView.
        ImageView cover = helper.getView(R.id.item_wiki_list_cover);
        ImageLoader.loadUrl(item.getCover_img(), cover);
        helper.setText(R.id.item_wiki_list_name, item.getVideo_name());
    }
}
