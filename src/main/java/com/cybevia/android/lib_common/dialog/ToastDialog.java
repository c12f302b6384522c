/*
 * A toast-like dialog fragment with optional text, an optional image and an optional auto-close
 * countdown. The factories pack these values into fragment arguments, and onCreate reads them
 * back, with -1 meaning absent. onCreateView then inflates the layout and binds the views, which
 * hides any missing part and starts the countdown when a duration was given. The listener's
 * onTimeout is called from onDestroy, so it fires whenever the fragment is destroyed, not only
 * when the countdown ends.
 */
package com.cybevia.android.lib_common.dialog;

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

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.StringUtils;

public class ToastDialog extends BaseDialogFragment {

    private static final String ARG_TEXT = "dialogText";
    private static final String ARG_IMAGE = "dialogImg";
    private static final String ARG_TIMER = "dialogTimer";

    private TextView textView;
    private ImageView imageView;
    private String text;
    private int imageRes;
    /**
     * Countdown length in seconds, multiplied by 1000 in startTimer. The default 2 holds only when
     * the fragment has no arguments, since onCreate otherwise overwrites it.
     */
    private long timerMillis = 2;

    Dialog dialog;

    CountdownTimer timer;

    private ToastDialogListener listener;

    public ToastDialog() {
        // Required empty public constructor
    }

    /**
     * The arguments are empty, so onCreate reads null text, image -1 and timer -1. Both views are
     * hidden and no countdown starts.
     */
    public static ToastDialog newInstance() {
        ToastDialog fragment = new ToastDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    private void updateViews() {
        LogUtils.log(TAG, "执行了dialog");
        if (!StringUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
        // -1 marks no image. Any other value, 0 included, is passed to setImageResource.
        if (imageRes!=-1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageRes);
        } else {
            imageView.setVisibility(View.GONE);
        }

        if (timerMillis!=-1){
            startTimer();
        }

    }

    private void startTimer() {
        timer = new CountdownTimer();
        // With timerMillis 3 the total is 3000 ms, ticking every 1000 ms. What happens at the end
        // is handled by ToastFinishListener.
        timer.setTotalTime(1000 * timerMillis);
        timer.setInterval(1000);
        timer.setListener(new ToastFinishListener(this));
        timer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            text = getArguments().getString(ARG_TEXT);
            imageRes = getArguments().getInt(ARG_IMAGE, -1);
            timerMillis = getArguments().getLong(ARG_TIMER, -1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The text and image views are looked up in the layout inflated by onCreateView, not in
        // this content view.
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_toast);
        setupImmersive(dialog.getWindow());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_toast, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The listener is told before the timer is cancelled, and it is called even when no
        // countdown was running.
        if (tryLoadData() != null)
            tryLoadData().onTimeout();
        super.onDestroy();
        // Stops the countdown started in startTimer, if one was started, and drops the reference.
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns the listener set by setListener, or null if none was set.
     */
    public ToastDialogListener tryLoadData() {
        return listener;
    }

    //带定时器的Toast
    public static ToastDialog newInstanceWithTimer(String text, int img, long timerMills) {
        // timerMills is in seconds. Passing -1 disables the countdown, exactly as
        // newInstanceWithImage does.
        ToastDialog fragment = new ToastDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putInt(ARG_IMAGE, img);
        args.putLong(ARG_TIMER,timerMills);
        fragment.setArguments(args);
        return fragment;
    }

    //不带定时器的Toast
    public static ToastDialog newInstanceWithImage(String text, int img) {
        ToastDialog fragment = new ToastDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putInt(ARG_IMAGE, img);
        args.putLong(ARG_TIMER,-1);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        textView = view.findViewById(R.id.dialog_toast_text);
        imageView = view.findViewById(R.id.dialog_toast_img);
        // Both views must be found before updateViews runs, because it dereferences each of them.
        updateViews();
    }

    public void setListener(ToastDialogListener listener) {
        this.listener = listener;
    }

    public interface ToastDialogListener {
        void onTimeout();
    }

}
