/*
 * Receives WeChat SDK callbacks and turns a payment response into a local broadcast, which
 * PayResultReceiver reads, then closes itself. The broadcast carries a result type and, for
 * errors, errCode and errStr extras.
 */
package com.evmeto.bestpay;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果会回调到这里
 */
public class MyWXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq baseReq) {
        System.out.println(baseReq);
    }


    /**
     * 微信支付结果
     */
    @Override
    public void onResp(BaseResp baseResp) {

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent(PayConstants.ACTION_PAY_RESULT);

        // 5: 微信支付的响应类型
        if (baseResp.getType() == 5) {
            // ERR_OK maps to success and ERR_USER_CANCEL to cancel; any other code is passed
            // through as an error with WeChat's own code and text.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra("type", PayConstants.TYPE_SUCCESS);
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                intent.putExtra("type", PayConstants.TYPE_CANCEL);
            } else {
                intent.putExtra("type", PayConstants.TYPE_ERROR)
                        .putExtra("errCode", baseResp.errCode)
                        .putExtra("errStr", baseResp.errStr);
            }
            localBroadcastManager.sendBroadcast(intent);
        }

        // Runs for every response type, so the activity closes even when nothing is broadcast.
        finish();
    }
}
