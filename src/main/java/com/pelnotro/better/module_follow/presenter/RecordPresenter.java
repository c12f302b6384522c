/*
 * Presenter for saving and submitting a recording, with its RecordModel supplied by the caller.
 * Each call passes the context, the map and a new callback to the model. Results reach the view as
 * onSaveSuccess or onSubmitSuccess, and failures as showError.
 */
package com.pelnotro.better.module_follow.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.pelnotro.better.module_follow.contract.RecordContract;

import java.util.Map;

public class RecordPresenter extends ViewRef<RecordContract.RecordViewContract>
        implements RecordContract.RecordPresenterContract {

    private RecordContract.RecordModel model;

    public RecordPresenter(RecordContract.RecordModel model) {
        this.model = model;
    }

    public void submitRecord(Map<String, ?> params, Context context) {
        getView();
        model.submitRecord(context, params, new ReportErrorCallback(this));
    }

    public void saveRecord(Map<String, String> params, Context context) {
        getView();
        model.saveRecord(context, params, new ReportResultCallback(this));
    }

}
