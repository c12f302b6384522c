package com.cybevia.android.lib_common.e;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.g;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.cybevia.android.lib_common.R;

import pl.droidsonroids.gif.i;

/**
 * 功能描述: 自定义刷新头部
 */
public class RefreshTextHeader extends g {
    private i gifDrawable;
    private TextView textView;
    private Context context;

    /**
     * gifDrawable may be null, and every use checks for it. context and textView are used without
     * checks and must not be null.
     */
    public RefreshTextHeader(Context context, i gifDrawable, TextView textView) {
        this.context = context;
        this.gifDrawable = gifDrawable;
        this.textView = textView;
    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.g layout, boolean success) {
        // The super call runs first. Then the drawable stops and the text shows the finish or fail
        // string, chosen by success.
        super.a(layout, success);
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
        if (success) {
            textView.setText(context.getResources().getString(R.string.pull_refresh_finish));
        } else {
            textView.setText(context.getResources().getString(R.string.pull_refresh_fail));
        }
    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.g layout, int height, int maxDragHeight) {
        // This overload starts the drawable; the overload taking f stops it.
        super.b(layout, height, maxDragHeight);
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }

    @Override
    public void b(f layout, int height, int maxDragHeight) {
        super.b(layout, height, maxDragHeight);
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    @Override
    public void a(@NonNull j refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Refreshing and RefreshReleased share one text. Any state not handled here leaves the
        // current text unchanged.
        super.a(refreshLayout, oldState, newState);
        if (newState == RefreshState.PullDownToRefresh) {
            textView.setText(context.getResources().getString(R.string.pull_refresh_pulling));
        } else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
            textView.setText(context.getResources().getString(R.string.pull_refreshing));
        } else if (newState == RefreshState.ReleaseToRefresh) {
            textView.setText(context.getResources().getString(R.string.pull_refresh_release));
        }
    }

}
