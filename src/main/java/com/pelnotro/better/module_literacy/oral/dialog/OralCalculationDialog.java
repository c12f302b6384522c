/*
 * Shows a message dialog with a confirm button and an optional cancel button, reporting taps to an
 * OralDialogListener. The factories put the message and button flag into the arguments, onCreate
 * reads them back, and onCreateView inflates the layout, applies the flag and binds throttled
 * click handlers. Each click dismisses the dialog first and then calls the listener if one is set,
 * so setListener only has to run before the tap.
 */
package com.pelnotro.better.module_literacy.oral.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.better.module_literacy.R;

import java.util.concurrent.TimeUnit;

/**
 * Description：提示
 */
public class OralCalculationDialog extends BaseDialogFragment {
    private final static String TEXT_KEY = "oralDialogText";
    private final static String VISIBLE_BTN_KEY = "oralDialogIsVisibleBtn";

    private OralDialogListener listener;

    private String text;
    /**
     * Assigned in onCreateDialog and dismissed by the click handlers, which can only fire once the
     * dialog exists.
     */
    private Dialog dialog;

    private TextView messageTv;
    private TextView sureBtn;
    private TextView cancelBtn;
    private boolean showButtons;

    /**
     * Arguments are left empty, so text is null and showButtons false: the dialog shows no message
     * and only the confirm button.
     */
    public static OralCalculationDialog create() {
        OralCalculationDialog fragment = new OralCalculationDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        messageTv.setText(text);
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap cannot dismiss twice or notify twice.
        RxView.clicks(sureBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(da1 -> {
            dialog.dismiss();
            if (tryLoadData() != null) {
                tryLoadData().onConfirm();
            }
        });
        RxView.clicks(cancelBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(da1 -> {
            dialog.dismiss();
            if (tryLoadData() != null) {
                tryLoadData().onCancel();
            }
        });
    }

    public static OralCalculationDialog newInstanceWithButtons(String message,
                                                               boolean isVisibleBtn) {
        OralCalculationDialog fragment = new OralCalculationDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT_KEY, message);
        bundle.putBoolean(VISIBLE_BTN_KEY, isVisibleBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OralCalculationDialog newInstance(String message) {
        OralCalculationDialog fragment = new OralCalculationDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT_KEY, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing boolean key reads as false, so a dialog from newInstance shows a single
        // confirm button.
        if (getArguments() != null) {
            text = getArguments().getString(TEXT_KEY);
            showButtons = getArguments().getBoolean(VISIBLE_BTN_KEY);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // DialogFragment later replaces this content with the view returned from onCreateView,
        // which is where the buttons are wired.
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.oral_dialog_layout);

        Window w = dialog.getWindow();
        setupImmersive(w);
        // Touching outside closes the dialog without calling the listener, because only the two
        // button handlers notify it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.oral_dialog_layout, container, false);
        initViews(view);
        return view;
    }

    /**
     * Returns the listener as set, possibly null, which is why every handler checks it.
     */
    public OralDialogListener tryLoadData() {
        return listener;
    }

    private void initViews(View view) {
        messageTv = view.findViewById(R.id.oral_dialog_bg_tv);
        sureBtn = view.findViewById(R.id.oral_dialog_bg_sure);
        cancelBtn = view.findViewById(R.id.oral_dialog_bg_cancel);
        // Single-button mode relabels confirm and hides cancel; two-button mode keeps the layout's
        // confirm label.
        if (!showButtons) { //不显示
            sureBtn.setText("我知道了");
            cancelBtn.setVisibility(View.GONE);
        } else { //显示
            cancelBtn.setVisibility(View.VISIBLE);
        }
        // Runs after the lookups above because it uses the found views and the text read in
        // onCreate.
        bindListeners();
    }

    public void setListener(OralDialogListener listener) {
        this.listener = listener;
    }

    public interface OralDialogListener {
        void onConfirm();
        void onCancel();
    }
}
