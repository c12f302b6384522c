/*
 * Shows a tracing exercise for one character in a WebView, using a page from the app's assets, and
 * hands the page the character and its stroke data once the page has loaded. Arguments passed to
 * newInstance are read back in onCreate. onCreateView builds the views, wires the close button,
 * and sets up the WebView together with a JavaScript bridge named LiteracyWriting. submitProgress
 * sends the chapter, word id and type to the presenter. On success, showResult shows a toast,
 * posts a ResultEvent for the chapter, notifies any listener, and starts a two-second countdown
 * handled by LiteracyDirectoryTimerListener.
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
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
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
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LiteracyDirectoryHandWritingDialog extends BaseDialogFragment<WordProgressContract.WordProgressView, LiteracyWritingPresenter> implements WordProgressContract.WordProgressView {

    /**
     * Bundle keys that both newInstance and onCreate use, so the two must stay in step.
     */
    private final static String STROKES_KEY = "strokes";
    private final static String WORD_KEY = "word";
    private final static String WORD_ID_KEY = "wordId";
    private final static String WORD_TYPE_KEY = "wordType";
    private final static String CHAPTER_ID_KEY = "chapterId";
    private final static String TAG = "LiteracyDirectoryDialog";
    /**
     * 2 * 1000 gives 2000 ms, the length of the countdown started after progress is saved.
     */
    private final static long DELAY_MS = 2 * 1000;

    private WebView webView;
    private ImageView closeButton;
    private String strokes;
    private String word;
    private CountdownTimer timer;
    /**
     * Set in onCreateDialog and used by the close-button handler to dismiss this dialog.
     */
    Dialog dialog;
    int wordId;
    int wordType;
    int chapterId;
    @MethodName(path = "pad/word", requestType = 3, responseType = 2, url = "specialWordProgress")
    String padWordPath;
    /**
     * Set through setListener and read through tryLoadData. It may be null, so callers check it
     * before use.
     */
    private OnCompleteListener listener;
    Vibrator vibrator;

    public interface OnCompleteListener{
        void onComplete();
    }

    /**
     * With an empty bundle, onCreate finds none of the keys, so word and strokes stay null and the
     * three ids stay 0.
     */
    public static LiteracyDirectoryHandWritingDialog newInstance() {
        LiteracyDirectoryHandWritingDialog dialog = new LiteracyDirectoryHandWritingDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * closeButton must be found before initWebView runs, because initWebView subscribes to its
     * clicks.
     */
    private void initViews(View view) {
        closeButton = view.findViewById(R.id.literacy_dialog_close);
        webView = view.findViewById(R.id.literacy_dialog_web);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // An alpha of 2 out of 255 makes the background almost fully transparent, so the dialog
        // behind the page shows through.
        webView.getBackground().setAlpha(2);
        initWebView();
    }

    /**
     * Each call builds a new timer of DELAY_MS and replaces the reference to any earlier one. Tick
     * and finish handling are passed to LiteracyDirectoryTimerListener, which is given this
     * dialog.
     */
    private void startTimer() {
        timer = new CountdownTimer();
        timer.setTotalTime(DELAY_MS);
        timer.setInterval(10L);
        timer.setListener(new LiteracyDirectoryTimerListener(this));
        timer.start();
    }

    /**
     * Returns the listener given to setListener, or null if none was set.
     */
    public OnCompleteListener tryLoadData() {
        return listener;
    }

    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * All five values go into the arguments bundle, so they are restored when the system recreates
     * the fragment. word and strokes may be null.
     */
    public static LiteracyDirectoryHandWritingDialog newInstance(@Nullable String strokes, @Nullable String word, int wordId, int wordType, int chapterId) {
        LiteracyDirectoryHandWritingDialog dialog = new LiteracyDirectoryHandWritingDialog();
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
    protected LiteracyWritingPresenter createPresenter() {
        return new LiteracyWritingPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default: null strings and zero ids.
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
        // The dialog uses NormalDialogStyle with no title bar. setupImmersive from the base class
        // is applied to its window.
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_literacy_hand_writing);
        setupImmersive(dialog.getWindow());
        Window dialogWindow = dialog.getWindow();
        WindowManager windowManager = dialogWindow.getWindowManager();
        return dialog;
    }

    @SuppressLint("CheckResult")
    private void initWebView() {
        // Kept in a field that other classes in this package can reach.
        vibrator = (Vibrator) (mActivity.getSystemService(Context.VIBRATOR_SERVICE));
        // throttleFirst lets through only the first tap in any one-second window, so fast repeated
        // taps call dismiss once.
        RxView.clicks(closeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    dialog.dismiss();
                });
        WebViewHelper.init(webView, mContext);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        // The page comes from the app's bundled assets, not from the network.
        String mUrl = "file:///android_asset/web/LiteracyDetailHandWritingDialog.html";
        webView.loadUrl(mUrl);
        webView.setWebViewClient(new HandWritingWebClient(mContext, mUrl));
        // Scripts in the page reach the bridge object under the name LiteracyWriting, and the
        // bridge is given this dialog.
        webView.addJavascriptInterface(new LiteracyDirectoryJsBridge(this), "LiteracyWriting");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that onCreateDialog set as the dialog content.
        View view = inflater.inflate(R.layout.dialog_literacy_hand_writing, container, false);
        initViews(view);
        return view;
    }

    /**
     * Extends BaseWebViewClient. Once the page has loaded, it calls the page's quiz function. It
     * also cancels loads that hit SSL errors and keeps http and https links inside this WebView.
     */
    class HandWritingWebClient extends BaseWebViewClient {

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
            // This waits for onPageFinished so the page's quizCharacterWithJSON function exists
            // when it is called. A null word or strokes reaches the page as the text null.
            webView.evaluateJavascript("javascript:quizCharacterWithJSON('" + word + "','" + strokes + "')", new LiteracyDirectoryScriptCallback(this));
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
            // cancel stops a load that hits an SSL error instead of letting it go on.
            handler.cancel();
            super.onReceivedSslError(mWebView, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https addresses load in this same WebView and the method returns true. For
            // any other scheme it returns false, leaving the WebView's default handling.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    }

    @Override
    public void showResult(Object result) {
        LogUtils.log(TAG, "进度记录完成");
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.complete_hand_writing_text));
        ResultEvent event = new ResultEvent();
        // Type 1 with the chapter id as data lets subscribers find the chapter whose progress
        // changed.
        event.setType(1);
        event.setData(chapterId);
        EventBus.getInstance().post(event);
        if (tryLoadData() != null) {
            tryLoadData().onComplete();
        }
        // The countdown starts only after the event and the listener have run.
        startTimer();
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
    }

    /**
     * Sends each value as a string under the keys chapterId, wordId and type. The type value comes
     * from the caller, not from the wordType field.
     */
    void submitProgress(int chapterId, int wordId, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("chapterId", String.valueOf(chapterId));
        map.put("wordId", String.valueOf(wordId));
        map.put("type", String.valueOf(type));
        presenter.loadProgress(map);
    }
}
