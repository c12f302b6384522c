package com.pelnotro.better.module_home.view;

import android.view.View;

import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.event.a.IntEvent;

/**
 * MarkActivity 的关闭事件处理器。
 * <p>
 * 点击 mark_parent 容器后触发，作用：
 * <ol>
 *   <li>发送 IntEvent(2) 事件
 *   <li>设置结果码 1
 *   <li>结束 MarkActivity 本身
 * </ol>
 * </p>
 */
class MarkCloseListener implements View.OnClickListener {
    /** 宿主 Activity */
    final MarkActivity activity;

    /**
     * Holds the activity only to set its result and finish it; no other state is kept.
     */
    MarkCloseListener(MarkActivity activity) {
        this.activity = activity;
    }

    /**
     * Posts the event before finishing so subscribers get it as the overlay closes; result code 1
     * reaches a caller that started this page for a result.
     */
    @Override
    public void onClick(View v) {
        /* 发送值为 2 的事件 */
        EventBus.getInstance().post(new IntEvent().setValue(2));
        /* 返回结果码 1 */
        activity.setResult(1);
        /* 关闭当前页面，返回上一个 Activity */
        activity.finish();
    }
}
