/*
 * Binds audio track rows with a two-digit index, the name, the track's labels joined into one
 * line, and a play or pause control. The item's own playing flag picks the control icon and
 * decides whether the index or the animated playing indicator is shown. Separately, the name
 * colour depends on whether the item's id matches playingId, which setPlayingId updates while
 * redrawing all rows. Clicks on the control and on the row container are registered so the
 * adapter's child-click listener can tell them apart.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.LabelListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class SpecialAudioDetailAdapter extends BaseQuickAdapter<DataListBean, SpecialAudioDetailAdapter.AudioViewHolder> {
    /**
     * Id of the highlighted track, compared against String.valueOf of each item's id. It starts as
     * an empty string until setPlayingId is called.
     */
    private String playingId = "";

    public SpecialAudioDetailAdapter(int i, @Nullable List<DataListBean> list) {
        super(i, list);
    }

    @Override
    protected void convert(AudioViewHolder audioViewHolder, DataListBean dataListBean) {
        audioViewHolder.addOnClickListener(R.id.item_special_audio_controller);
        audioViewHolder.addOnClickListener(R.id.item_special_audio_parent_cl);
        // Pads the index to two digits, so index 3 shows as "03" and 12 as "12".
        audioViewHolder.setText(R.id.item_special_audio_num, String.format("%02d", Integer.valueOf(dataListBean.getIndex())));
        TextView textView = (TextView) audioViewHolder.getView(R.id.item_special_audio_name);
        textView.setText(dataListBean.getName());
        audioViewHolder.setText(R.id.item_special_audio_tag, formatLabels(dataListBean.getLabelList()));
        ImageView imageView = (ImageView) audioViewHolder.getView(R.id.item_special_audio_controller);
        ImageView imageView2 = (ImageView) audioViewHolder.getView(R.id.item_special_audio_playing_iv);
        // The playing indicator and the index number take turns in the same place. A playing item
        // shows the indicator and hides its number, and a stopped item does the reverse.
        audioViewHolder.setVisible(R.id.item_special_audio_playing_iv, dataListBean.isPlaying());
        ImageLoader.loadResource(R.drawable.special_audio_playing, imageView2);
        audioViewHolder.setVisible(R.id.item_special_audio_num, !dataListBean.isPlaying());
        if (dataListBean.isPlaying()) {
            imageView.setImageResource(R.drawable.special_audio_pause_pressed);
        } else {
            imageView.setImageResource(R.drawable.special_audio_play_pressed);
        }
        // Only the row whose id string equals playingId gets the highlight colour; all other rows
        // are reset to the normal colour, so recycled views do not keep a stale highlight.
        if (this.playingId.equals(String.valueOf(dataListBean.getId()))) {
            textView.setTextColor(this.mContext.getResources().getColor(R.color.color_54A4FB));
        } else {
            textView.setTextColor(this.mContext.getResources().getColor(R.color.color_073C50));
        }
    }

    /**
     * Joins label names with " | ". For example, labels A, B and C give "A | B | C", and a single
     * label has no separator. A list that StringUtils.isEmpty reports as empty gives a fixed
     * placeholder text instead.
     */
    private String formatLabels(List<LabelListBean> list) {
        if (StringUtils.isEmpty(list)) {
            return "暂无标签";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getLabelName());
            if (i != list.size() - 1) {
                sb.append(" | ");
            }
        }
        return sb.toString();
    }

    /**
     * Replaces the highlighted id and redraws every row, since any row's name colour may change.
     */
    public void setPlayingId(String str) {
        this.playingId = str;
        notifyDataSetChanged();
    }

    static class AudioViewHolder extends BaseViewHolder {

        public AudioViewHolder(View view) {
            super(view);
        }
    }
}
