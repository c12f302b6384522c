/*
 * Relays the outcome of a DataBean request to the presenter's view: success goes to showSchool,
 * and failure goes to showError with its code and message. When getView() returns null, the result
 * is dropped.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class PresenterCallbackAdapter extends RequestCallback<DataBean> {
	final MentalArithmeticPresenter presenter;

	PresenterCallbackAdapter(MentalArithmeticPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(DataBean bean) {
		if (presenter.getView() != null) {
			presenter.getView().showSchool(bean);
		}
	}

	@Override
	public void onError(int code, String msg) {
		if (presenter.getView() != null) {
			presenter.getView().showError(code, msg);
		}
	}
}
