/*
 * Turns the home view's requests into HomeModel calls and pairs each with a presenter callback
 * that reports back to the view held by ViewRef. Pad-home and first-to-index requests show a
 * loading indicator first, and their callbacks hide it. Version-info and popup requests do
 * neither.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class HomePresenter extends ViewRef<HomeContract.HomeViewApi> implements HomeContract.HomePresenterApi {
    /**
     * One model per presenter, created when the presenter is constructed.
     */
    private HomeModel model = new HomeModel();

    public HomePresenter() {
    }

    @Override
    public void loadVersionInfo(Map<String, String> requestBody) {
        model.loadVersionInfo(requestBody, new PresenterVersionInfoCallback(this));
    }

    /**
     * 显示加载中，再通过Model层请求首页数据，结果回调给View层
     * */
    @Override
    public void loadPadHome(Map<String, String> requestBody) {
        if (getView() != null) {
            getView().showLoading();
        }

        model.loadPadHome(requestBody, new PresenterPadHomeCallback(this));
    }

    @Override
    public void loadHomePopup(Map<String, String> requestBody) {
        model.loadHomePopup(requestBody, new PresenterHomePopupCallback(this));
    }

    @Override
    public void loadIsFirstToIndex(Map<String, String> requestBody) {
        // With no view attached, the indicator is skipped but the request still goes out; its
        // callback checks for a view again.
        if (getView() != null) {
            getView().showLoading();
        }

        model.loadIsFirstToIndex(requestBody, new PresenterIsFirstCallback(this));
    }
}
