package com.pelnotro.better.module_literacy.oral.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.CatalogDetailsListBean;
import com.pelnotro.better.module_literacy.R;

import java.util.List;
import java.util.Random;

/**
 * Binds catalog entries to rows that show a picture, the catalog name, a star icon, a lock-status
 * view and, unless type is 1, a VIP flag. The picture comes from a new Random on every bind, so a
 * row can show a different picture each time it is rebound or scrolled back into view. Taps on a
 * row container go to the adapter's child-click listener.
 */
public class OralCalculationListValueAdapter extends BaseQuickAdapter<CatalogDetailsListBean,
        OralCalculationListValueAdapter.MBaseViewHolder> {

    //随机图片
    private int[] imageResIds = {
            R.drawable.oral_calculation_list_value_img1_icon,
            R.drawable.oral_calculation_list_value_img2_icon,
            R.drawable.oral_calculation_list_value_img3_icon,
            R.drawable.oral_calculation_list_value_img4_icon,
            R.drawable.oral_calculation_list_value_img5_icon,
            R.drawable.oral_calculation_list_value_img6_icon
    };

    //星标
    private int[] starResIds = {
            R.drawable.oral_calculation_list_value_star_empty_icon,
            R.drawable.oral_calculation_list_value_star_one_icon,
            R.drawable.oral_calculation_list_value_star_two_icon,
            R.drawable.oral_calculation_list_value_star_full_icon
    };

    /**
     * Starts at 0, which counts as not 1, so VIP flags follow pay status until setType(1) is
     * applied.
     */
    private int type;

    public OralCalculationListValueAdapter(int item_oral_calculation_list_value,
                                           @Nullable List<CatalogDetailsListBean> data) {
        super(item_oral_calculation_list_value, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, CatalogDetailsListBean item) {
        Random random = new Random();
        int randomIndex = random.nextInt(imageResIds.length);
        helper.setImageResource(R.id.item_oral_calculation_list_value_img, imageResIds[randomIndex]);
        helper.setText(R.id.item_oral_calculation_list_value_text, item.getCatalog());
        // The star count indexes starResIds directly, so it must be 0 to 3; for example 2 selects
        // the two-star icon, and 4 would throw ArrayIndexOutOfBoundsException.
        helper.setImageResource(R.id.oral_calculation_list_value_star_icon, starResIds[item.getCatalogStarNum()]);
        // The unlock view is VISIBLE only when lock status is exactly 2 and GONE for any other
        // value.
        helper.setGone(R.id.item_oral_calculation_list_value_unlock, item.getLockStatus() == 2);
        helper.addOnClickListener(R.id.item_oral_calculation_list_value_cl);
        // With type 1 the flag is left as the layout or an earlier bind of the recycled view set
        // it; otherwise it is VISIBLE for pay status 1 and INVISIBLE, keeping its space, for any
        // other value.
        if (type != 1) {
            helper.setVisible(R.id.item_oral_calculation_list_vip_flag, item.getPayStatus() == 1);//查看VIP状态(PayStatus)
        }

    }

    /**
     * 设置类型
     */
    public void setType(int type) {
        // Does not notify the adapter, so rows already bound keep their old flag state until they
        // are rebound.
        this.type = type;
    }


    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
