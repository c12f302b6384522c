/*
 * Builds the purchase screen's binding: mapBindings locates the price text, the QR code and the
 * close button in the inflated root, and the private constructor casts them into the parent's
 * fields.
 */
package com.pelnotro.better.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelnotro.better.module_home.R;

public class ActivityLearningRightBuyBindingImpl extends ActivityLearningRightBuyBinding {
  /**
   * Slot numbers must match the casts in the private constructor: slot 1 is a TextView, slots 2
   * and 3 are ImageViews.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.learning_right_buy_price, 1);
    sViewsWithIds.put(R.id.learning_right_buy_qr_code, 2);
    sViewsWithIds.put(R.id.normal_toast_dialog_back, 3);
  }

  public ActivityLearningRightBuyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityLearningRightBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
    // Clears the root's layout tag, records this binding on the root, then schedules a rebind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
