/*
 * Tells the user their account was signed in elsewhere and sends them back to login. Building the
 * view first resets local state: app init, closing the websocket, resetting its live data and
 * re-initialising the database. It then fills the message with the login time from the arguments.
 * The confirm button navigates to the login route and dismisses. The dialog consumes every key
 * event.
 */
package com.cybevia.android.lib_common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.app.AppInitializer;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.db.model.RuntimeInfo;
import com.cybevia.android.lib_common.livedata.WebSocketLiveData;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.cybevia.android.lib_common.websocket.WebSocketManager;

import java.util.concurrent.TimeUnit;

/**
 * 退出登录弹框
 */
public class LoginOutDialogFragment extends BaseDialogFragment {
    private static final String KEY_TIME = "time";
    private TextView contentText;
    private TextView sureText;
    private long loginTime;
    //dialog
    private Dialog dialog;

    @SuppressLint("CheckResult")
    private void bindContent() {
        // With no time argument, as from tryLoadData, loginTime is -1 and is formatted as is.
        String date = TimeUtils.format(loginTime, "yyyy-MM-dd HH:mm");
        //获取变色的 文字
        String str = "你的账号于" +
                date
                +
                "在其他地方登录。如非本人操作，则密码信息可能已泄露，请重新登录修改密码。";
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(str);
        // The span [length-9, length-5) covers the 9th to the 6th characters from the end. In the
        // fixed tail above that is 重新登录, so editing the sentence's ending moves the highlight.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFFFB525)), str.length() - 9, str.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(style);
        //点击确定退出回到登录页面
        RxView.clicks(sureText).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            //跳转注册登录页面
            ARouter.getInstance().build("/main/LoginNewActivity").navigation();
            // Uses the dialog built in onCreateDialog. Navigation is started before the dismiss.
            dialog.dismiss();
        });
    }

    private void initView(View view) {
        contentText = view.findViewById(R.id.login_out_dialog_content);
        sureText = view.findViewById(R.id.login_out_dialog_sure);
        // 被挤下线后重置本地登录状态与 websocket 连接
        AppInitializer.init(mContext);
        WebSocketManager.getInstance().close();
        WebSocketLiveData.getInstance().reset();
        DatabaseManager.getInstance().init(RuntimeInfo.from(mContext));
        bindContent();
    }

    public static LoginOutDialogFragment newInstance(long loginTime) {
        LoginOutDialogFragment dialog = new LoginOutDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_TIME, loginTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Same as newInstance but with no time, so onCreate reads loginTime as -1.
     */
    public static LoginOutDialogFragment tryLoadData() {
        LoginOutDialogFragment dialog = new LoginOutDialogFragment();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // -1 when the key is absent. With no arguments at all, loginTime stays 0.
            loginTime = getArguments().getLong(KEY_TIME, -1);
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉默认标题栏
        dialog.setContentView(R.layout.login_out_dialog_layout);
        setupImmersive(dialog.getWindow());
        // 屏蔽键盘返回
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Returns true for every key, back included, so no key closes the dialog.
            return true;
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // In a frame, so the layout keeps its width when the dialog's setContentView gives the frame MATCH_PARENT
        View view = inflater.inflate(R.layout.login_out_dialog_layout, new FrameLayout(mContext), true);
        initView(view);
        return view;
    }
}
