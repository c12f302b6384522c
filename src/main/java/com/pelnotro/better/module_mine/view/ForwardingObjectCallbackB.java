/*
 * Relays an untyped result and any error code with its message, unchanged, to the wrapped
 * callback. The ClockInRemoteModel owner is held, but neither method uses it.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.net.callback.ResultCallback;

class ForwardingObjectCallbackB extends ResultCallback<Object> {
   final ClockInRemoteModel owner;
   final ResultCallback delegate;

   ForwardingObjectCallbackB(ClockInRemoteModel owner, ResultCallback delegate) {
      this.owner = owner;
      this.delegate = delegate;
   }

   @Override
   public void onSuccess(Object result) {
      this.delegate.onSuccess(result);
   }

   @Override
   public void onError(int code, String message) {
      this.delegate.onError(code, message);
   }
}
