/*
 * A dialog fragment that offers an app version update with confirm and cancel buttons, plus a
 * forced mode when forceUpdate is 1. onCreate reads the arguments set by newInstance, onCreateView
 * binds the views, and updateButtons styles the buttons and subscribes the click handlers. A
 * confirmMode flag switches the same dialog between the new-version prompt and a non-wifi warning,
 * which appears when confirm is pressed off wifi. The listener receives onConfirm or
 * onCancel(forceUpdate). In forced mode the back key is swallowed.
 */
package com.cybevia.android.lib_common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;

import java.util.concurrent.TimeUnit;

public class UpdateVersionDialog extends BaseDialogFragment {




    private static final String ARG_VERSION_NAME = "versionName";
    private static final String ARG_UPDATE_DESCRIPTION = "updateDescription";
    private static final String ARG_FORCE_UPDATE = "forceUpdate";

    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView sureButton;
    private ImageView closeView;
    private TextView versionNameView;

    /**
     * 1 means a forced update. onCreate defaults it to -1 when the argument is missing, and every
     * value other than 1 takes the optional path.
     */
    private int forceUpdate;
    private String versionName;
    private String updateDescription;
    /**
     * False shows the new-version prompt and true shows the non-wifi warning. Only the two click
     * handlers toggle it.
     */
    private boolean confirmMode;

    private Dialog dialog;

    private UpdateVersionListener listener;

    public UpdateVersionDialog() {
        // Required empty public constructor
    }

    /**
     * With empty arguments, onCreate reads forceUpdate -1 and a null description, so the update is
     * treated as optional.
     */
    public static UpdateVersionDialog newInstance() {
        UpdateVersionDialog fragment = new UpdateVersionDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    private void updateButtons() {

        bindClicks();

        // Forced mode hides cancel, leaving confirm as the only button. The back key is blocked
        // separately in onCreateDialog.
        if (forceUpdate == 1) {//强制更新
            sureButton.setVisibility(View.VISIBLE);
            sureButton.setBackground(getResources().getDrawable(R.drawable.shape_ffb525_corner50));
            cancelButton.setVisibility(View.GONE);
        } else {
            sureButton.setVisibility(View.VISIBLE);
            sureButton.setBackground(getResources().getDrawable(R.drawable.shape_47c4ff_corner50));
            // In optional mode the cancel button's visibility is left as it is; only its text is
            // set.
            cancelButton.setText("取消");
        }
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // acts once.
        RxView.clicks(cancelButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {

                    // In the non-wifi warning, cancel returns to the new-version prompt instead of
                    // cancelling. updateButtons then hides cancel again for forced updates.
                    if (confirmMode) {
                        //从非wifi提示切回新版本提示
                        titleView.setText("系统检测到新版本");
                        contentView.setText("为了更好的体验及新功能的使用，请更新到最新版本");
                        sureButton.setText("去升级");
                        confirmMode = !confirmMode;
                        updateButtons();
                        return;
                    }

                    // Reached only from the new-version prompt. forceUpdate is passed on as
                    // stored.
                    if (this.listener != null) {
                        this.listener.onCancel(forceUpdate);
                    }
                });
        //更新跳转确认
        RxView.clicks(sureButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    //判断网络环境是否wifi
                    ConnectivityManager networkInfo = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    // True when the wifi network is connected or connecting at the moment of the
                    // click.
                    boolean state = networkInfo.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
                    // The warning appears once per pass: a second confirm while it is shown, or
                    // any confirm on wifi, goes on to onConfirm. Cancel is made visible here even
                    // for forced updates, so the user can step back to the prompt.
                    if (!confirmMode && !state) {
                        titleView.setText("当前为非wifi环境");
                        contentView.setText("更新将产生流量，是否立即更新");
                        confirmMode = !confirmMode;
                        cancelButton.setVisibility(View.VISIBLE);
                        sureButton.setText("立刻更新");
                        sureButton.setBackground(getResources().getDrawable(R.drawable.shape_47c4ff_corner50));
                        return;
                    }
                    //确认更新回调
                   if (this.listener!=null){
                       this.listener.onConfirm();
                   }

                });
    }



    public static UpdateVersionDialog newInstance(String versionName,
                                                  String updateDescription,
                                                  int forceUpdate) {
        UpdateVersionDialog fragment = new UpdateVersionDialog();
        Bundle args = new Bundle();
        args.putString(ARG_VERSION_NAME, versionName);
        args.putString(ARG_UPDATE_DESCRIPTION, updateDescription);
        args.putInt(ARG_FORCE_UPDATE, forceUpdate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            versionName = getArguments().getString(ARG_VERSION_NAME);
            updateDescription = getArguments().getString(ARG_UPDATE_DESCRIPTION);
            forceUpdate = getArguments().getInt(ARG_FORCE_UPDATE, -1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_update_version);
        setupImmersive(dialog.getWindow());
        // For forced updates the back key is consumed, so back cannot close the dialog.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                if (forceUpdate == 1) {
                    return true;
                }
                // Checking ACTION_UP gives one onCancel per press instead of one each for down and
                // up. Returning false lets the dialog's default back handling run.
                if (this.listener != null && event.getAction() == KeyEvent.ACTION_UP) {
                    this.listener.onCancel(forceUpdate);
                }
            }
            return false;
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_version, container, false);
        bindViews(view);
        return view;
    }


    /**
     * Returns the listener from setListener, or null if none was set.
     */
    public UpdateVersionListener tryLoadData() {
        return this.listener;
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.update_dialog_title);
        contentView = view.findViewById(R.id.update_content);
        // The description is shown as soon as its view is found. A null description leaves the
        // text empty.
        contentView.setText(updateDescription);
        cancelButton = view.findViewById(R.id.update_version_cancel);
        sureButton = view.findViewById(R.id.update_version_sure);
        // All four views must be found first, because updateButtons and bindClicks both use them.
        updateButtons();
    }

    public void setListener(UpdateVersionListener listener) {
        this.listener = listener;
    }

    public interface UpdateVersionListener {
        void onConfirm();
        void onCancel(int forceUpdate);
    }
}
