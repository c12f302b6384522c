/*
 * Dialog where the user types a nickname and saves it through ModifyUserInfoPresenter. The base
 * class's initViews hook finds the views, attaches a NameTextWatcher to the input, binds the
 * button and makes background touches hide the soft keyboard. The button trims the input and shows
 * a toast when nothing is left; otherwise it sends the name with modifyUserInfo. Any reply
 * reaching showModifyResult notifies the listener.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SettingNameFragment extends
        BaseDialogFragment<ModifyUserInfoContract.ModifyUserInfoViewApi, ModifyUserInfoPresenter>
        implements ModifyUserInfoContract.ModifyUserInfoViewApi {
    
    // API endpoint - 接口声明
    @MethodName(path = "user", url = "modifyUserInfo", requestType = 3, responseType = 2)
    String modifyUserInfoApi;
    
    // Data fields - 数据字段
    private String nameText;
    
    // UI fields - UI字段
    private Dialog dialog;
    private ClearEditText nameInput;
    TextView moreFlag;
    /**
     * Its click submits the nickname.
     */
    ImageView learningCodeButton;
    
    // Listener - 监听器
    private OnNameSavedListener listener;
    
    /**
     * The arguments bundle is empty; this fragment reads no arguments.
     */
    public static SettingNameFragment newInstance() {
        SettingNameFragment fragment = new SettingNameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    
    private void bindViews() {
        nameInput = (ClearEditText) findView(R.id.name_setting_cet);
        moreFlag = (TextView) findView(R.id.name_setting_more_flag);
        learningCodeButton = (ImageView) findView(R.id.main_learning_code_btn);
    }
    
    private void doNothing() {
    }
    
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // A NameTextWatcher built with this fragment is attached to every edit of the input.
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        
        RxView.clicks(learningCodeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // Trimming first means input of only spaces counts as empty and gets a toast
                    // instead of a request. Clicks are limited to one per second, so a double tap
                    // sends once.
                    nameText = nameInput.getText().toString().trim();
                    if (StringUtils.isEmpty(nameText)) {
                        ToastUtil.show(mContext, "姓名不能为空");
                    } else {
                        submitName(nameText);
                    }
                });
    }
    
    @Override
    public void showModifyResult(Object response) {
        if (listener != null) {
            listener.onComplete();
        }
    }
    
    @Override
    public Dialog createDialog() {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutId());
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window pass to windows behind it;
        // consuming the back key below stops back from dismissing the dialog.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_name_setting;
    }
    
    @Override
    protected ModifyUserInfoPresenter createPresenter() {
        return new ModifyUserInfoPresenter();
    }
    
    public OnNameSavedListener tryLoadData() {
        return listener;
    }
    
    /**
     * Sends the already trimmed name under the key nickname.
     */
    private void submitName(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("nickname", name);
        ((ModifyUserInfoPresenter) presenter).modifyUserInfo(params);
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Views must be found before clicks and the touch listener use them.
        super.initViews(view, savedInstanceState);
        bindViews();
        doNothing();
        bindClickListeners();
        // Hide the soft keyboard when the background is touched
        view.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(mContext, nameInput);
            // Returning false leaves the touch unconsumed, so the view's normal handling still
            // runs after the keyboard is hidden.
            return false;
        });
    }
    
    public void setListener(OnNameSavedListener listener) {
        this.listener = listener;
    }
    
    /**
     * Called after the presenter delivers the modify result.
     */
    public interface OnNameSavedListener {
        void onComplete();
    }
}
