/*
 * Fields are final and set once from views that ActivityLearningRightBuyBindingImpl has already
 * found, so screens read them without findViewById.
 */
package com.pelnotro.better.module_home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_learning_right_buy: the price, the QR code and the close button.
 */
public abstract class ActivityLearningRightBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView learningRightBuyPrice;

  @NonNull
  public final ImageView learningRightBuyQrCode;

  @NonNull
  public final ImageView normalToastDialogBack;

  protected ActivityLearningRightBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView learningRightBuyPrice, ImageView learningRightBuyQrCode, ImageView normalToastDialogBack) {
    // The parent keeps the root and the binding component; this class only stores the three views.
    super(_bindingComponent, _root, _localFieldCount);
    this.learningRightBuyPrice = learningRightBuyPrice;
    this.learningRightBuyQrCode = learningRightBuyQrCode;
    this.normalToastDialogBack = normalToastDialogBack;
  }
}
