/*
 * Runs a timed mental-arithmetic session: a local HTML page in an X5WebView shows each question,
 * and a native keypad types answers into that page through JavaScript calls. Control flows from
 * onChanged to initCatalogData and requestCatalogData. The presenter then calls showCatalogData,
 * which loads the page, styles the fraction key and shows a timer dialog whose callback starts the
 * per-question countdown and the one-second loop. The page reports back through the bridge
 * registered in initWebView: onJsAnswer appends each result to list, getCompleteData serialises
 * list and submits it with totalTime, and onSubmitSuccess opens the result screen. The typing
 * state (inputType and the input buffers) is reset per question by loadNextQuestion, while Back,
 * pause and resume stop the timers, store totalTime in the oralCalculation preferences and raise
 * the exit dialog.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.CatalogDetailsListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.dialog.TimerDialogFragment;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.RxTimerUtil;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.progress.OralProgressView;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.mvp.contract.oral.OralCalculationContract;
import com.pelnotro.better.module_literacy.mvp.presenter.OralCalculationPresenter;
import com.pelnotro.better.module_literacy.oral.bean.JsDataBean;
import com.pelnotro.better.module_literacy.oral.bean.OralCalculationKeyBoardBean;
import com.pelnotro.better.module_literacy.oral.bean.OralDataBean;
import com.pelnotro.better.module_literacy.oral.bean.QuestionDetailsBean;
import com.pelnotro.better.module_literacy.oral.dialog.OralCalculationDialog;
import com.pelnotro.better.module_literacy.oral.livedata.OralLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves both as the presenter's view, receiving showCatalogData and onSubmitSuccess, and as the
 * observer of OralLiveData, so each new OralDataBean reloads the catalog.
 */
public class OralCalculationDetailsActivity
    extends BaseActivity<OralCalculationContract, OralCalculationPresenter>
    implements OralCalculationContract, Observer<OralDataBean> {
  private X5WebView webView;
  private ToastDialog toastDialog;
  OralCalculationDialog backDialog;
  private TimerDialogFragment timerDialog;
  private TextView addKey;
  private TextView minusKey;
  private View keyboardLayout;
  private Button backButton11;
  private TextView moreThanKey;
  private TextView key8;
  private TextView key9;
  private TextView key7;
  private TextView key3;
  private TextView errorKey;
  private Intent resultIntent;
  private ImageView timeImage;
  private TextView key1;
  private TextView key2;
  private TextView numeratorDenominatorKey;
  private TextView key4;
  TextView timeText;
  private TextView key6;
  private TextView key5;
  private TextView key0;
  TextView progressText;
  private TextView clearKey;
  private TextView correctKey;
  private TextView pointKey;
  private TextView lessThanKey;
  private TextView percentKey;
  CountdownTimer countdownTimer;
  io.reactivex.disposables.Disposable timerDisposable;
  /**
   * Elapsed-time value written under totalCurrentTime on pause or Back, and sent as the time field
   * when answers are submitted.
   */
  int totalTime = 0;
  OralProgressView progressView;

  private OralDataBean oralData;
  /**
   * Answered questions collected by onJsAnswer; serialised to JSON in getCompleteData and cleared
   * after a successful submit.
   */
  List<QuestionDetailsBean> list;
  /**
   * Question list from the presenter; bindKeyboardKey reads the current entry's answer to cap the
   * length of plain input.
   */
  List<DataListBean> dataList;
  /**
   * -1 marks an unset id; initCatalogData only requests questions when none of the three ids is
   * -1.
   */
  private int catalogId =-1;
  private int unitId =-1;
  private int gradeId =-1;
  /**
   * Progress bar maximum, equal to the 20000 passed to setMillisInFuture in startCountdown.
   */
  private static final int MAX_PROGRESS = 20000;
  boolean completeData = false;
  /**
   * 1-based position of the current question; list lookups use currentIndex - 1, so with 10
   * questions the progress text starts as 1/10.
   */
  int currentIndex = 1;
  private TextView equalKey;
  /**
   * Gate read by the result toast's listener before advancing; loadNextQuestion resets it to
   * false.
   */
  boolean isNumerator = false;
  /**
   * Whether the fraction area is shown; toggled by the / key and reset for each question.
   */
  boolean isShow = false;
  /**
   * Selects the buffer the keypad edits: 1 edits currentInput directly, while 2, 3 and 4 edit
   * numeratorInput, denominatorInput and scoreInput; inputShortAnswer switches it between 1 and 3.
   */
  int inputType = 1;
  /**
   * Text most recently sent to the page; for types 2 to 4 it mirrors the active buffer.
   */
  String currentInput = "";
  String numeratorInput = "";
  String denominatorInput = "";
  String scoreInput = "";

  /**
   * Takes the catalog entry at the LiveData position and its id and unit id, plus the grade id,
   * then asks the presenter for that catalog's questions. resultIntent and list are recreated
   * here, so a new LiveData value discards answers already collected.
   */
  private void initCatalogData() {
    resultIntent = new Intent();
    list = new ArrayList<>();
    int index = oralData.getPosition();

    CatalogDetailsListBean detailsBean = oralData.getCatalogDetailsListBeans().get(index);
    catalogId = detailsBean.getId();
    unitId = detailsBean.getUnitId();
    gradeId = oralData.getGradeId();
    if (catalogId != -1 && unitId != -1 && gradeId != -1) {
      requestCatalogData(catalogId, unitId, gradeId);
    }

    progressView.setMaxCount(MAX_PROGRESS);
  }

  @SuppressLint("CheckResult")
  private void initKeyboard() {
    // Throttled to one click per second, so rapid taps cannot act twice. Offline it finishes at
    // once; online it freezes both timers and saves totalTime before asking through the exit
    // dialog.
    RxView.clicks(backButton11)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(object -> {
          boolean isConnected = NetworkUtils.isConnected();
          if (!isConnected) {
            finish();
          } else {
            pauseCountdown();
            disposeTimerTask();
            SharedPrefs prefs = new SharedPrefs(
                context,
                "oralCalculation");
            prefs.putInt("totalCurrentTime", totalTime);
            showBackDialog(1);
          }
        });
    // Offline, the keypad is hidden and no key is bound, so answering needs a connection when the
    // screen opens.
    boolean isConnected = NetworkUtils.isConnected();
    if (!isConnected) {
      ToastUtil.show(
          context,
          context.getResources().getString(R.string.current_network_not_good_text));
      keyboardLayout.setVisibility(View.GONE);
    } else {
      // The second argument is the key's position, 0 to 20, and becomes resId in bindKeyboardKey,
      // which treats 4 (the / key) and 20 (clear) specially; every other key appends its string.
      List<OralCalculationKeyBoardBean> keys = new ArrayList<>();
      keys.add(new OralCalculationKeyBoardBean(moreThanKey, 0, "＞"));
      keys.add(new OralCalculationKeyBoardBean(key1, 1, "1"));
      keys.add(new OralCalculationKeyBoardBean(key2, 2, "2"));
      keys.add(new OralCalculationKeyBoardBean(key3, 3, "3"));
      keys.add(new OralCalculationKeyBoardBean(numeratorDenominatorKey, 4, "/"));
      keys.add(new OralCalculationKeyBoardBean(lessThanKey, 5, "＜"));
      keys.add(new OralCalculationKeyBoardBean(key4, 6, "4"));
      keys.add(new OralCalculationKeyBoardBean(key5, 7, "5"));
      keys.add(new OralCalculationKeyBoardBean(key6, 8, "6"));
      keys.add(new OralCalculationKeyBoardBean(addKey, 9, "+"));
      keys.add(new OralCalculationKeyBoardBean(equalKey, 10, "="));
      keys.add(new OralCalculationKeyBoardBean(key7, 11, "7"));
      keys.add(new OralCalculationKeyBoardBean(key8, 12, "8"));
      keys.add(new OralCalculationKeyBoardBean(key9, 13, "9"));
      keys.add(new OralCalculationKeyBoardBean(minusKey, 14, "-"));
      keys.add(new OralCalculationKeyBoardBean(percentKey, 15, "%"));
      keys.add(new OralCalculationKeyBoardBean(errorKey, 16, "错"));
      keys.add(new OralCalculationKeyBoardBean(correctKey, 17, "对"));
      keys.add(new OralCalculationKeyBoardBean(key0, 18, "0"));
      keys.add(new OralCalculationKeyBoardBean(pointKey, 19, "."));
      keys.add(new OralCalculationKeyBoardBean(clearKey, 20, "清除"));
      for (int i = 0; i < keys.size(); i++) {
        OralCalculationKeyBoardBean keyBoardBean = keys.get(i);
        bindKeyboardKey(keyBoardBean.getView(), keyBoardBean.getResId(), keyBoardBean.getResString());
      }
    }
  }

  private void loadNextQuestion() {
    // Asks the page to advance, then empties every buffer and hides the fraction area;
    // inputShortAnswer(false) also resets inputType to 1, so the next question starts with plain
    // input.
    webView.evaluateJavascript("javascript:nextQuestion()", response ->
        LogUtils.log(
            TAG,
            "JSTransferToast===>调用下一个"));
    LogUtils.log(TAG, "list:" + list.toString());
    currentInput = "";
    numeratorInput = "";
    denominatorInput = "";
    scoreInput = "";
    isNumerator = false;
    isShow = false;
    inputShortAnswer(isShow);
  }

  final void startTimerTask() {
    // Keeps the disposable so disposeTimerTask can stop the one-second loop from onPause, Back
    // handling or completion.
    timerDisposable = RxTimerUtil.interval(1000, new DetailsLoopCallback(this));
  }

  private void pauseCountdown() {
    if (countdownTimer != null) {
      countdownTimer.pause();
    }
  }

  final void startCountdown() {
    // Builds a new timer for each run: 20000 ms in total with ticks every 10 ms, reported to
    // DetailsTimerListener.
    countdownTimer = new CountdownTimer();
    countdownTimer.setMillisInFuture(20000);
    countdownTimer.setInterval(10);
    countdownTimer.setListener(new DetailsTimerListener(this));
    countdownTimer.start();
  }

  /*清除计算时间操作*/
  final void stopCountdown() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
      // Clearing the reference makes a later pauseCountdown do nothing and lets startCountdown
      // build a fresh timer.
      countdownTimer = null;
    }
  }

  /*清除循环调用*/
  final void disposeTimerTask() {
    // The isDisposed check makes a repeat call after the loop has stopped do nothing.
    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      timerDisposable.dispose();
    }
  }

  private void findView() {
    // initData calls this first because initKeyboard and initCatalogData use these references.
    backButton11 = findViewById(R.id.oral_calculation_details_back);
    progressView = findViewById(R.id.oral_calculation_details_progress);
    timeText = findViewById(R.id.oral_calculation_details_time);
    timeImage = findViewById(R.id.oral_calculation_details_time_img);
    webView = findViewById(R.id.oral_calculation_details_web);
    numeratorDenominatorKey =
        findViewById(R.id.oral_calculation_detail_numerator_denominator_keyboard);
    lessThanKey = findViewById(R.id.oral_calculation_detail_less_than);
    moreThanKey = findViewById(R.id.oral_calculation_detail_more_than);
    equalKey = findViewById(R.id.oral_calculation_detail_equal);
    percentKey = findViewById(R.id.oral_calculation_detail_percent);
    addKey = findViewById(R.id.oral_calculation_detail_add);
    minusKey = findViewById(R.id.oral_calculation_detail_minus);
    correctKey = findViewById(R.id.oral_calculation_detail_correct);
    errorKey = findViewById(R.id.oral_calculation_detail_error);
    clearKey = findViewById(R.id.oral_calculation_detail_clear);
    key1 = findViewById(R.id.oral_calculation_detail_keyboard_1);
    key2 = findViewById(R.id.oral_calculation_detail_keyboard_2);
    key3 = findViewById(R.id.oral_calculation_detail_keyboard_3);
    pointKey = findViewById(R.id.oral_calculation_detail_point);
    key4 = findViewById(R.id.oral_calculation_detail_keyboard_4);
    key5 = findViewById(R.id.oral_calculation_detail_keyboard_5);
    key6 = findViewById(R.id.oral_calculation_detail_keyboard_6);
    key0 = findViewById(R.id.oral_calculation_detail_keyboard_0);
    key7 = findViewById(R.id.oral_calculation_detail_keyboard_7);
    key8 = findViewById(R.id.oral_calculation_detail_keyboard_8);
    key9 = findViewById(R.id.oral_calculation_detail_keyboard_9);
    progressText = findViewById(R.id.oral_calculation_details_current_progress_text);
    keyboardLayout = findViewById(R.id.oral_calculation_details_key_board_rcl);
  }

  @Override
  protected void onBeforeInit() {
    super.onBeforeInit();
    // Pushes the included title bar below the status bar and uses dark status-bar text.
    ImmersionBar.with(this)
        .titleBarMarginTop(R.id.oral_calculation_details_include)
        .navigationBarEnable(false)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops both timers and dismisses a visible exit dialog, then tears down the WebView with
    // JavaScript turned off before destroy().
    stopCountdown();
    disposeTimerTask();
    if (backDialog != null && backDialog.isVisible()) {
      backDialog.dismiss();
    }
    if (webView != null) {
      webView.stopLoading();
      webView.getSettings().setJavaScriptEnabled(false);
      webView.clearHistory();
      webView.clearView();
      webView.removeAllViews();
      webView.destroy();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Online, Back is intercepted: timers stop, totalTime is saved and the exit dialog with type 1
    // appears, and returning false skips the superclass handling. Offline, the default handling
    // runs.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      boolean isConnected = NetworkUtils.isConnected();
      if (!isConnected) {
        return super.onKeyDown(keyCode, event);
      }
      pauseCountdown();
      if (timerDisposable != null) {
        timerDisposable.dispose();
      }
      SharedPrefs prefs = new SharedPrefs(context, "oralCalculation");
      prefs.putInt("totalCurrentTime", totalTime);
      showBackDialog(1);
      return false;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  /**
   * Set by onPause and showBackDialog, cleared by onResume.
   */
  boolean isPause = false;

  @Override
  protected void onPause() {
    super.onPause();
    LogUtils.log(TAG, "pause");
    // Leaving the foreground stops both timers and saves totalTime, the same way the Back paths
    // do.
    isPause = true;
    pauseCountdown();
    disposeTimerTask();
    SharedPrefs prefs = new SharedPrefs(context, "oralCalculation");
    prefs.putInt("totalCurrentTime", totalTime);
  }

  /**
   * True only until the first onResume has run.
   */
  private boolean isFirst = true;

  @Override
  protected void onResume() {
    super.onResume();
    LogUtils.log(TAG, "resume");
    isPause = false;
    // The first onResume follows creation and shows nothing; every later resume, such as returning
    // after onPause froze the timers, raises the exit dialog with type 2.
    if (!isFirst) {
      showBackDialog(2);
    }
    isFirst = false;
  }

  /*是否展示*/
  void inputShortAnswer(boolean isShow) {
    // Showing the fraction area switches typing to inputType 3, and hiding it switches back to 1.
    // The boolean is written into the call as is, e.g. toChangeScore( true).
    inputType = isShow ? 3 : 1;
    String script = "javascript:toChangeScore( " + isShow + ")";
    webView.evaluateJavascript(
        script,
        value -> LogUtils.log(TAG, "JSTransferToast===>调用了是否展示分子分母"));
  }

  /*对已完结的数据处理*/
  final synchronized void getCompleteData(String data) {
    // Sets completeData, re-enables every key including Back, stops the countdown and submits;
    // synchronized on the activity, so overlapping calls run one at a time.
    completeData = true;
    LogUtils.log(TAG, "getCompleteData===>" + data);
    setKeysClickable(true);
    stopCountdown();
    LogUtils.log(TAG, "totalTime:" + totalTime);
    LogUtils.log(TAG, "catalogId:" + catalogId);
    LogUtils.log(TAG, "unitId:" + unitId);
    LogUtils.log(TAG, "gradeId:" + gradeId);
    // Serialises the QuestionDetailsBean entries that onJsAnswer appended, one per answered
    // question, into the questionDetails field.
    String details = GsonHelper.getGson().toJson(list);
    LogUtils.log(TAG, "list:" + list.toString());
    LogUtils.log(TAG, "questionDetails:" + details);
    submitAnswers(
        catalogId,
        unitId,
        gradeId,
        totalTime,
        details);
  }

  /*更新分子分母状态*/
  final void updateNumeratorState(List<DataListBean> list) {
    // An answer containing ** marks a fraction question, and the / key becomes clickable with
    // green text; otherwise it is disabled and drawn with the plain icon. currentIndex must lie
    // within the list.
    String anInt = list.get(currentIndex - 1).getAnswer();
    if (anInt.contains("**")) {
      numeratorDenominatorKey.setClickable(true);
      numeratorDenominatorKey.setBackground(
          context.getResources().getDrawable(R.drawable.key_nm_pressed));
      numeratorDenominatorKey.setTextColor(
          context.getResources().getColor(R.color.color_FF59B100));
    } else {
      numeratorDenominatorKey.setClickable(false);
      numeratorDenominatorKey.setTextColor(
          context.getResources().getColor(R.color.white));
      numeratorDenominatorKey.setBackground(
          context.getResources().getDrawable(R.drawable.keyboard_nm_icon));
    }
  }

  private void showTimerDialog(List<DataListBean> list) {
    // Created once and then reused; its callback starts the countdown and the one-second loop
    // together only when the dialog reports completion.
    if (timerDialog == null) {
      timerDialog = TimerDialogFragment.createEmpty();
    }
    timerDialog.show(getSupportFragmentManager(), "oral_timer");
    timerDialog.setCallback(() -> {
      LogUtils.log(TAG, "加载完成了===>数据加载完成了");
      startCountdown();
      startTimerTask();
    });
  }

  @Override
  public void showCatalogData(List<DataListBean> list) {
    // The progress text is set before the empty check, so an empty list shows 1/0.
    progressText.setText(currentIndex + "/" + list.size());
    dataList = list;
    // With no questions, only a toast appears and any running timers stop; the WebView is never
    // loaded.
    if (list.isEmpty()) {
      ToastUtil.show(context, "暂无数据");
      stopCountdown();
      disposeTimerTask();
    } else {
      initWebView(list);
      updateNumeratorState(list);
      showTimerDialog(list);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_oral_calculation_details;
  }

  private void showBackDialog(int type) {
    // A visible dialog blocks a second one, so a Back press while it shows does nothing more.
    if (backDialog != null && backDialog.isVisible()) {
      return;
    }
    backDialog =
        OralCalculationDialog.newInstanceWithButtons(
            "退出后需要重新开始答题，\n并且不会保存练习记录哦！",
            true);
    backDialog.show(getSupportFragmentManager(), "showOralBackDialog");
    backDialog.setListener(new OralCalculationListener(this));
    // Marks the session as paused while the dialog waits on OralCalculationListener.
    isPause = true;
  }

  @Override
  protected boolean isBackToMainVisible() {
    return false;
  }

  @Override
  protected OralCalculationPresenter createPresenter() {
    return new OralCalculationPresenter();
  }

  @Override
  public void onSubmitSuccess(DataBean dataBean) {
    LogUtils.log(TAG, "提交成功");
    // resultIntent comes from initCatalogData; the result screen receives the server recordId and
    // the source tag oralDetails.
    resultIntent.setClass(context, OralCalculationResultActivity.class);
    resultIntent.putExtra("recordId", dataBean.getRecordId());
    resultIntent.putExtra("from", "oralDetails");
    startActivity(resultIntent);
    list.clear();
    finish();
  }

  /*更新键盘按钮是否可点击*/
  final void setKeysClickable(boolean isClickAble) {
    // Applies one flag to Back and every keypad key; true also makes the / key clickable even
    // where updateNumeratorState disabled it.
    LogUtils.log(TAG, "isClickAble:" + isClickAble);
    backButton11.setClickable(isClickAble);
    moreThanKey.setClickable(isClickAble);
    key1.setClickable(isClickAble);
    key2.setClickable(isClickAble);
    key3.setClickable(isClickAble);
    numeratorDenominatorKey.setClickable(isClickAble);
    key4.setClickable(isClickAble);
    key5.setClickable(isClickAble);
    key6.setClickable(isClickAble);
    addKey.setClickable(isClickAble);
    equalKey.setClickable(isClickAble);
    key7.setClickable(isClickAble);
    key8.setClickable(isClickAble);
    key9.setClickable(isClickAble);
    minusKey.setClickable(isClickAble);
    percentKey.setClickable(isClickAble);
    errorKey.setClickable(isClickAble);
    correctKey.setClickable(isClickAble);
    key0.setClickable(isClickAble);
    pointKey.setClickable(isClickAble);
    clearKey.setClickable(isClickAble);
  }


  private void inputAnswer2(int type, String currentInput) {
    // For example, type 1 with 12 builds inputAnswer(1,'12'). The key strings hold no quotes, so
    // the text fits the single-quoted literal.
    String script = "javascript:inputAnswer(" + type + ",'" + currentInput + "')";
    webView.evaluateJavascript(
        script,
        value -> LogUtils.log(TAG, "JSTransferToast===>答案填入了"));
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    findView();
    // Each value emitted for this lifecycle owner reaches onChanged.
    OralLiveData.getInstance().observe(this, this);
    initKeyboard();
  }

  @SuppressLint("CheckResult")
  private void bindKeyboardKey(View view, int resId, String resString) {
    // A throttle window of zero lets every tap through.
    RxView.clicks(view)
        .throttleFirst(0, TimeUnit.MILLISECONDS)
        .subscribe(object -> {
          LogUtils.log(TAG, "测试：" + resId);
          // The / key toggles the fraction area and, with it, inputType between 1 and 3.
          if (resId == 4) {
            isShow = !isShow;
            LogUtils.log(TAG, "isShow:" + isShow);
            inputShortAnswer(isShow);
          } else if (resId == 20) {
            if (inputType == 1) {
              if (currentInput != null && currentInput.length() > 0) {
                currentInput = currentInput.substring(0, currentInput.length() - 1);
              }
            } else if (inputType == 2) {
              if (!StringUtils.isEmpty(numeratorInput)) {
                numeratorInput = numeratorInput.substring(0, numeratorInput.length() - 1);
                currentInput = numeratorInput;
              }
            } else if (inputType == 3) {
              if (!StringUtils.isEmpty(denominatorInput)) {
                denominatorInput = denominatorInput.substring(0, denominatorInput.length() - 1);
                currentInput = denominatorInput;
              }
            } else if (inputType == 4) {
              if (!StringUtils.isEmpty(scoreInput)) {
                scoreInput = scoreInput.substring(0, scoreInput.length() - 1);
                currentInput = scoreInput;
              }
            }
            inputAnswer2(inputType, currentInput);
          } else {
            // Other keys append to the active buffer. Plain input is capped at the current
            // answer's length: with answer 15 and input 15, pressing 3 gives 153, which is cut
            // back to 15 and not sent.
            DataListBean bean = dataList.get(currentIndex - 1);
            if (inputType == 1) {
              currentInput = currentInput + resString;
              String answer = bean.getAnswer();
              if (currentInput.length() > answer.length()) {
                LogUtils.log(TAG, "超过位数了");
                currentInput = currentInput.substring(0, answer.length());
                return;
              } else {
                inputAnswer2(inputType, currentInput);
              }
            } else if (inputType == 2) {
              numeratorInput = numeratorInput + resString;
              // The numerator and denominator buffers keep at most 9 characters and the score
              // buffer at most 5; the cut text is still sent.
              if (numeratorInput.length() >= 9) {
                numeratorInput = numeratorInput.substring(0, 9);
              }
              currentInput = numeratorInput;
              inputAnswer2(inputType, currentInput);
            } else if (inputType == 3) {
              denominatorInput = denominatorInput + resString;
              if (denominatorInput.length() >= 9) {
                denominatorInput = denominatorInput.substring(0, 9);
              }
              currentInput = denominatorInput;
              inputAnswer2(inputType, currentInput);
            } else if (inputType == 4) {
              scoreInput = scoreInput + resString;
              if (scoreInput.length() >= 5) {
                scoreInput = scoreInput.substring(0, 5);
              }
              currentInput = scoreInput;
              inputAnswer2(inputType, currentInput);
            }
          }
          LogUtils.log(TAG, "inputType:" + inputType + "--" + currentInput);
        });
  }

  /*键盘操作结束*/

  @Override
  public void onChanged(OralDataBean oralDataBean) {
    // Each new value from OralLiveData restarts catalog loading from initCatalogData.
    this.oralData = oralDataBean;
    initCatalogData();
  }

  /*更新WebView题目集合*/
  class OralWebViewClient extends BaseWebViewClient {
    /**
     * Questions injected into the page after it loads; stays null when the EmptyLayout constructor
     * is used.
     */
    private List<DataListBean> questionList;

    public OralWebViewClient(
        Context context,
        EmptyLayout layout,
        String url) {
      super(context, layout, url);
    }

    public OralWebViewClient(
        Context context,
        String start,
        List<DataListBean> list) {
      super(context, null, start);
      this.questionList = list;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // 转义后放入 JS 单引号字符串
      String json = GsonHelper.getGson().toJson(questionList)
          .replace("\\", "\\\\")
          .replace("'", "\\'");
      // Backslashes are doubled before quotes are escaped; the reverse order would also double the
      // backslash added before each quote. For example, it's becomes it\'s, and the JSON escape \n
      // becomes \\n, which the JS literal reads back as \n.
      String script =
          "javascript:getQuestionList('"
              + json
              + "')";
      webView.evaluateJavascript(script, new EmptyValueCallback(this));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      LogUtils.log("errorCode = " + errorCode + ",description=" + description);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
      super.onReceivedHttpError(view, request, error);
    }

      @Override public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
          SslError sslError) {
          // The handshake is cancelled before delegating, so a page with a certificate error does
          // not load.
          sslErrorHandler.cancel();
          super.onReceivedSslError(webView, sslErrorHandler, sslError);
      }

      @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // http and https links load in this same WebView and count as handled; other schemes
        // return false and are left to the WebView.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        return false;
    }
  }

  private void requestCatalogData(
      int catalogId,
      int unitId,
      int gradeId) {
    // Parameters travel as strings keyed catalogId, unitId and gradeId.
    Map<String, String> map = new HashMap<>();
    map.put("catalogId", String.valueOf(catalogId));
    map.put("unitId", String.valueOf(unitId));
    map.put("gradeId", String.valueOf(gradeId));
    presenter.loadQuestionList(map);
  }

  private void submitAnswers(
      int catalogId,
      int unitId,
      int gradeId,
      int totalTime,
      String questionDetails) {
    // Sends the same ids as the question request plus time, taken from totalTime, and
    // questionDetails, the JSON built in getCompleteData.
    Map<String, String> map = new HashMap<>();
    map.put("catalogId", String.valueOf(catalogId));
    map.put("unitId", String.valueOf(unitId));
    map.put("gradeId", String.valueOf(gradeId));
    map.put("time", String.valueOf(totalTime));
    map.put("questionDetails", questionDetails);
    presenter.submitQuestionDetails(map);
  }

  private void initWebView(List<DataListBean> list) {
    // A transparent colour and near-zero alpha let the activity layout show behind the page.
    webView.setBackgroundColor(0);
    webView.getBackground().setAlpha(2);
    WebViewHelper.init(webView, context);
    webView.setWebChromeClient(
        new BaseWebChromeClient(null));
    webView.loadUrl("file:///android_asset/web/oral/padMath.html");
    webView.setVisibility(View.VISIBLE);
    // Attached right after loadUrl, which loads asynchronously, so this client's onPageFinished
    // still handles this page.
    webView.setWebViewClient(
        new OralWebViewClient(
            context,
            "file:///android_asset/web/oral/padMath.html",
            list));
    // The page calls native code through DetailsJsBridge under the name ZjxPadAndroidWebView.
    webView.addJavascriptInterface(
        new DetailsJsBridge(this, list),
        "ZjxPadAndroidWebView");
  }

  /*回答结果的提示*/
  void showResultToast(boolean isCorrect, int type) {
    // Text and icon both follow isCorrect.
    toastDialog =
        ToastDialog.newInstanceWithTimer(
            isCorrect ? "回答正确" : "回答错误",
            isCorrect ? R.drawable.oral_calculation_correct_icon : R.drawable.oral_calculation_error_icon,
            2);
    toastDialog.show(getSupportFragmentManager(), "showToastDialog");
    toastDialog.setListener(() -> {
      // The listener advances to the next question only when type is 3 and isNumerator is set.
      if (type == 3) {
        if (isNumerator) {
          loadNextQuestion();
        }
      }
    });
  }

  void onJsAnswer(boolean isCorrect,
      String msg) {
    LogUtils.log(TAG, "JSCallBack===>type:" + 1 + "msg:" + msg);
    // msg is JSON; the parsed id and text become the recorded question id and the user's answer.
    JsDataBean bean = GsonHelper.getGson().fromJson(msg, JsDataBean.class);
    stopCountdown();
    // Records totalTime as of this answer before the loop is disposed.
    lastTotalTime = totalTime;
    disposeTimerTask();
    showResultToast(isCorrect, 1);
    QuestionDetailsBean detailsBean = new QuestionDetailsBean();
    detailsBean.setCalculationQuestionId(String.valueOf(bean.getId()));
    // rightWrong is stored as 1 for a correct answer and 2 for a wrong one.
    detailsBean.setRightWrong(String.valueOf(isCorrect ? 1 : 2));
    detailsBean.setUserAnswer(bean.getText());
    list.add(detailsBean);
    LogUtils.log(TAG, "list:" + list.toString());
  }

  /**
   * Snapshot of totalTime taken by onJsAnswer at each answer.
   */
  int lastTotalTime = 0;
}
