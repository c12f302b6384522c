/*
 * Fills a master's works grid. Each cell loads the work's image URL with a rounded loader into its
 * image view and registers that image as a clickable child. MasterClassDetailsRightAdapter listens
 * for those child clicks and forwards the cell position.
 */
package com.pelnotro.better.module_home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.MasterWorkListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_home.R;

import java.util.List;

public class MasterClassDetailsRightSubAdapter extends BaseQuickAdapter<MasterWorkListBean, MasterClassDetailsRightSubAdapter.MBaseViewHolder> {
    /**
     * Holds the image view of the cell bound most recently; it is reassigned on each convert.
     */
    private ImageView itemMasterClassDetailsRightSubRvImg;

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    public MasterClassDetailsRightSubAdapter(int i, @Nullable List<MasterWorkListBean> list) {
        super(i, list);
    }

    @Override
    protected void convert(MBaseViewHolder mBaseViewHolder, MasterWorkListBean masterWorkListBean) {
        this.itemMasterClassDetailsRightSubRvImg = (ImageView) mBaseViewHolder.getView(R.id.item_master_class_details_right_sub_rv_img);
        // The dp_20 dimension is cast to int, which drops any fractional pixels.
        ImageLoader.loadRadiusImage(this.mContext, masterWorkListBean.getWorksUrl(), (int) this.mContext.getResources().getDimension(R.dimen.dp_20), this.itemMasterClassDetailsRightSubRvImg);
        // Without this registration, the child click listener set by
        // MasterClassDetailsRightAdapter would not fire for this image.
        mBaseViewHolder.addOnClickListener(R.id.item_master_class_details_right_sub_rv_img);
    }
}
