package com.cybevia.android.lib_common.base;

import android.view.View;

import com.trello.rxlifecycle3.components.support.RxAppCompatDialogFragment;

/**
 * The non-generic part of BaseDialogFragment: findView stays generic for subclasses that extend
 * the raw BaseDialogFragment.
 */
public abstract class ViewFinderDialogFragment extends RxAppCompatDialogFragment {
    View rootView;

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = rootView != null ? rootView : getView();
        if (view == null && getDialog() != null) {
            return (T) getDialog().findViewById(id);
        }
        return view == null ? null : (T) view.findViewById(id);
    }
}
