/*
 * Finds the web view in the inflated sudoku layout through mapBindings and passes it to
 * ActivitySudokuWebBinding.
 */
package com.pelnotro.better.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_home.R;

public class ActivitySudokuWebBindingImpl extends ActivitySudokuWebBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is what the private constructor casts to X5WebView, so the two must stay in step.
    sViewsWithIds.put(R.id.web_view, 1);
  }

  public ActivitySudokuWebBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivitySudokuWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (X5WebView) bindings[1]);
    root.setTag(null);
    setRootTag(root);
    // invalidateAll marks every binding dirty so that the first pending pass runs.
    invalidateAll();
  }
}
