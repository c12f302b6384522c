/*
 * Shows a result layout as a title-less dialog that is 80% of the screen width and as tall as its
 * content. The static tryLoadData method creates the dialog with an empty arguments bundle.
 * onCreateView inflates the same layout and then runs initViews, which calls dismissResult.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_literacy.R;

public class LiteracyHandWritingResultDialog extends BaseDialogFragment {

    /**
     * Kept so onCreateDialog can size the window it creates.
     */
    private Dialog dialog;

    private void initViews(View view) {
        dismissResult();
    }

    /**
     * Works as the factory for this dialog. The bundle it attaches is always empty.
     */
    public static LiteracyHandWritingResultDialog tryLoadData() {
        LiteracyHandWritingResultDialog dialog = new LiteracyHandWritingResultDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.literacy_dialog_result_layout);
        setupImmersive(dialog.getWindow());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width times 0.8, cut to an int; for example, 1080 px gives 864
        // px.
        lp.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        // WRAP_CONTENT lets the height follow the layout's content, not the screen size.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that onCreateDialog set as the dialog content.
        View view = inflater.inflate(R.layout.literacy_dialog_result_layout, container, false);
        initViews(view);
        return view;
    }

    private void dismissResult() {
    }
}
