/*
 * Relays each successful list result and each error code with its message, unchanged, to the
 * callback it wraps. The owner model is stored but neither method reads it.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.List;

class GoodsResponseCallback extends ResultCallback<List<DataListBean>> {
   final GoodsModelImpl owner;
   final ResultCallback delegate;

   GoodsResponseCallback(GoodsModelImpl owner, ResultCallback delegate) {
      this.owner = owner;
      this.delegate = delegate;
   }

   @Override
   public void onSuccess(List<DataListBean> list) {
      this.delegate.onSuccess(list);
   }

   @Override
   public void onError(int code, String message) {
      this.delegate.onError(code, message);
   }
}
