package com.pelnotro.better.module_home.view;

import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.weight.TipsView;

/**
 * 全屏提示蒙层 Activity。
 * <p>
 * 从 Intent 中读取三个 RectF 区域和 difference 值，
 * 通过 {@link TipsView#setTipLayout} 在屏幕相应位置绘制提示。
 * </p>
 * <p>
 * <b>生命周期：</b>
 * <ol>
 *   <li>{@link #onBeforeInit()}：设置半透明状态栏 Flag（FLAG_TRANSLUCENT_STATUS），
 *       使内容延伸到状态栏下方；</li>
 *   <li>{@link #initData(Bundle)}：从 Intent 中解包 RectF 和 difference，
 *       调用 TipsView 绘制提示，设置关闭监听；</li>
 *   <li>{@link #finish()}：关闭动画（0, 0）；</li>
 *   <li>点击关闭：发送 IntEvent(2) + setResult(1) + finish()。</li>
 * </ol>
 * </p>
 */
public class MarkActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mark;
    }

    @Override
    protected boolean isBackToMainVisible() {
        return false;
    }

    /**
     * 设置半透明状态栏，使蒙层可以延伸到全屏。
     */
    @Override
    protected void onBeforeInit() {
        // The flag is applied only from API 21; below that the overlay is laid out under the
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            // 启用半透明状态栏，使内容绘制到状态栏下方
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 从 Intent 解包区域数据，初始化提示蒙层并设置关闭监听。
     * <p>
     * Intent extras：
     * <ul>
     *   <li>{@code rectF} — 提示区域 RectF</li>
     *   <li>{@code rectF_math} — 数学区域 RectF</li>
     *   <li>{@code rectF_english} — 英语区域 RectF</li>
     *   <li>{@code difference} — 差值，默认 0</li>
     * </ul>
     * </p>
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing extras come back null and reach TipsView unchanged; a missing difference becomes
        // 0.
        RectF rectF_tip = (RectF) this.getIntent().getParcelableExtra("rectF");
        RectF rectF_math = (RectF) this.getIntent().getParcelableExtra("rectF_math");
        RectF rectF_english = (RectF) this.getIntent().getParcelableExtra("rectF_english");
        float difference = this.getIntent().getFloatExtra("difference", 0.0F);
        // 将区域和差值传递给 TipsView 执行绘制
        ((TipsView) this.findViewById(R.id.making_tip))
                .setTipLayout(rectF_tip, difference, rectF_math, rectF_english);
        // A tap anywhere on the root container closes the overlay.
        View parent = this.findViewById(R.id.mark_parent);
        // 点击关闭：发送事件 → setResult(1) → finish
        parent.setOnClickListener(new MarkCloseListener(this));
    }

    /**
     * finish 时关闭退出动画，实现无缝过渡。
     */
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the zero animations replace the default exit transition.
        overridePendingTransition(0, 0);
    }
}
