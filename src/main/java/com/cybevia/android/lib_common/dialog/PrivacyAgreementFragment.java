/*
 * Back-blocking dialog that shows one of three agreement pages in a web view, with a row of tabs
 * to switch between them. A position argument picks the first tab. initViews finds the views, then
 * setupWebView configures the web view, loads that tab and binds throttled clicks. selectTab is
 * the one place that restyles all three tabs and loads the matching page. Because Back is
 * consumed, the close button is the way to dismiss the dialog, and after it the optional cancel
 * callback runs.
 */
package com.cybevia.android.lib_common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;

import java.util.concurrent.TimeUnit;

public class PrivacyAgreementFragment extends BaseDialogFragment {
    /**
     * Built in createDialog; the close click dismisses it.
     */
    private Dialog dialog;
    private ImageView closeView;
    private X5WebView webView;
    private RoundTextView userServiceTab;
    private RoundTextView privacyPolicyTab;
    private RoundTextView childPrivacyTab;
    private EmptyLayout emptyLayout;
    /**
     * This initial value is what BaseWebViewClient receives in setupWebView; selectTab reassigns
     * it before each load.
     */
    private String url = "http://pad.appview.example/userServiceAgreement";
    /**
     * Tab to open first: 0 and 1 pick the first two tabs, and any other value picks the children's
     * privacy tab.
     */
    private int position;
    /**
     * Stays null until setCancelCallback is called; the close click checks it for null.
     */
    private CancelCallback cancelCallback;

    private static final String POSITION_KEY = "position";

    /**
     * Empty arguments read as position 0, which opens the user service tab.
     */
    public static PrivacyAgreementFragment createDefault() {
        PrivacyAgreementFragment fragment = new PrivacyAgreementFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    public static PrivacyAgreementFragment createWithPosition(int position) {
        PrivacyAgreementFragment fragment = new PrivacyAgreementFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(POSITION_KEY, position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        if (getArguments() != null) {
            // 0 when the key is missing.
            position = getArguments().getInt(POSITION_KEY,0);
        }
        userServiceTab = findView(R.id.user_service_agreement_tv);
        privacyPolicyTab = findView(R.id.user_private_protection_agreement_tv);
        emptyLayout = findView(R.id.classify_wrong_web_empty);
        webView = findView(R.id.classify_wrong_practice_web);
        closeView = findView(R.id.iv_close);

        childPrivacyTab = findView(R.id.child_privacy_tv);
        // Must run after every lookup, because setupWebView and selectTab use the web view, the
        // empty layout and all three tabs.
        setupWebView();
    }

    @Override
    public Dialog createDialog() {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_private_agreement);
        Window dialogWindow = dialog.getWindow();
        setupImmersive(dialogWindow);
        // Back is consumed so that the dialog closes only through the close button; other keys
        // return false and get the default handling.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_private_agreement;
    }

    private void setupWebView() {
        WebViewHelper.init(webView, mContext, 180);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        // Receives the url field's initial value, read before selectTab reassigns it, whatever the
        // starting position.
        webView.setWebViewClient(new BaseWebViewClient(mContext,
                emptyLayout, url));
        // Loads the starting tab before the click streams exist, so the first page does not wait
        // for a tap.
        selectTab(position);

        // Each tab stream is throttled to one click a second; tapping the current tab again
        // reloads its page.
        bindTabClicks();
    }

    @SuppressLint("CheckResult")
    private void bindTabClicks() {
        RxView.clicks(userServiceTab)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> selectTab(0));
        RxView.clicks(privacyPolicyTab)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> selectTab(1));
        RxView.clicks(childPrivacyTab)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> selectTab(2));
        // Dismisses, then notifies the callback if setCancelCallback has set one.
        RxView.clicks(closeView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        dialog.dismiss();
                        if (cancelCallback != null) {
                            cancelCallback.cancel();
                        }
                    });
    }

    /**
     * Returns the callback given to setCancelCallback, or null if none was set.
     */
    public CancelCallback tryLoadData() {
        return cancelCallback;
    }

    public interface CancelCallback {
        void cancel();
    }

    /**
     * The chosen tab gets dark text on white and the other two get translucent white text on blue.
     * Index 0 and 1 map to their own tabs, and every other index, for example 5 or -1, falls to
     * the children's privacy tab. Each call reloads the page, even for the tab already shown.
     */
    private void selectTab(int index) {
        if (index == 0) {
            userServiceTab.setTextColor(mContext
                    .getResources()
                    .getColor(R.color.color_ff073C50));
            userServiceTab.getDelegate()
                          .setBackgroundColor(mContext
                                  .getResources()
                                  .getColor(R.color.white));
            privacyPolicyTab.setTextColor(mContext.getResources()
                                                  .getColor(R.color.white_50a));
            privacyPolicyTab.getDelegate()
                            .setBackgroundColor(mContext.getResources()
                                       .getColor(R.color.color_FF07B2F2));

            childPrivacyTab.setTextColor(ContextCompat.getColor(mContext, R.color.white_50a));
            childPrivacyTab.getDelegate()
                    .setBackgroundColor(ContextCompat.getColor(mContext , R.color.color_FF07B2F2));
            url = "http://pad.appview.example/userServiceAgreement";
        } else if (index == 1) {
            privacyPolicyTab.setTextColor(mContext
                    .getResources()
                    .getColor(R.color.color_ff073C50));
            privacyPolicyTab.getDelegate()
                            .setBackgroundColor(mContext
                                    .getResources()
                                    .getColor(R.color.white));
            userServiceTab.setTextColor(mContext.getResources()
                                                .getColor(R.color.white_50a));
            userServiceTab.getDelegate()
                          .setBackgroundColor(mContext.getResources()
                                     .getColor(R.color.color_FF07B2F2));

            childPrivacyTab.setTextColor(ContextCompat.getColor(mContext, R.color.white_50a));
            childPrivacyTab.getDelegate()
                    .setBackgroundColor(ContextCompat.getColor(mContext , R.color.color_FF07B2F2));
            url = "http://pad.appview.example/privacyPolicy";
        }else{
            userServiceTab.setTextColor(mContext.getResources()
                    .getColor(R.color.white_50a));
            userServiceTab.getDelegate()
                    .setBackgroundColor(mContext.getResources()
                            .getColor(R.color.color_FF07B2F2));
            privacyPolicyTab.setTextColor(mContext.getResources()
                    .getColor(R.color.white_50a));
            privacyPolicyTab.getDelegate()
                    .setBackgroundColor(mContext.getResources()
                            .getColor(R.color.color_FF07B2F2));

            childPrivacyTab.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff073C50));
            childPrivacyTab.getDelegate()
                    .setBackgroundColor(ContextCompat.getColor(mContext , R.color.white));
            url = "http://pad.appview.example/childrenPrivacy";
        }
        // url is assigned in every branch before this point, so the page loaded always matches the
        // highlighted tab.
        LogUtils.log("网页地址" + url);
        webView.loadUrl(url);
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
}
