/*
 * Typed, non-null handle to the literacy game's X5WebView, which LiteracyGameWebActivity uses
 * after inflation and again when it tears the page down.
 */
package com.pelnotro.better.module_literacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cybevia.android.lib_common.widget.web.X5WebView;

/**
 * Binding of activity_literacy_game_web: the game's web view.
 */
public abstract class ActivityLiteracyGameWebBinding extends ViewDataBinding {
  @NonNull
  public final X5WebView webView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0.
   */
  protected ActivityLiteracyGameWebBinding(Object _bindingComponent, View _root, int _localFieldCount, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
