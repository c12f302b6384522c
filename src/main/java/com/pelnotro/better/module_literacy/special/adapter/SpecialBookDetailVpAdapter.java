/*
 * Supplies a ViewPager with one page per picture-book entry. Each page is built in code as a
 * vertical column, with the picture above and the text below. It is removed again when the pager
 * discards it.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

/**
 * 绘本页: the page picture with its text below.
 */
public class SpecialBookDetailVpAdapter extends PagerAdapter {
    private final Context context;
    private final List<DataListBean> pages;

    public SpecialBookDetailVpAdapter(Context context, List<DataListBean> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(context);
        // The drawable background is set first, and the url image is then loaded into the same
        // view.
        picture.setBackgroundResource(R.drawable.oral_calculation_list_value_img4_icon);
        ImageLoader.loadUrl(pages.get(position).getImgUrl(), picture);
        // Height 0 with weight 1 gives the picture all the height the text below does not use.
        page.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // 22 is in sp, the unit setTextSize(float) uses.
        text.setTextSize(22);
        text.setTextColor(context.getResources().getColor(R.color.literacy_text));
        text.setText(pages.get(position).getContent());
        page.addView(text);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same page view that instantiateItem added and returned for this position.
        container.removeView((View) object);
    }
}
