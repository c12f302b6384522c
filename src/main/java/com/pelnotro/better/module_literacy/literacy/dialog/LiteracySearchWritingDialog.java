/*
 * Shows a dialog whose WebView loads a bundled handwriting page and feeds it the word and its
 * stroke data once the page has loaded. The page reports back through LiteracySearchJsBridge under
 * the name LiteracyWriting. A finished drawing starts a CountdownTimer whose listener dismisses
 * the Dialog built in createDialog, and the close button dismisses the same Dialog. Arguments come
 * from newInstance or tryLoadData and are read in setupWebView during initViews.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_literacy.R;

import java.util.concurrent.TimeUnit;

public class LiteracySearchWritingDialog extends BaseDialogFragment {
    private ImageView closeButton;

    /**
     * Package-visible so the bridge can vibrate on a wrong stroke, and set from getSystemService
     * during setupWebView.
     */
    Vibrator vibrator;
    private CountdownTimer countdownTimer;

    private static final String KEY_STROKES = "strokes";
    private static final String KEY_WORD = "word";
    /**
     * Total time handed to the countdown, so the dialog stays open for this long after a finished
     * drawing before closing.
     */
    private static final long DISMISS_DELAY_MS = 2000L;

    private String strokes;
    private String word;
    private X5WebView webView;
    /**
     * Built in createDialog; the close button and the timer listener both dismiss this instance,
     * so it must exist before either fires.
     */
    Dialog dialog;

    /**
     * Uses 10 as the tick interval, but the listener ignores ticks, so only the total of
     * DISMISS_DELAY_MS decides when the dialog closes.
     */
    final void startCountdown() {
        this.countdownTimer = new CountdownTimer();
        this.countdownTimer.setTotalTime(DISMISS_DELAY_MS);
        this.countdownTimer.setInterval(10L);
        this.countdownTimer.setListener(new LiteracySearchTimerListener(this));
        this.countdownTimer.start();
    }

    /**
     * Stores both strings in the arguments Bundle, and setupWebView reads them back under the same
     * keys.
     */
    public static LiteracySearchWritingDialog newInstance(String strokes, String word) {
        LiteracySearchWritingDialog dialog = new LiteracySearchWritingDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STROKES, strokes);
        bundle.putString(KEY_WORD, word);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Supplies an empty Bundle, so word and strokes read back as null, and the page call then
     * receives the text null inside each quote.
     */
    public static LiteracySearchWritingDialog tryLoadData() {
        LiteracySearchWritingDialog dialog = new LiteracySearchWritingDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_literacy_hand_writing;
    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);
        closeButton = (ImageView) findView(R.id.literacy_dialog_close);
        webView = (X5WebView) findView(R.id.literacy_dialog_web);
        // Color 0 is fully transparent, and alpha 2 out of 255 leaves the background almost
        // invisible.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(2);
        setupWebView();
        bindCloseButton();
    }

    private void setupWebView() {
        // Without arguments, word and strokes stay null and the script call still runs with them.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            strokes = bundle.getString(KEY_STROKES);
            word = bundle.getString(KEY_WORD);
        }
        // The string "vibrator" is the value of Context.VIBRATOR_SERVICE.
        vibrator = (Vibrator) mActivity.getSystemService("vibrator");
        WebViewHelper.init(webView, mContext);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        webView.loadUrl("file:///android_asset/web/LiteracyDetailHandWritingDialog.html");
        // The client needs the same asset address that was just loaded. Its onPageFinished is
        // where the word and strokes reach the page.
        webView.setWebViewClient(new SearchWritingWebViewClient(mContext, "file:///android_asset/web/LiteracyDetailHandWritingDialog.html"));
        // The page's script must use the name LiteracyWriting to reach JSErrorDrawing,
        // JSFinishDrawing and JSTransferToast.
        webView.addJavascriptInterface(new LiteracySearchJsBridge(this), "LiteracyWriting");
    }

    /**
     * 转义后可安全放入单引号包裹的JS字符串
     */
    private static String escapeJs(String value) {
        // Null passes through unchanged, and string concatenation in onPageFinished then writes it
        // as null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example a'b becomes a\'b, and a line break becomes the two
        // characters \n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private class SearchWritingWebViewClient extends BaseWebViewClient {
        public SearchWritingWebViewClient(Context context, EmptyLayout emptyLayout, String url) {
            super(context, emptyLayout, url);
        }

        public SearchWritingWebViewClient(Context context, String url) {
            super(context, null, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Only whether a cookie exists is logged, never its contents.
            String cookie = CookieManager.getInstance().getCookie(url);
            LogUtils.log(TAG, "getCookies:" + (cookie != null));
            super.onPageFinished(webView, url);
            // Passes the word first and the strokes second, each escaped and wrapped in single
            // quotes. The callback ignores the script's return value and only logs.
            LiteracySearchWritingDialog.this.webView.evaluateJavascript("javascript:quizCharacterWithJSON('" + escapeJs(word) + "','" + escapeJs(strokes) + "')", value -> LogUtils.log(TAG, "JSTransferToast===>描完了"));
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            LogUtils.log("errorCode = " + errorCode + ",description=" + description);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling the handler refuses to continue a load that hits a certificate error.
            sslErrorHandler.cancel();
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Addresses that are not http or https return false, so the WebView handles them
            // itself; http and https addresses are loaded into this same WebView and reported as
            // handled.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                return false;
            }
            webView.loadUrl(url);
            return true;
        }
    }

    @SuppressLint("CheckResult")
    private void bindCloseButton() {
        // throttleFirst passes the first tap and drops any others within one second, so taps at 0
        // and 400 milliseconds dismiss once.
        RxView.clicks(closeButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unit -> dialog.dismiss());
    }

    @Override
    public Dialog createDialog() {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        // Feature 1 is Window.FEATURE_NO_TITLE, removing the title bar before content is set.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_literacy_hand_writing);
        setupImmersive(dialog.getWindow());
        return dialog;
    }
}
