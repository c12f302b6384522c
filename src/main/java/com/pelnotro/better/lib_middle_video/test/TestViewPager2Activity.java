/*
 * Test screen that fills a ViewPager2 from a ViewPager2Adapter bound to this activity, keeps two
 * pages on each side of the current one alive, and animates swipes with a ZoomOutPageTransformer.
 */
package com.pelnotro.better.lib_middle_video.test;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.widget.ZoomOutPageTransformer;
import com.pelnotro.better.lib_middle_video.R;

public class TestViewPager2Activity extends BaseActivity {
    private ViewPager2 viewPager;

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        viewPager =  findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPager2Adapter(this));
        // One transformer instance is shared; ViewPager2 calls it for every visible page while
        // scrolling.
        ZoomOutPageTransformer pageTransformer = new ZoomOutPageTransformer();
        /*2个页面预加载*/
        viewPager.setOffscreenPageLimit(2);
        /*设置切换动画*/
        viewPager.setPageTransformer(pageTransformer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager2;
    }
}
