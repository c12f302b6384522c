/*
 * Handles a cancel click in the English version popup. It closes the dialog and reverses the swap
 * its owner made on opening: the title is cleared and hidden, and the version text is shown again.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

class CancelClickConsumer implements Consumer<Unit> {
   final CourseVersionDialogConsumer owner;
   final Dialog dialog;

   CancelClickConsumer(CourseVersionDialogConsumer owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   @Override
   public void accept(Unit unit) throws Exception {
      this.dialog.dismiss();
      this.owner.titleView.setText("");
      this.owner.titleView.setVisibility(View.GONE);
      this.owner.versionView.setVisibility(View.VISIBLE);
   }
}
