/*
 * A dialog fragment whose only behaviour is a close button. tryLoadData returns an instance with
 * an empty argument bundle. createDialog builds the Dialog and keeps it in the dialog field, and
 * initViews finds the close button and wires it to dismiss that dialog. Because the click handler
 * reads the dialog field, createDialog must have run before the first click.
 */
package com.pelnotro.better.module_home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.better.module_home.R;

import java.util.concurrent.TimeUnit;

public class DisableOutsideAppFragment extends BaseDialogFragment {


    private ImageView closeButton;
    private Dialog dialog;

    private void setupListeners() {

        setupCloseClick();
    }

    @SuppressLint("CheckResult")
    private void setupCloseClick() {
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so fast double taps call dismiss once.
        RxView.clicks(closeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    dialog.dismiss();
                });
    }


    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment DisableOutsideAppFragment.
     */
    public static DisableOutsideAppFragment tryLoadData() {
        DisableOutsideAppFragment fragment = new DisableOutsideAppFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        closeButton = findView(R.id.disable_outside_app_close_iv);
        setupListeners();
    }

    @Override
    public Dialog createDialog() {
        // Uses the same layout as getLayoutId, with no title bar, and setupImmersive is applied to
        // this dialog's window.
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_disable_outside_app);

        setupImmersive(dialog.getWindow());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disable_outside_app;
    }
}
