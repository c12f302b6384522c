/*
 * Binds each list row to up to three album tiles taken from the row bean's album list. Each tile
 * is a rounded image plus a container. A tile whose album exists is shown with its cover loaded
 * and a status marker, while missing positions are made invisible. The marker needs pay status 1,
 * a display mode other than 1 and a bought value of "0". The same eight-value corner array is
 * rebuilt on every bind and shared by all three images.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.widget.round.RoundImageView;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.bean.SpecialVideoListBean;

import java.util.List;

public class SpecialVideoListAdapter extends BaseQuickAdapter<SpecialVideoListBean, SpecialVideoListAdapter.VideoViewHolder> {
    /**
     * Eight corner radius values in pixels, built from dimension resources in convert and handed
     * to each RoundImageView.
     */
    private float[] cornerRadii;
    private int displayMode;

    public SpecialVideoListAdapter(int i, @Nullable List<SpecialVideoListBean> list) {
        super(i, list);
    }

    @Override
    protected void convert(VideoViewHolder videoViewHolder, SpecialVideoListBean specialVideoListBean) {
        // Rebuilt from resources on each bind. Its four pairs hold the dp_15, dp_40, dp_25 and
        // dp_15 sizes in turn, with both values of a pair equal.
        this.cornerRadii = new float[8];
        float[] fArr = this.cornerRadii;
        fArr[0] = this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        this.cornerRadii[1] = this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        this.cornerRadii[2] = this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_40);
        this.cornerRadii[3] = this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_40);
        this.cornerRadii[4] = this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        this.cornerRadii[5] = this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        this.cornerRadii[6] = this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        this.cornerRadii[7] = this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        // Registering all three images lets the adapter's child-click listener tell which tile was
        // tapped.
        videoViewHolder.addOnClickListener(R.id.item_special_video_iv1);
        videoViewHolder.addOnClickListener(R.id.item_special_video_iv2);
        videoViewHolder.addOnClickListener(R.id.item_special_video_iv3);
        RoundImageView roundImageView = (RoundImageView) videoViewHolder.getView(R.id.item_special_video_iv1);
        RoundImageView roundImageView2 = (RoundImageView) videoViewHolder.getView(R.id.item_special_video_iv2);
        RoundImageView roundImageView3 = (RoundImageView) videoViewHolder.getView(R.id.item_special_video_iv3);
        ConstraintLayout constraintLayout = (ConstraintLayout) videoViewHolder.getView(R.id.item_special_video_cl1);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) videoViewHolder.getView(R.id.item_special_video_cl2);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) videoViewHolder.getView(R.id.item_special_video_cl3);
        roundImageView.setRids(this.cornerRadii);
        roundImageView2.setRids(this.cornerRadii);
        roundImageView3.setRids(this.cornerRadii);
        // The first tile is shown whenever element 0 is non-null. The album list must hold at
        // least one element, since get(0) on an empty list throws IndexOutOfBoundsException.
        if (specialVideoListBean.getSpecialAlbumList().get(0) != null) {
            SpecialAlbumListBean specialAlbumListBean = specialVideoListBean.getSpecialAlbumList().get(0);
            roundImageView.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(specialAlbumListBean.getPhotoPath(), roundImageView);
            // The marker shows only when pay status is 1, display mode is not 1 and bought equals
            // "0". For example, pay status 1 with bought "1" hides it. getBought must not return
            // null, as equals is called on it.
            videoViewHolder.setVisible(R.id.special_video_list_status1, specialAlbumListBean.getPayStatus() == 1 && this.displayMode != 1 && specialAlbumListBean.getBought().equals("0"));
        } else {
            roundImageView.setVisibility(View.INVISIBLE);
            constraintLayout.setVisibility(View.INVISIBLE);
        }
        // Tiles two and three depend on list size. A list of two shows two tiles and hides the
        // third, and lists longer than three show only their first three albums.
        if (specialVideoListBean.getSpecialAlbumList().size() >= 2) {
            SpecialAlbumListBean specialAlbumListBean2 = specialVideoListBean.getSpecialAlbumList().get(1);
            roundImageView2.setVisibility(View.VISIBLE);
            constraintLayout2.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(specialAlbumListBean2.getPhotoPath(), roundImageView2);
            videoViewHolder.setVisible(R.id.special_video_list_status2, specialAlbumListBean2.getPayStatus() == 1 && this.displayMode != 1 && specialAlbumListBean2.getBought().equals("0"));
        } else {
            // INVISIBLE rather than GONE keeps the empty tile's space in the layout, so the
            // remaining tiles do not shift.
            roundImageView2.setVisibility(View.INVISIBLE);
            constraintLayout2.setVisibility(View.INVISIBLE);
        }
        if (specialVideoListBean.getSpecialAlbumList().size() >= 3) {
            SpecialAlbumListBean specialAlbumListBean3 = specialVideoListBean.getSpecialAlbumList().get(2);
            roundImageView3.setVisibility(View.VISIBLE);
            constraintLayout3.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(specialAlbumListBean3.getPhotoPath(), roundImageView3);
            videoViewHolder.setVisible(R.id.special_video_list_status3, specialAlbumListBean3.getPayStatus() == 1 && this.displayMode != 1 && specialAlbumListBean3.getBought().equals("0"));
            // Returning here skips the hide step below, which runs only for rows with fewer than
            // three albums.
            return;
        }
        roundImageView3.setVisibility(View.INVISIBLE);
        constraintLayout3.setVisibility(View.INVISIBLE);
    }

    /**
     * Affects only rows bound after the call; existing rows are not redrawn.
     */
    public void setDisplayMode(int i) {
        this.displayMode = i;
    }

    static class VideoViewHolder extends BaseViewHolder {

        public VideoViewHolder(View view) {
            super(view);
        }
    }
}
