/*
 * Relays each success result and error code with its message, unchanged, to the callback it wraps.
 * The owner model is stored but neither method reads it.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class BehaviorResponseCallback extends ResultCallback<DataBean> {
   final BehaviorModelImpl owner;
   final ResultCallback delegate;

   BehaviorResponseCallback(BehaviorModelImpl owner, ResultCallback delegate) {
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
