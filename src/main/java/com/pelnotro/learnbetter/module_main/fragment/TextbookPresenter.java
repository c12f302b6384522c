/*
 * Runs the two textbook requests for its view. Each shows loading when a view exists, then calls
 * TextbookModel with a callback bound to this presenter that hides the loading and reports back.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class TextbookPresenter extends ViewRef<TextbookContract.TextbookViewApi> implements TextbookContract.TextbookPresenterApi {
    private TextbookModel model = new TextbookModel();

    @Override
    public void initTextbook(Map<String, String> map) {
        if (getView()!=null)
            getView().showLoading();
        //执行model
        model.initTextbook(map, new TextbookCallback(this));
    }

    @Override
    public void getCourseAndVersion(Map<String, String> map) {
        // Follows the same loading rule as initTextbook.
        if (getView()!=null)
            getView().showLoading();
        //执行model
        model.getCourseAndVersion(map, new TextbookListCallback(this));
    }
}
