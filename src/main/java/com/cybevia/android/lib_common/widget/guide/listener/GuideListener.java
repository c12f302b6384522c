package com.cybevia.android.lib_common.widget.guide.listener;

import com.cybevia.android.lib_common.widget.guide.core.GuidePage;

/**
 * 引导图控制监听器
 */
public interface GuideListener {
    /**
     * 引导页显示时触发
     * @param page 当前Page视图
     */
    void onShow(GuidePage page);

    /**
     * 引导页移除时触发
     * @param page 当前Page视图
     */
    void onRemove(GuidePage page);
}
