/*
 * Builds the game screen's binding: mapBindings finds the view with id literacy_game_web_view in
 * the root, and the private constructor casts it to X5WebView.
 */
package com.pelnotro.better.module_literacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_literacy.R;

public class ActivityLiteracyGameWebBindingImpl extends ActivityLiteracyGameWebBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The id differs from the sudoku layout's web_view, but both land in slot 1.
    sViewsWithIds.put(R.id.literacy_game_web_view, 1);
  }

  public ActivityLiteracyGameWebBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityLiteracyGameWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 0 means this binding observes no variables.
    super(bindingComponent, root, 0, (X5WebView) bindings[1]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
