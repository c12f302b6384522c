/*
 * Shows a titleless gift dialog sized to a fraction of the screen, closes it when the gift image
 * is tapped, and tells an optional DismissListener once the dialog is dismissed. onCreateDialog
 * builds the Dialog and stores it in a field that the image click handler later uses;
 * DialogFragment calls onCreateDialog before onCreateView, so the field is set by the time the
 * handler can fire. The listener is read through tryLoadData at dismiss time, so setting it at any
 * point before dismissal is enough.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.learnbetter.module_main.R;

public class HomeGiftDialogFragment extends BaseDialogFragment {

    /**
     * Set in onCreateDialog; the gift image click dismisses through it.
     */
    private Dialog dialog;

    private DismissListener dismissListener;

    public static HomeGiftDialogFragment newInstance() {
        HomeGiftDialogFragment fragment = new HomeGiftDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        initData();
        ImageView conimentGift = view.findViewById(R.id.home_gift);

        // Dismissing the dialog leads to this fragment's onDismiss, which notifies the listener.
        conimentGift.setOnClickListener(v -> dialog.dismiss());
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Called after the dialog closes, whichever way it was dismissed.
     */
    public interface DismissListener {

        void onDismiss();
    }

    private void initData() {
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // DialogFragment replaces this content with the view returned from onCreateView when that
        // view is non-null.
        dialog.setContentView(R.layout.dialog_gift);
        Window window = dialog.getWindow();
        setupImmersive(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are 30% of the screen width and 35% of its height, truncated by the
        // cast. For example, 1280 x 800 gives 384 x 280.
        params.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.3);
        params.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.35);
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.dialog_gift, container, false);
        initViews(parentView);
        return parentView;
    }

    /**
     * 弹窗关闭时通知监听者
     *
     * @param dialog the dialog that was dismissed
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // With no listener set the dismissal still completes in super; only the notification is
        // skipped.
        if (tryLoadData() != null) {
            tryLoadData().onDismiss();
        }
    }

    /**
     * Returns the listener given to setDismissListener, or null when none was set.
     */
    public DismissListener tryLoadData() {
        return dismissListener;
    }
}
