/*
 * Presenter for the goods payment view. loadGoods asks PayRequestModel for a WeChat prepay order
 * and loadCourses asks it for Alipay prepay info, each with a callback that reports back to the
 * view this presenter holds.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class MinePayPresenter extends ViewRef<MineContract.GoodsView> implements MineContract.GoodsPresenterContract {
    private PayRequestModel payModel;

    public MinePayPresenter() {
        payModel = new PayRequestModel();
    }

    @Override
    public void loadGoods(Map<String, String> param) {
        payModel.requestOrder(param, new WeChatPayCallback(this));
    }

    @Override
    public void loadCourses(Map<String, String> param) {
        payModel.requestPayInfo(param, new AliPayCallback(this));
    }
}
