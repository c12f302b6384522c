package com.cybevia.android.lib_common.base;

import android.view.View;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * The non-generic part of BaseFragment: findView stays generic for subclasses that extend the raw
 * BaseFragment.
 */
public abstract class ViewFinderFragment extends RxFragment {
    View rootView;

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = rootView != null ? rootView : getView();
        return view == null ? null : (T) view.findViewById(id);
    }
}
