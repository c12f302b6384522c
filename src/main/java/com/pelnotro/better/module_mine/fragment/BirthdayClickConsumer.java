/*
 * Each click event opens a birthday picker, passing it the birthday text the fragment currently
 * shows, wires the picker's cancel and confirm listeners back to this consumer, and shows it.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.dialog.BirthdayPickerDialog;

import io.reactivex.functions.Consumer;

class BirthdayClickConsumer implements Consumer<kotlin.Unit> {
      final PersonageFragment fragment;

      BirthdayClickConsumer(PersonageFragment fragment) {
            this.fragment=fragment;
      }

      public void accept(kotlin.Unit ignored) throws Exception {
            // The displayed text is passed as it is, so whatever the field holds is the picker's
            // starting input.
            BirthdayPickerDialog progressDialog = new BirthdayPickerDialog(fragment.mContext, fragment.birthdayText.getText().toString());
            progressDialog.setCancelListener(new DialogCancelListener(this));
            progressDialog.setConfirmListener(new BirthdayConfirmListener(this, progressDialog));
            progressDialog.show();
      }
}
