/*
 * Creates the player screen's binding by locating the SuperPlayerView in the inflated root and
 * handing it to the abstract parent.
 */
package com.pelnotro.better.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelnotro.better.module_home.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class ActivityMasterClassVideoPlayBindingImpl extends ActivityMasterClassVideoPlayBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player, 1);
  }

  public ActivityMasterClassVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
    // An array of size 2 leaves room for slot 1, where sViewsWithIds puts R.id.player.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityMasterClassVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SuperPlayerView) bindings[1]);
    // Clears the root's layout tag, stores this binding on the root, then requests a full rebind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
