/*
 * Shows a message dialog that offers either a lone close icon or confirm and cancel buttons,
 * chosen by an argument flag, and reports taps to an OralListDialogListener. The factories store
 * the message and flag in the arguments, onCreate reads them, and onCreateView inflates the
 * layout, sets which controls are visible and binds throttled click handlers. Close and cancel
 * both lead to onCancel and confirm to onConfirm; each handler dismisses the dialog before
 * notifying and does nothing more when no listener is set.
 */
package com.pelnotro.better.module_literacy.oral.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.better.module_literacy.R;

import java.util.concurrent.TimeUnit;

public class OralCalculationListDialog extends BaseDialogFragment {
    /**
     * These key strings match OralCalculationDialog's, but each fragment reads only its own
     * arguments bundle.
     */
    private final static String TEXT_KEY = "oralDialogText";
    private final static String VISIBLE_BTN_KEY = "oralDialogIsVisibleBtn";
    private Dialog dialog;

    private String text;
    private OralListDialogListener listener;

    private TextView messageTv;
    private ImageView closeBtn;
    private TextView sureBtn;
    private TextView cancelBtn;

    private boolean showButtons;

    /**
     * Empty arguments leave text null and showButtons false, so only the close icon appears and no
     * message is shown.
     */
    public static OralCalculationListDialog create() {
        OralCalculationListDialog fragment = new OralCalculationListDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        messageTv.setText(text);
        // The close icon is handled exactly like cancel, so a listener cannot tell the two taps
        // apart; each handler drops repeat taps within one second.
        RxView.clicks(closeBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(da1 -> {
            dialog.dismiss();
            if (tryLoadData() != null) {
                tryLoadData().onCancel();
            }
        });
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

    public static OralCalculationListDialog newInstanceWithButtons(String message,
                                                               boolean isVisibleBtn) {
        OralCalculationListDialog fragment = new OralCalculationListDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT_KEY, message);
        bundle.putBoolean(VISIBLE_BTN_KEY, isVisibleBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OralCalculationListDialog newInstance(String message) {
        OralCalculationListDialog fragment = new OralCalculationListDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT_KEY, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the flag in the bundle getBoolean returns false, so newInstance gives the
        // close-only layout.
        if (getArguments() != null) {
            text = getArguments().getString(TEXT_KEY);
            showButtons = getArguments().getBoolean(VISIBLE_BTN_KEY);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // This content is later replaced by the view from onCreateView, so the controls wired in
        // initViews are the ones the user sees.
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.oral_list_dialog_layout);

        Window w = dialog.getWindow();
        setupImmersive(w);
        // An outside touch dismisses the dialog with no listener callback, unlike the close icon,
        // which reports onCancel.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.oral_list_dialog_layout, container, false);
        initViews(view);
        return view;
    }

    /**
     * May return null when setListener was never called; the click handlers guard against that.
     */
    public OralListDialogListener tryLoadData() {
        return listener;
    }

    private void initViews(View view) {
        messageTv = view.findViewById(R.id.oral_dialog_list_bg_tv);
        closeBtn = view.findViewById(R.id.oral_dialog_list_bg_close);
        sureBtn = view.findViewById(R.id.oral_dialog_list_bg_sure);
        cancelBtn = view.findViewById(R.id.oral_dialog_list_bg_cancel);
        // The two modes are exclusive: with buttons shown the close icon is GONE, and without them
        // both buttons are GONE and take no space.
        sureBtn.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        cancelBtn.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        closeBtn.setVisibility(showButtons ? View.GONE : View.VISIBLE);
        // Called last so the handlers attach to the views just found and use the text set in
        // onCreate.
        bindListeners();
    }

    public void setListener(OralListDialogListener listener) {
        this.listener = listener;
    }

    public interface OralListDialogListener {
        void onConfirm();
        void onCancel();
    }
}
