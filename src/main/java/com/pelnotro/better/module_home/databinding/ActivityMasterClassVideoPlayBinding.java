/*
 * Typed holder for the master-class player view; ActivityMasterClassVideoPlayBindingImpl finds the
 * SuperPlayerView and passes it in through the constructor.
 */
package com.pelnotro.better.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Binding of activity_master_class_video_play: the player.
 */
public abstract class ActivityMasterClassVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final SuperPlayerView player;

  /**
   * player is final and assigned once here, so it never changes for the life of this binding.
   */
  protected ActivityMasterClassVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperPlayerView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
  }
}
