package com.cybevia.android.lib_common.widget.guide.listener;

import android.view.View;

import com.cybevia.android.lib_common.widget.guide.core.GuidePage;

/**
 * 引导图视图事件监听
 */
public interface OnViewEventListener {
    /**
     * 引导图视图的相关事件触发
     * @param view 当前引导图视图
     * @param page 当前引导图Page
     */
    void onViewEvent(View view, GuidePage page);
}
