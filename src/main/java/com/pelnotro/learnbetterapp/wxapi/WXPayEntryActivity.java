/*
 * Relays WeChat SDK results for this package: a pay response becomes a LabelEvent posted on
 * EventBus, other responses are ignored. The IWXAPI is created in onCreate and fed the starting
 * intent, and onNewIntent feeds it each later intent after storing it. The activity finishes after
 * any response.
 */
package com.pelnotro.learnbetterapp.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.event.a.LabelEvent;
import com.cybevia.android.lib_common.utils.LogUtils;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created here because onNewIntent uses wxApi without checking for null.
        this.wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        this.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the latest delivery.
        setIntent(intent);
        this.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    	System.out.println(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5 is the pay response type
        if (resp.getType() == 5) {
            LabelEvent labelEvent = new LabelEvent();
            // errCode goes into the count unchanged; only the error branch (anything but 0 or -2)
            // fills the label from errStr.
            labelEvent.setCount(resp.errCode);
            switch (resp.errCode) {
                case -2:
                    LogUtils.log("支付取消");
                    break;
                case 0:
                    LogUtils.log("支付成功");
                    break;
                default:
                    LogUtils.log("支付错误");
                    labelEvent.setLabel(resp.errStr);
                    break;
            }
            EventBus.getInstance().post(labelEvent);
        }
        // Closing happens whether or not the response was a pay result.
        finish();
    }
}
