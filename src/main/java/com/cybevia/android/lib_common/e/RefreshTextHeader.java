/*
 * Listens to a pull-to-refresh layout and keeps a status TextView and an optional GIF in step with
 * it. State changes pick the text shown while pulling, when ready to release and while refreshing.
 * Header animation starts the GIF. Header finish stops it and shows a finished or failed message,
 * and footer animation also stops it. The GIF may be null and is then skipped, but the context and
 * TextView are used unchecked and must be non-null.
 */
package com.cybevia.android.lib_common.e;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.cybevia.android.lib_common.R;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 功能描述: 自定义刷新头部
 */
public class RefreshTextHeader extends SimpleMultiPurposeListener {
    /**
     * Optional animation; every use is null-checked.
     */
    private GifDrawable gifDrawable;
    private TextView textView;
    private Context context;

    public RefreshTextHeader(Context context, GifDrawable gifDrawable, TextView textView) {
        this.context = context;
        this.gifDrawable = gifDrawable;
        this.textView = textView;
    }

    /**
     * Runs when the header completes, so the animation stops before the final text is set.
     */
    @Override
    public void onHeaderFinish(RefreshHeader layout, boolean success) {
        super.onHeaderFinish(layout, success);
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
        // The success flag alone picks between the finished and the failed string.
        if (success) {
            textView.setText(context.getResources().getString(R.string.pull_refresh_finish));
        } else {
            textView.setText(context.getResources().getString(R.string.pull_refresh_fail));
        }
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader layout, int height, int maxDragHeight) {
        // The header's animation starts the drawable; the footer's stops it.
        super.onHeaderStartAnimator(layout, height, maxDragHeight);
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter layout, int height, int maxDragHeight) {
        // Stops the GIF when loading starts from the footer.
        super.onFooterStartAnimator(layout, height, maxDragHeight);
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    /**
     * Only pulling, ready-to-release and refreshing or released states change the text; any other
     * state leaves the last message showing.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.PullDownToRefresh) {
            textView.setText(context.getResources().getString(R.string.pull_refresh_pulling));
        } else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
            textView.setText(context.getResources().getString(R.string.pull_refreshing));
        } else if (newState == RefreshState.ReleaseToRefresh) {
            textView.setText(context.getResources().getString(R.string.pull_refresh_release));
        }
    }

}
