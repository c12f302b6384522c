/*
 * Non-modal dialog where the user types or scans a learning code and submits it for activation.
 * onCreateDialog builds the window, and onCreateView inflates the layout, finds the widgets and
 * binds listeners. A submit click trims the text, rejects empty input with a toast, and sends the
 * code as the studyCard parameter through LearningCodePresenter, whose callback calls
 * showActivateResult; only a true result notifies the ActivateListener. A barcode scan started
 * from the scan button returns through onActivityResult and fills the input, which in turn runs
 * LearningCodeTextWatcher.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.capture.CustomCaptureActivity;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LearningCodeFragment extends BaseDialogFragment<LearningCodeContract.LearningCodeView, LearningCodePresenter>
        implements LearningCodeContract.LearningCodeView {

    private Dialog dialog;

    /**
     * Annotation metadata names the user path and the activateUsersAuth url, the same endpoint
     * LearningCodeModelImpl posts to.
     */
    @MethodName(path = "user", requestType = 3, responseType = 2, url = "activateUsersAuth")
    String authMethod;

    /**
     * Package-private so LearningCodeTextWatcher can rewrite the text with spaces removed.
     */
    ClearEditText codeInput;

    /**
     * Package-private so LearningCodeTextWatcher can swap its icon between active and gray.
     */
    ImageView submitButton;

    private TextView buyButton;

    private TextView buyFlagView;

    /**
     * Package-private for LearningCodeTextWatcher, which shows it only while the input is empty.
     */
    ImageView scanButton;

    public interface ActivateListener {

        void onActivated();
    }

    private ActivateListener listener;

    public static LearningCodeFragment newInstance() {
        LearningCodeFragment fragment = new LearningCodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupListeners() {
        bindListeners();
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        // Runs on every edit, including the setText from a scan result, so scanned codes are also
        // stripped of spaces.
        codeInput.addTextChangedListener(new LearningCodeTextWatcher(this));

        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // quick double tap sends one request.
        RxView.clicks(submitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String code = codeInput.getText().toString().trim();
                    // Checked after trim, so input of only whitespace counts as empty and no
                    // request is sent.
                    if (StringUtils.isEmpty(code)) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.learning_code_not_empty_text));
                        return;
                    }

                    submitCode(code);

                });

        // Both buy views open the same purchase-contact dialog with the same throttling.
        RxView.clicks(buyFlagView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showCoursePermissionDialog());

        RxView.clicks(buyButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showCoursePermissionDialog());

        RxView.clicks(scanButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Bound to this fragment so the scan result arrives in this fragment's
                    // onActivityResult; ONE_D_CODE_TYPES limits decoding to one-dimensional
                    // barcodes, and the capture screen is CustomCaptureActivity with the beep off.
                    IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                    integrator.setCaptureActivity(CustomCaptureActivity.class);
                    integrator.setBeepEnabled(false);
                    integrator.initiateScan();

                });
    }

    private void showCoursePermissionDialog() {
        NormalToastDialog toastDialog = NormalToastDialog.createWithType(1,
                "提示", "请联系客服进行购买\n联系电话：400-000-0000"
        );
        toastDialog.show(mActivity.getSupportFragmentManager(), "coursePermissionLearningCodeTag");
    }

    @Override
    public void showActivateResult(Object info) {
        // Requires a Boolean payload; null or any other type throws at this cast.
        boolean active = (boolean) info;
        // A false result, or no listener, ends here with nothing shown.
        if (active && listener != null) {
            listener.onActivated();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseActivityResult returns null for results that are not from the scanner, and those go
        // on to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan was cancelled; the input is left as it was.
            if (result.getContents() == null) {
                LogUtils.debug(TAG, "取消扫描");
            } else {
                LogUtils.debug(TAG, "扫描内容:" + result.getContents());
                // setText fires the text watcher, which strips spaces and hides the scan button.
                codeInput.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        //通过Dialog取消标题，最好在setContentView前，不然会报错“requestFeature() must be called before adding content”
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_learning_code);
        Window window = dialog.getWindow();
        setupImmersive(window);
        //窗口外的触摸事件交给后面的窗口处理
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Returning true consumes Back, so the back key cannot close this dialog; other keys fall
        // through to default handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_learning_code, container, false);
        initViews(parentView);
        return parentView;
    }

    /**
     * Returns the listener given to setActivateListener, or null when none was set.
     */
    public ActivateListener tryLoadData() {
        return listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View parentView) {
        codeInput = parentView.findViewById(R.id.main_learning_code_cet);
        submitButton = parentView.findViewById(R.id.main_learning_code_btn);
        buyButton = parentView.findViewById(R.id.learning_code_buy);
        buyFlagView = parentView.findViewById(R.id.learning_code_buy_flag);
        scanButton = parentView.findViewById(R.id.main_learning_code_card_scan);
        // Any touch on the root view hides the keyboard; returning false leaves the event for
        // other handlers.
        parentView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideKeyboard(mContext, codeInput);
            return false;
        });
        // Must run after every findViewById above, because binding dereferences each of those
        // views.
        setupListeners();
    }

    @Override
    protected LearningCodePresenter createPresenter() {
        return new LearningCodePresenter();
    }

    /**
     * 提交学习码进行激活
     *
     * @param code 学习码
     */
    private void submitCode(String code) {
        // Holds only the studyCard entry, which LearningCodeModelImpl serialises to the JSON body.
        Map<String, String> params = new HashMap<>(4);
        params.put("studyCard", code);
        presenter.activateCode(params);
    }

    public void setActivateListener(ActivateListener listener) {
        this.listener = listener;
    }


}
