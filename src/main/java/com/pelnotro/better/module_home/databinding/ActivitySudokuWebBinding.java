/*
 * Typed reference to the sudoku screen's X5WebView, filled in once by ActivitySudokuWebBindingImpl
 * and never reassigned.
 */
package com.pelnotro.better.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cybevia.android.lib_common.widget.web.X5WebView;

/**
 * Binding of activity_sudoku_web: the game's web view.
 */
public abstract class ActivitySudokuWebBinding extends ViewDataBinding {
  @NonNull
  public final X5WebView webView;

  /**
   * The observable-variable count comes from the subclass, which passes 0.
   */
  protected ActivitySudokuWebBinding(Object _bindingComponent, View _root, int _localFieldCount, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
