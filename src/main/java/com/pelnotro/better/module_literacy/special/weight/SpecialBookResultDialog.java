/*
 * Dialog with two buttons, shown when a picture book is finished. Each button first dismisses the
 * dialog and then calls the matching ResultListener method, onReturnToFirstPage or onFinish, if a
 * listener is set. getLayoutId supplies the layout and initViews wires the buttons; both are hooks
 * of BaseDialogFragment.
 */
package com.pelnotro.better.module_literacy.special.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.better.module_literacy.R;

/**
 * 绘本读完: read it again (back to the first page) or finish.
 */
public class SpecialBookResultDialog extends BaseDialogFragment {
    private ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * False when no dialog exists yet, and also when a dialog exists but is not showing.
     */
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(mContext, R.style.NormalDialogStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.special_book_result_dialog_layout;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.special_book_result_again).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener acts on an already
            // closing dialog.
            dismiss();
            if (listener != null) {
                listener.onReturnToFirstPage();
            }
        });
        view.findViewById(R.id.special_book_result_finish).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onFinish();
            }
        });
    }

    public interface ResultListener {
        void onFinish();

        void onReturnToFirstPage();
    }
}
