/*
 * Base for video screens that own a SuperPlayerView, which the subclass returns from bindViews,
 * and that also act as its event callback. It keeps the screen on while the activity lives, passes
 * pause and resume to the player, releases it on destroy, and pauses it on a type 2 socket
 * message. onRequestStarted shows a loading dialog through setMiuiDarkStatusBar, and
 * getStatusBarMode dismisses it.
 */
package com.pelnotro.better.lib_middle_video.weight;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.bean.WebSocketBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.request.ApiRequest;
import com.cybevia.android.lib_common.dialog.LoadDialog;
import com.cybevia.android.lib_common.http.mode.GsonHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseTXVideoActivity<V extends BaseView, P extends ViewRef<V>> extends BaseActivity<V, P> implements SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Created lazily on the first show and reused afterwards, so each activity has at most one
     * loading dialog.
     */
    private LoadDialog loadDialog2;

    /**
     * Dismisses only while the activity is alive and the dialog is showing; a call before any
     * dialog exists does nothing.
     */
    public void getStatusBarMode() {
        if (activity != null && loadDialog2 != null && !activity.isFinishing() && loadDialog2.isShowing()) {
            loadDialog2.dismiss();
        }
    }

    public void setMiuiDarkStatusBar() {
        try {
            if (loadDialog2 == null) {
                loadDialog2 = new LoadDialog(this, activity, false, "视频加载中...", false);
            }
            if (activity != null && !activity.isFinishing() && !loadDialog2.isShowing()) {
                loadDialog2.show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    protected void onRequestStarted(String methodPath, String version) {
        setMiuiDarkStatusBar();
    }

    @Override
    public void onMessage(String message) {
        super.onMessage(message);
        // The null check lets a subclass return no player without a type 2 message failing here.
        WebSocketBean webSocketBean = GsonHelper.getGson()
                .fromJson(message, WebSocketBean.class);
        if (webSocketBean.getType() == 2) {
            if (bindViews() != null) {
                bindViews().onPause();
            }
        }
    }

    /**
     * Should return the same view on every call, because onDestroy calls it three times and
     * expects release and reset to act on one player.
     */
    public abstract SuperPlayerView bindViews();

    /**
     * 获取视频签名
     *
     * @param vid 视频 fileId
     */
    public void requestSignature(String vid) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf turns a null vid into the text "null", so the request is still sent.
        params.put("fileId", String.valueOf(vid));
        DatabaseManager.create(new ApiRequest("pad/padUse/getSignature")).params(params)
                .execute(new PlayUrlCallback(this, vid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /*销毁*/
        bindViews().release();
        // Players in FLOAT mode skip resetPlayer; every other mode is released and then reset.
        if (bindViews().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            /*重置*/
            bindViews().resetPlayer();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        /*停止后台播放*/
        bindViews().onPause();
    }

    @Override
    public void onPlayState(SuperPlayerDef.PlayerState state) {
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            // Every PLAYING report posts a new LoadingTask 500 ms later on the current thread's
            // looper, so reaching PLAYING repeatedly posts several.
            new Handler().postDelayed(new LoadingTask(this), 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*恢复后台播放*/
        bindViews().onResume();
    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onChangeLanguage(int language) {

    }

}
