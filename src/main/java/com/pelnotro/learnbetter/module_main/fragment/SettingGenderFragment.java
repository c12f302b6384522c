/*
 * Dialog where the user chooses boy or girl and saves the choice through ModifyUserInfoPresenter.
 * The base class's initViews hook binds the views, preselects boy and wires the clicks. gender is
 * shared state: updateGenderUi writes it on every option tap while restyling both options, and the
 * confirm handler reads it to send modifyUserInfo. Any reply reaching showModifyResult notifies
 * the listener.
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

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SettingGenderFragment extends
        BaseDialogFragment<ModifyUserInfoContract.ModifyUserInfoViewApi, ModifyUserInfoPresenter>
        implements ModifyUserInfoContract.ModifyUserInfoViewApi {
    
    // API endpoint - 接口声明
    @MethodName(path = "user", requestType = 3, responseType = 2, url = "modifyUserInfo")
    String modifyUserInfoApi;
    
    // Data fields - 数据字段
    private int gender = 0; // 0:女 1:男
    
    // UI fields - UI字段
    private Dialog dialog;
    /**
     * Each option is a bordered text plus an icon, restyled together by updateGenderUi.
     */
    private RoundTextView boyText;
    private RoundTextView girlText;
    private ImageView confirmButton;
    private ImageView boyIcon;
    private ImageView girlIcon;
    
    // Listener - 监听器
    private OnGenderSavedListener listener;
    
    /**
     * The arguments bundle is empty; this fragment reads no arguments.
     */
    public static SettingGenderFragment newInstance() {
        SettingGenderFragment fragment = new SettingGenderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    
    private void bindViews() {
        boyText = (RoundTextView) findView(R.id.main_gender_setting_boy_text);
        boyIcon = (ImageView) findView(R.id.main_gender_setting_boy_img);
        girlText = (RoundTextView) findView(R.id.main_gender_setting_girl_text);
        girlIcon = (ImageView) findView(R.id.main_gender_setting_girl_img);
        confirmButton = (ImageView) findView(R.id.main_gender_setting_btn);
    }
    
    /**
     * Preselects boy, so gender becomes 1 before any tap and an untouched dialog submits 1, not
     * the field's initial 0.
     */
    private void initDefaultGender() {
        updateGenderUi(true);
    }
    
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Option taps only restyle and set gender; nothing is sent until confirm. All three accept
        // one click per second, so a double tap on confirm sends one request.
        RxView.clicks(boyText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> updateGenderUi(true));
                
        RxView.clicks(girlText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> updateGenderUi(false));
                
        RxView.clicks(confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> submitGender(gender));
    }
    
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        bindViews();
        initDefaultGender();
        bindClickListeners();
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
        return R.layout.fragment_gender_setting;
    }
    
    @Override
    protected ModifyUserInfoPresenter createPresenter() {
        return new ModifyUserInfoPresenter();
    }
    
    public OnGenderSavedListener tryLoadData() {
        return listener;
    }
    
    /**
     * Sets gender to 1 for boy or 0 for girl and swaps icon, border color and text color so only
     * the chosen option shows the selected look.
     */
    private void updateGenderUi(boolean isBoy) {
        if (isBoy) {
            gender = 1;
            boyIcon.setImageResource(R.drawable.main_boy_select_icon);
            boyText.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_ff073C50));
            boyText.setTextColor(mContext.getResources().getColor(R.color.color_ff073C50));
            
            girlIcon.setImageResource(R.drawable.main_girl_normal_icon);
            girlText.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_FFAAC0CB));
            girlText.setTextColor(mContext.getResources().getColor(R.color.color_30073C50));
        } else {
            gender = 0;
            boyIcon.setImageResource(R.drawable.main_boy_normal_icon);
            boyText.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_FFAAC0CB));
            boyText.setTextColor(mContext.getResources().getColor(R.color.color_30073C50));
            
            girlIcon.setImageResource(R.drawable.main_girl_select_icon);
            girlText.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_ff073C50));
            girlText.setTextColor(mContext.getResources().getColor(R.color.color_ff073C50));
        }
    }
    
    /**
     * Sends the gender as a string under the key gender, for example "1" after choosing boy.
     */
    private void submitGender(int gender) {
        Map<String, String> params = new HashMap<>();
        params.put("gender", String.valueOf(gender));
        ((ModifyUserInfoPresenter) presenter).modifyUserInfo(params);
    }
    
    public void setListener(OnGenderSavedListener listener) {
        this.listener = listener;
    }
    
    /**
     * Called after the presenter delivers the modify result.
     */
    public interface OnGenderSavedListener {
        void onComplete();
    }
}
