/*
 * Lists master classes, each with a name, a rounded cover image and a free tag. The listType given
 * at construction applies to every row. Together with each item's access permission and bought
 * flag, it decides whether the tag is shown.
 */
package com.pelnotro.better.module_home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ArtMasterClassListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_home.R;

import java.util.List;

public class MasterClassListAdapter extends BaseQuickAdapter<ArtMasterClassListBean, MasterClassListAdapter.MBaseViewHolder> {
    /**
     * Set once in the constructor. The value 1 hides the free tag on every row.
     */
    private int listType;

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    public MasterClassListAdapter(int i, @Nullable List<ArtMasterClassListBean> list, int listType) {
        super(i, list);
        this.listType = listType;
    }

    @Override
    protected void convert(MBaseViewHolder mBaseViewHolder, ArtMasterClassListBean artMasterClassListBean) {
        // The tag stays visible only if access permission is 2, listType is not 1 and bought
        // equals "0". For example, permission 2, listType 0 and bought "1" hide it. getBought()
        // must not return null.
        boolean showFreeTag = true;
        mBaseViewHolder.setText(R.id.item_master_class_list_name, artMasterClassListBean.getCourseName());
        ImageLoader.loadRoundedImage(this.mContext, artMasterClassListBean.getCoverPicture(), this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_8), (ImageView) mBaseViewHolder.getView(R.id.item_master_class_list_img));
        if (artMasterClassListBean.getAccessPermission() != 2 || this.listType == 1 || !artMasterClassListBean.getBought().equals("0")) {
            showFreeTag = false;
        }
        // setVisible runs on every bind, so a recycled row loses a tag shown for an earlier item
        // when its new item fails the test.
        mBaseViewHolder.setVisible(R.id.item_master_class_list_is_free, showFreeTag);
    }
}
