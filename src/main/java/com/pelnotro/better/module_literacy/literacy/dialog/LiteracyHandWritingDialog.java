/*
 * Shows a tracing exercise for one character in a WebView, using a page from the app's assets;
 * once the page has loaded, it receives the character and its stroke data. newInstance puts the
 * arguments in a bundle, and onCreate copies them into fields. onCreateView builds the views, the
 * close button and the WebView, and sets up a JavaScript bridge named LiteracyWriting backed by
 * LiteracyHandWritingJsBridge. submitProgress passes chapter, word id and type to
 * LiteracyHandWritingPresenter. When it succeeds, showProgress shows a toast, posts a ResultEvent,
 * calls the listener, and starts a two-second countdown handled by
 * LiteracyHandWritingTimerListener.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.event.a.ResultEvent;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.mvp.contract.ProgressContracts;
import com.pelnotro.better.module_literacy.mvp.presenter.LiteracyHandWritingPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LiteracyHandWritingDialog extends BaseDialogFragment<ProgressContracts.ProgressPlayerView, LiteracyHandWritingPresenter> implements ProgressContracts.ProgressPlayerView {

    /**
     * These keys are shared by newInstance and onCreate, so renaming one side breaks the round
     * trip.
     */
    private final static String STROKES_KEY = "strokes";
    private final static String WORD_KEY = "word";
    private final static String WORD_ID_KEY = "wordId";
    private final static String WORD_TYPE_KEY = "wordType";
    private final static String CHAPTER_ID_KEY = "chapterId";
    private final static String TAG = "LiteracyHandWritingDialog";
    /**
     * 2 * 1000 = 2000 ms, the total time of the countdown started in showProgress.
     */
    private final static long DELAY_MS = 2 * 1000;

    private WebView webView;
    private ImageView closeButton;
    private String strokes;
    private String word;
    /**
     * Assigned in onCreateDialog. The close-button subscription calls dismiss on it.
     */
    Dialog dialog;
    int wordId;
    int wordType;
    int chapterId;
    /**
     * May stay null. tryLoadData returns it, and showProgress checks for null before calling it.
     */
    private OnCompleteListener listener;
    Vibrator vibrator;
    private CountdownTimer timer;

    /**
     * The empty bundle means onCreate reads null for word and strokes and 0 for every id.
     */
    public static LiteracyHandWritingDialog newInstance() {
        LiteracyHandWritingDialog dialog = new LiteracyHandWritingDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * Order matters here: initWebView subscribes to closeButton, so closeButton has to be assigned
     * first.
     */
    private void initViews(View view) {
        closeButton = view.findViewById(R.id.literacy_dialog_close);
        webView = view.findViewById(R.id.literacy_dialog_web);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // An alpha of 2 out of 255 leaves the WebView background close to fully transparent.
        webView.getBackground().setAlpha(2);
        initWebView();
    }

    /**
     * A fresh timer is built on every call. Its total time is DELAY_MS, and this dialog is given
     * to LiteracyHandWritingTimerListener.
     */
    private void startTimer() {
        timer = new CountdownTimer();
        timer.setTotalTime(DELAY_MS);
        timer.setInterval(10L);
        timer.setListener(new LiteracyHandWritingTimerListener(this));
        timer.start();
    }

    /**
     * Returns whatever setListener stored, so the result may be null.
     */
    public OnCompleteListener tryLoadData() {
        return listener;
    }

    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * The values are kept in the arguments bundle, so they are available again in onCreate when
     * the fragment is recreated.
     */
    public static LiteracyHandWritingDialog newInstance(@Nullable String strokes, @Nullable String word, int wordId, int wordType, int chapterId) {
        LiteracyHandWritingDialog dialog = new LiteracyHandWritingDialog();
        Bundle bundle = new Bundle();
        bundle.putString(STROKES_KEY, strokes);
        bundle.putString(WORD_KEY, word);
        bundle.putInt(WORD_ID_KEY, wordId);
        bundle.putInt(WORD_TYPE_KEY, wordType);
        bundle.putInt(CHAPTER_ID_KEY, chapterId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected LiteracyHandWritingPresenter createPresenter() {
        return new LiteracyHandWritingPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, the fields keep their defaults: null strings and ids of 0.
        if (getArguments() != null) {
            strokes = getArguments().getString(STROKES_KEY);
            word = getArguments().getString(WORD_KEY);
            wordId = getArguments().getInt(WORD_ID_KEY);
            wordType = getArguments().getInt(WORD_TYPE_KEY);
            chapterId = getArguments().getInt(CHAPTER_ID_KEY);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a title-less dialog in NormalDialogStyle. The base class's setupImmersive is
        // applied to its window.
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_literacy_hand_writing);
        setupImmersive(dialog.getWindow());
        return dialog;
    }

    @SuppressLint("CheckResult")
    private void initWebView() {
        // Stored in a field that other classes in this package can reach.
        vibrator = (Vibrator) (mActivity.getSystemService(Context.VIBRATOR_SERVICE));
        // With throttleFirst at one second, only the first tap in each second reaches dismiss.
        RxView.clicks(closeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    dialog.dismiss();
                });
        WebViewHelper.init(webView, mContext);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        // Loaded from the app's assets, the same page the directory version of this dialog uses.
        String mUrl = "file:///android_asset/web/LiteracyDetailHandWritingDialog.html";
        webView.loadUrl(mUrl);
        webView.setWebViewClient(new LiteracyHandWritingDialog.HandWritingWebClient(mContext, mUrl));
        // The page calls into LiteracyHandWritingJsBridge under the name LiteracyWriting. The
        // bridge holds this dialog.
        webView.addJavascriptInterface(new LiteracyHandWritingJsBridge(this), "LiteracyWriting");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that onCreateDialog used for the dialog content.
        View view = inflater.inflate(R.layout.dialog_literacy_hand_writing, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void showProgress(Object pMTOJson) {
        LogUtils.log(TAG, "进度记录完成");
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.complete_hand_writing_text));
        ResultEvent event = new ResultEvent();
        // The event carries type 1 and the chapter id, so subscribers can tell which chapter to
        // update.
        event.setType(1);
        event.setData(chapterId);
        EventBus.getInstance().post(event);
        if (tryLoadData() != null) {
            tryLoadData().onComplete();
        }
        // The countdown is started last, after the event has been posted and the listener has been
        // notified.
        startTimer();
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
    }

    /**
     * Callers pass this to setListener. showProgress calls it once progress is saved.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Extends BaseWebViewClient. After the page loads, it starts the quiz with this dialog's word
     * and strokes. It cancels loads that hit SSL errors and opens http and https links inside the
     * WebView.
     */
    private class HandWritingWebClient extends BaseWebViewClient {

        public HandWritingWebClient(Context context, String url) {
            super(context, null, url);
        }

        public HandWritingWebClient(Context context, EmptyLayout layout, String url) {
            super(context, layout, url);
        }

        @Override
        public void onPageFinished(WebView mWebView, String url) {
            LogUtils.log(TAG, "getCookies:" + android.webkit.CookieManager.getInstance().getCookie(url));
            super.onPageFinished(mWebView, url);
            // The call is made in onPageFinished so the page's function exists. The callback only
            // logs the value the script returns, and a null word or strokes arrives as the text
            // null.
            webView.evaluateJavascript("javascript:quizCharacterWithJSON('" + word + "','" + strokes + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtils.log(TAG, "JSTransferToast===>" + "描完了");
                }
            });
        }

        @Override
        public void onReceivedError(WebView mWebView, int errorCode, String description, String mFailingUrl) {
            super.onReceivedError(mWebView, errorCode, description, mFailingUrl);
            LogUtils.log("errorCode = " + errorCode + ",description=" + description);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView mWebView, SslErrorHandler handler, SslError error) {
            // cancel makes a load with an SSL error stop rather than go on.
            handler.cancel();
            super.onReceivedSslError(mWebView, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Web links stay inside this WebView and the method returns true. Other schemes return
            // false and get the WebView's default handling.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    }

    /**
     * Every value is sent as a string. The caller chooses type, which is not taken from the
     * wordType field.
     */
    void submitProgress(int chapterId, int wordId, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("chapterId", String.valueOf(chapterId));
        map.put("wordId", String.valueOf(wordId));
        map.put("type", String.valueOf(type));
        presenter.loadProgress(map);
    }
}
