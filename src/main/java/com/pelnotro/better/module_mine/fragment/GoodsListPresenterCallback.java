/*
 * Passes a course list result to the presenter's view. The loading indicator is hidden in both
 * outcomes, then the list is shown or the error reported. When the view is null, nothing happens.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.List;

class GoodsListPresenterCallback extends ResultCallback<List<DataListBean>> {
   final VipPresenter presenter;

   GoodsListPresenterCallback(VipPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(List<DataListBean> list) {
      if(this.presenter.getView() != null) {
         // showCourseList is reached by casting the view to AppraisalContract.View2. An attached
         // view that does not implement it throws ClassCastException.
         this.presenter.getView().hideLoading();
         ((AppraisalContract.View2)this.presenter.getView()).showCourseList(list);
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
