/*
 * Passes the view's list request to its own model. It first shows loading if a view is attached,
 * then always calls the model with a WikiListCallback that reports back through this presenter's
 * view.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class WikiPresenterImpl extends ViewRef<WikiContract.WikiView> implements WikiContract.WikiPresenter {

    private WikiModelImpl model;

    public WikiPresenterImpl() {
        model = new WikiModelImpl();
    }

    @Override
    public void loadWikiVideoList(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchWikiVideoList(map, new WikiListCallback(this));
    }
}
