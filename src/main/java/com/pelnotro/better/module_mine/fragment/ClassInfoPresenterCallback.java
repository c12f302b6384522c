/*
 * Delivers a report request's result to the presenter's view. The loading indicator is hidden
 * whether the request succeeds or fails.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class ClassInfoPresenterCallback extends ResultCallback<DataBean> {
   final ReportPresenter presenter;

   ClassInfoPresenterCallback(ReportPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(DataBean bean) {
      // A null view means the result is dropped with no call at all, so a detached screen is never
      // touched. Both calls below run on the same view.
      if(this.presenter.getView() != null) {
         this.presenter.getView().hideLoading();
         this.presenter.getView().showReview(bean);
      }

   }

   @Override
   public void onError(int code, String message) {
      if(this.presenter.getView() != null) {
         this.presenter.getView().hideLoading();
         this.presenter.getView().showError(code, message);
      }

   }
}
