/*
 * Lays out a RecyclerView list exactly as LinearLayoutManager does, with constructors that only
 * forward their arguments. Its one override wraps the layout pass so that an
 * IndexOutOfBoundsException is logged through LogUtils and printed to the stack trace rather than
 * thrown on, leaving that pass ended at the point of failure.
 */
package com.cybevia.android.lib_common.widget.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.utils.LogUtils;

/**
 * 说明：布局时捕获 IndexOutOfBoundsException 的 LinearLayoutManager
 **/
public class CustomLayoutManager extends LinearLayoutManager {
    private String TAG = "CustomLayoutManager";

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Other exception types are not caught here and still reach the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.log("onLayoutChildren: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
