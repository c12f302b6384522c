/*
 * Adds an action bar setup to the shared activity base: once the base onCreate returns, it takes
 * the support action bar, sets a custom back icon, enables the up button and shows the title from
 * getTitleRes.
 */
package com.cybevia.android.lib_common.base;

import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;

import com.cybevia.android.lib_common.R;

public abstract class BaseActionBarActivity extends BaseActivity{

    protected ActionBar actionBar;

    /**
     * Does nothing while actionBar is null. That includes calls made from initData, because the
     * base onCreate runs initData before actionBar is assigned.
     */
    protected void updateTitle(String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @StringRes
    protected abstract int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.actionBar = getSupportActionBar();
        if (actionBar != null) {
            //更改返回按钮图标
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
            // 显示返回箭头
            actionBar.setDisplayHomeAsUpEnabled(true);
            // 启用返回按钮
            actionBar.setHomeButtonEnabled(true);
            //更改标题
            actionBar.setTitle(getTitleRes());
        }


    }
}
