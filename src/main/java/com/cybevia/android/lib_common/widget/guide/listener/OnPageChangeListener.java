package com.cybevia.android.lib_common.widget.guide.listener;

/**
 * 页面切换监听器
 */
public interface OnPageChangeListener {
    /**
     * 页面切换完成时触发此事件
     *
     * @param currentPagerNumber 当前页面对应页号
     */
    void onPageChanged(int currentPagerNumber);
}
