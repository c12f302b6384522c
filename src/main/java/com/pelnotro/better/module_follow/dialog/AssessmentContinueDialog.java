/*
 * Shows a two-button prompt as a dialog fragment. The confirm image hands the dialog to an
 * optional AssessmentContinueListener, and the cancel image just dismisses it. onCreateDialog
 * builds the Dialog and stores it in a field that the click handlers set up in onCreateView read
 * later. The listener therefore receives the live dialog and decides whether to close it.
 */
package com.pelnotro.better.module_follow.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.better.module_follow.R;

public class AssessmentContinueDialog extends BaseDialogFragment {

    /**
     * Assigned in onCreateDialog, which the fragment framework runs before onCreateView, so it is
     * already set when the click lambdas run.
     */
    private Dialog dialog;

    /**
     * 继续监听
     */
    public interface AssessmentContinueListener {
        void onContinue(Dialog dialog);
    }

    private AssessmentContinueListener listener;


    /**
     * 初始化控件
     */
    private void initViews(View view) {
        ImageView cancel_view = view.findViewById(R.id.iv_assessment_cancel);
        ImageView sure_view = view.findViewById(R.id.iv_assessment_sure);
        // With a listener set, dismissing is left to it. Without one, confirm behaves like cancel.
        sure_view.setOnClickListener(onClick -> { if (listener != null) listener.onContinue(dialog); else dialog.dismiss(); });
        cancel_view.setOnClickListener(cancelDialog -> dialog.dismiss());
    }

    /**
     * 创建实例
     */
    public static AssessmentContinueDialog newInstance() {
        AssessmentContinueDialog fragment = new AssessmentContinueDialog();
        // The arguments Bundle stays empty, and nothing in this class reads it back.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public void setListener(AssessmentContinueListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.assessment_continue_dialog_layout);
        // Touching outside the window cancels the dialog too, in addition to the cancel image.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        setupImmersive(window);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assessment_continue_dialog_layout, container, false);
        initViews(view);
        return view;
    }

}
