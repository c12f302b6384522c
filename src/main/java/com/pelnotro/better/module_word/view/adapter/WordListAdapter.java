/*
 * Binds each unit entry in a word list to its row. It shows the title and a rounded image, a 0 to
 * 100 progress bar built from the learning rate, a finished icon once the rate reaches 1, a
 * learning-status marker, and, unless the mode is 1, a VIP flag. The mode is set from outside with
 * setMode before rows are bound.
 */
package com.pelnotro.better.module_word.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.UntilDetailsListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.pelnotro.better.module_word.R;

import java.util.List;

public class WordListAdapter extends BaseQuickAdapter<UntilDetailsListBean, WordListAdapter.MBaseViewHoler> {

    /**
     * The default is 0, so the VIP flag is updated unless setMode(1) has been called.
     */
    private int mode;


    public WordListAdapter(int layoutResId, @Nullable List<UntilDetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, UntilDetailsListBean item) {

        ImageView imgIcon = (ImageView) helper.getView(R.id.iv_img);
        SpringProgressView finishProgress = (SpringProgressView) helper.getView(R.id.word_progress_finish);
        ImageView havefinish = (ImageView) helper.getView(R.id.word_iv_havefinish);

        // The learning rate is a numeric string read as a fraction of completion. For example,
        // "0.35" gives v = 0.35, and the bar shows 35 out of a maximum of 100. Double.parseDouble
        // throws on null or text that is not a number.
        double v = Double.parseDouble(item.getLearningRate());
        finishProgress.setMaxCount(100);
        finishProgress.setCurrentCount((float) v * 100);
        helper.setVisible(R.id.learning_status, item.getLearning() == 1);
        // The bar and the finished icon swap visibility. For "1.0", v >= 1, so the bar is hidden
        // and the icon shown. For "0.99", the bar shows 99 and the icon stays hidden.
        finishProgress.setVisibility(v >= 1 ? View.INVISIBLE : View.VISIBLE);
        havefinish.setVisibility(v >= 1 ? View.VISIBLE : View.INVISIBLE);
        helper.setText(R.id.item_word_title, item.getUnitName());
        // Loads the image with rounded corners of the dp_10 dimension and white as the extra
        // colour argument.
        ImageLoader.loadRoundImage(mContext, item.getImgUrl(), imgIcon, R.dimen.dp_10, mContext.getResources().getColor(R.color.white));

        // In mode 1 the VIP flag's visibility is left alone, so it keeps the layout default or the
        // state of a reused row.
        if (mode != 1) {
            helper.setVisible(R.id.item_word_vip_flag, item.getVisitStatus() == 1);
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel. For example, 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.
     */
    private int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * A public holder subclass so the adapter's generic type can name its own holder type.
     */
    public static class MBaseViewHoler extends BaseViewHolder {

        public MBaseViewHoler(View view) {
            super(view);
        }
    }
}
