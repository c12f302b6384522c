/*
 * Renders one master per row: a name line, a resume block with an avatar, and, when works exist, a
 * nested three-column grid of the master's works. convert looks up the row's views and stores them
 * in shared fields, then bindMasterInfo and bindWorkList draw through those fields. Those two
 * methods are therefore only valid right after convert sets the fields. A click on a work image in
 * the nested grid is passed out as a pair of positions through a ChildClickCallback that the owner
 * registers.
 */
package com.pelnotro.better.module_home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.MasterInfoBean;
import com.cybevia.android.lib_common.bean.MasterListBean;
import com.cybevia.android.lib_common.bean.MasterWorkListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.MixtureTextView;
import com.pelnotro.better.module_home.R;

import java.util.List;

public class MasterClassDetailsRightAdapter extends BaseQuickAdapter<MasterListBean, MasterClassDetailsRightAdapter.MBaseViewHolder> {
    private ChildClickCallback childClickCallback;
    /**
     * These view fields are overwritten on each bind and point at the row bound most recently, not
     * at any fixed row.
     */
    private ImageView itemMasterClassDetailsRightSubCurriculumVitaeMtvImg;
    private TextView itemMasterClassDetailsRightSubCurriculumVitaeMtvName;
    private MixtureTextView itemMasterClassDetailsRightSubCurriculumVitaeMtvResume;
    /**
     * A new nested adapter is created for each row that has works, and the click listener at the
     * end of convert is attached to that instance.
     */
    private MasterClassDetailsRightSubAdapter itemMasterClassDetailsRightSubRv;
    private RecyclerView itemMasterClassDetailsRightSubRvAtList;

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    public interface ChildClickCallback {
        /**
         * parentPosition is the row in this adapter, and workPosition is the position inside that
         * row's works grid.
         */
        void onChildClick(int parentPosition, int workPosition);
    }

    public MasterClassDetailsRightAdapter(int i, @Nullable List<MasterListBean> list) {
        super(i, list);
    }

    public ChildClickCallback getChildClickCallback() {
        return this.childClickCallback;
    }

    public void setChildClickCallback(ChildClickCallback callback) {
        this.childClickCallback = callback;
    }

    @Override
    protected void convert(MBaseViewHolder mBaseViewHolder, MasterListBean masterListBean) {
        TextView textView = (TextView) mBaseViewHolder.getView(R.id.item_master_class_details_right_sub_name);
        this.itemMasterClassDetailsRightSubCurriculumVitaeMtvResume = (MixtureTextView) mBaseViewHolder.getView(R.id.item_master_class_details_right_sub_curriculum_vitae_mtv);
        this.itemMasterClassDetailsRightSubCurriculumVitaeMtvImg = (ImageView) mBaseViewHolder.getView(R.id.item_master_class_details_right_sub_curriculum_vitae_mtv_img);
        this.itemMasterClassDetailsRightSubRvAtList = (RecyclerView) mBaseViewHolder.getView(R.id.item_master_class_details_right_sub_rv);
        this.itemMasterClassDetailsRightSubCurriculumVitaeMtvName = (TextView) mBaseViewHolder.getView(R.id.item_master_class_details_right_sub_curriculum_vitae_mtv_name);
        // The name is shown after a fixed label. getMasterInfo() must not return null here, and
        // bindMasterInfo relies on it too.
        textView.setText("姓名：" + masterListBean.getMasterInfo().getGrandmasterName());
        bindMasterInfo(masterListBean.getMasterInfo());
        // setGone with false hides the works section when the list is empty. With true the section
        // is shown and the grid is filled.
        if (StringUtils.isEmpty(masterListBean.getMasterWorkList())) {
            mBaseViewHolder.setGone(R.id.item_master_class_details_right_sub_works, false);
        } else {
            mBaseViewHolder.setGone(R.id.item_master_class_details_right_sub_works, true);
            bindWorkList(masterListBean.getMasterWorkList());
            mBaseViewHolder.addOnClickListener(R.id.item_master_class_details_right_sub_rv);
            // Passes the holder's current position and the clicked work's position. A work click
            // needs a callback set through setChildClickCallback, or the call on a null callback
            // throws NullPointerException.
            this.itemMasterClassDetailsRightSubRv.setOnItemChildClickListener((baseQuickAdapter, view, position) -> MasterClassDetailsRightAdapter.this.childClickCallback.onChildClick(mBaseViewHolder.getPosition(), position));
        }
    }

    private void bindMasterInfo(MasterInfoBean masterInfoBean) {
        this.itemMasterClassDetailsRightSubCurriculumVitaeMtvResume.setTextColor(this.mContext.getResources().getColor(R.color.color_FF432717));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel count from dp_10 is used as is.
        this.itemMasterClassDetailsRightSubCurriculumVitaeMtvResume.setTextSize(0, this.mContext.getResources().getDimensionPixelSize(R.dimen.dp_10));
        this.itemMasterClassDetailsRightSubCurriculumVitaeMtvResume.setText(masterInfoBean.getGrandmasterResume());
        // getDimension returns a float, which is truncated to whole pixels before it is passed
        // with the avatar URL.
        ImageLoader.loadRoundedImage(this.mContext, masterInfoBean.getGrandmasterAvatar(), (int) this.mContext.getResources().getDimension(R.dimen.dp_25), this.itemMasterClassDetailsRightSubCurriculumVitaeMtvImg);
        this.itemMasterClassDetailsRightSubCurriculumVitaeMtvName.setText(masterInfoBean.getGrandmasterName());
    }

    private void bindWorkList(List<MasterWorkListBean> masterWorkListBeans) {
        // A new sub adapter and layout manager are made on each bind, so a recycled row does not
        // keep the previous master's works.
        this.itemMasterClassDetailsRightSubRv = new MasterClassDetailsRightSubAdapter(R.layout.item_master_class_details_right_sub_rv_layout, masterWorkListBeans);
        // The grid has three spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, 1);
        this.itemMasterClassDetailsRightSubRvAtList.setLayoutManager(staggeredGridLayoutManager);
        this.itemMasterClassDetailsRightSubRvAtList.setHasFixedSize(true);
        this.itemMasterClassDetailsRightSubRvAtList.setAdapter(this.itemMasterClassDetailsRightSubRv);
        // The list is cleared first because the RecyclerView can be reused for another row.
        // Without this, scroll listeners from earlier binds would pile up.
        this.itemMasterClassDetailsRightSubRvAtList.clearOnScrollListeners();
        this.itemMasterClassDetailsRightSubRvAtList.addOnScrollListener(new StaggeredScrollListener(this, staggeredGridLayoutManager));
    }
}
