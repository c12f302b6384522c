/*
 * Relays each DataBean result and each error code with its message, unchanged, to the callback it
 * wraps. The ClockInRemoteModel owner is stored but neither method reads it.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class ForwardingDataBeanCallback extends ResultCallback<DataBean> {
   final ClockInRemoteModel owner;
   final ResultCallback delegate;

   ForwardingDataBeanCallback(ClockInRemoteModel owner, ResultCallback delegate) {
      this.owner = owner;
      this.delegate = delegate;
   }

   @Override
   public void onSuccess(DataBean bean) {
      this.delegate.onSuccess(bean);
   }

   @Override
   public void onError(int code, String message) {
      this.delegate.onError(code, message);
   }
}
