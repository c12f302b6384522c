/*
 * Gives page JavaScript one callable method, which logs the data it receives and closes the
 * hosting web activity.
 */
package com.pelnotro.better.module_home.view;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.LogUtils;

class SudokuJsInterface {

  final SudokuWebActivity activity;

  SudokuJsInterface(SudokuWebActivity activity) {
    this.activity = activity;
  }

  /**
   * 网页调用，关闭当前页面
   */
  @JavascriptInterface
  public void JSFinishActivity(String data) {
    LogUtils.debug(activity.TAG, "JSFinishActivity===>" + data);
    activity.finish();
  }
}
