/*
 * Shows an update prompt and routes the user's answer. showVersionDialog builds
 * UpdateVersionDialog from the version name, description and force flag, and attaches a
 * DialogListener that keeps both the updater and the dialog. The listener's onConfirm opens
 * downUrl with ACTION_VIEW, and onCancel dismisses the dialog and calls the UpdateListener. That
 * UpdateListener is read when the user answers, so it must be set by then through
 * setUpdateListener.
 */
package com.cybevia.android.lib_common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.cybevia.android.lib_common.dialog.UpdateVersionDialog;

/**
 * 版本更新: asks with UpdateVersionDialog; "update" opens the download address of the new
 * version, "later" (not offered when forced) lets the screen go on through UpdateListener.
 */
public class AppUpdater {
    private final Activity activity;
    private final String downUrl;
    private final String description;
    private final String versionName;
    /**
     * onConfirm treats only the value 1 as forced; 0, 2 or any other value lets the dialog close.
     */
    private final int forceUpdate;
    /**
     * May stay null, in which case onCancel only closes the dialog.
     */
    private UpdateListener updateListener;

    public interface UpdateListener {
        /** The user chose not to update now; the screen goes on. */
        void onUpdate();
    }

    public AppUpdater(Activity activity, String downUrl, String description, String versionName, int forceUpdate) {
        this.activity = activity;
        this.downUrl = downUrl;
        this.description = description;
        this.versionName = versionName;
        this.forceUpdate = forceUpdate;
    }

    public AppUpdater setUpdateListener(UpdateListener listener) {
        this.updateListener = listener;
        return this;
    }

    public void showVersionDialog() {
        // A plain Activity gets no dialog and never reaches the listener, since the dialog needs a
        // support FragmentManager.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        UpdateVersionDialog dialog = UpdateVersionDialog.newInstance(versionName, description, forceUpdate);
        dialog.setListener(new DialogListener(this, dialog));
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "UpdateVersionDialog");
    }

    private static class DialogListener implements UpdateVersionDialog.UpdateVersionListener {
        private final AppUpdater updater;
        private final UpdateVersionDialog dialog;

        DialogListener(AppUpdater updater, UpdateVersionDialog dialog) {
            this.updater = updater;
            this.dialog = dialog;
        }

        /** A forced update keeps the dialog up after the download page opens. */
        @Override
        public void onConfirm() {
            if (updater.forceUpdate != 1) {
                dialog.dismissAllowingStateLoss();
            }
            // A null or empty address opens nothing, though the dialog has already closed unless
            // the update is forced.
            if (updater.downUrl != null && !updater.downUrl.isEmpty()) {
                updater.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updater.downUrl)));
            }
        }

        @Override
        public void onCancel(int forceUpdate) {
            // The forceUpdate argument is not read; the dialog is closed and the listener told for
            // any value.
            dialog.dismissAllowingStateLoss();
            if (updater.updateListener != null) {
                updater.updateListener.onUpdate();
            }
        }
    }
}
