/*
 * Shows an app update prompt as a dialog fragment, built with a version name, a description and a
 * force flag, where 1 means the update cannot be skipped. Confirming on Wi-Fi reports straight to
 * the listener. Off Wi-Fi, the first confirm swaps the texts for a mobile data warning and a
 * second confirm reports it, while cancel at that stage restores the first screen. Clicks go
 * through RxBinding with a one-second throttle. In forced mode the back key is swallowed, and
 * cancel is hidden except on the data warning screen.
 */
package com.pelnotro.learnbetter.module_main.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.learnbetter.module_main.R;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class UpdateVersionDialog extends BaseDialogFragment {

    private static final String VERSION_NAME = "versionName";
    private static final String UPDATE_DESCRIPTION = "updateDescription";
    private static final String FORCE_UPDATE = "forceUpdate";
    private String versionName;
    private String updateDescription;
    private int forceUpdate;
    private Dialog dialog;
    private UpdateListener listener;

    private TextView titleView;
    private TextView subtitleView;
    private TextView cancelView;
    private TextView confirmView;
    private ImageView imageView;
    private TextView contentView;
    /**
     * True while the mobile data warning is displayed; confirm and cancel both branch on it.
     */
    private boolean promptShown;

    public UpdateVersionDialog() {
        // Required empty public constructor
    }


    public static UpdateVersionDialog newInstance() {
        UpdateVersionDialog fragment = new UpdateVersionDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public static UpdateVersionDialog newInstance(String versionName, String updateDescription, int forceUpdate) {
        UpdateVersionDialog fragment = new UpdateVersionDialog();
        Bundle args = new Bundle();
        args.putString(VERSION_NAME, versionName);
        args.putString(UPDATE_DESCRIPTION, updateDescription);
        args.putInt(FORCE_UPDATE, forceUpdate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            versionName = getArguments().getString(VERSION_NAME);
            updateDescription = getArguments().getString(UPDATE_DESCRIPTION);
            // Falls back to -1 when the key is absent, as with the no-argument newInstance, and -1
            // takes the optional update path.
            forceUpdate = getArguments().getInt(FORCE_UPDATE, -1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_update_version);
        // Key events go to onKey, which decides whether the back key may close the dialog.
        dialog.setOnKeyListener((di, keyCode, event) -> onKey(di, keyCode, event));
        return dialog;
    }

    /**
     * Back in forced mode returns true, consuming the key so the dialog stays open. Otherwise the
     * listener hears about the cancel only on ACTION_UP, so one press reports once. Returning
     * false leaves the default back handling in place.
     */
    private boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (forceUpdate == 1) {
                return true;
            }
            if (listener != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                listener.onUpdateCancelled(forceUpdate);
            }
            return false;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update_version, container, false);
        // Views are bound here, so refreshButtons and the click handlers only work after the
        // fragment view exists.
        bindViews(view);
        return view;
    }

    private void bindViews(View v) {
        titleView = v.findViewById(R.id.update_dialog_title);
        contentView = v.findViewById(R.id.update_content);
        cancelView = v.findViewById(R.id.update_version_cancel);
        confirmView = v.findViewById(R.id.update_version_sure);

        refreshButtons();
    }

    /**
     * Forced mode hides cancel and uses a separate confirm background, while optional mode uses
     * the standard background and labels cancel. Each run also calls bindClicks.
     */
    @SuppressLint("SetTextI18n")
    private void refreshButtons() {
        bindClicks();
        if (forceUpdate == 1) {
            confirmView.setVisibility(View.VISIBLE);
            confirmView.setBackground(getResources().getDrawable(R.drawable.shape_ffb525_corner50));
            cancelView.setVisibility(View.GONE);
        }
        else {
            confirmView.setVisibility(View.VISIBLE);
            confirmView.setBackground(getResources().getDrawable(R.drawable.shape_47c4ff_corner50));
            cancelView.setText("取消");
        }
    }

    /**
     * throttleFirst passes the first click and drops further clicks for one second, so a double
     * tap triggers the handler once.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(cancelView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> onCancelClick(click));
        RxView.clicks(confirmView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> onConfirmClick(click));
    }

    /**
     * On the data warning screen, cancel restores the first-screen texts, clears promptShown and
     * reapplies the button layout, which hides cancel again in forced mode. Otherwise it reports
     * the cancel with the force flag.
     */
    private void onCancelClick(Unit click) throws Exception {
        if (promptShown) {
            titleView.setText("系统检测到新版本");
            contentView.setText("为了更好的体验及新功能的使用，请更新到最新版本");
            confirmView.setText("去升级");
            promptShown = !promptShown;
            refreshButtons();
        }
        else {
            if (listener == null) return;
            listener.onUpdateCancelled(forceUpdate);
        }
    }

    private void onConfirmClick(Unit click) throws Exception {
        // Reads the Wi-Fi network state on each click, so a device using only mobile data gets
        // false here.
        ConnectivityManager manager=(ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        boolean isWifiConnected = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        // For example, off Wi-Fi the first tap shows the warning and makes cancel visible even in
        // forced mode. The second tap sees promptShown true and reaches the listener.
        if (!promptShown && !isWifiConnected) {
            titleView.setText("当前为非wifi环境");
            contentView.setText("更新将产生流量，是否立即更新");
            promptShown = !promptShown;
            cancelView.setVisibility(View.VISIBLE);
            confirmView.setText("立刻更新");
            confirmView.setBackground(getResources().getDrawable(R.drawable.shape_47c4ff_corner50));
        }
        else {
            if (listener == null) return;
            listener.onUpdateConfirmed();
        }
    }

    public UpdateListener getListener() {
        return listener;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public interface UpdateListener {
        void onUpdateConfirmed();
        void onUpdateCancelled(int forceUpdate);
    }
}
