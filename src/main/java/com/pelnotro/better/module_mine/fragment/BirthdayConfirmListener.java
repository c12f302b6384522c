/*
 * Handles the picker's confirm button by comparing the selected year, month and day with today's
 * date from the system clock. A date on or before today is written into the fragment's birthday
 * field and sent through updateUserField under the key "birthday", and then the dialog is
 * dismissed. A later date only shows a toast and leaves the dialog open so the user can pick
 * again.
 */
package com.pelnotro.better.module_mine.fragment;

import android.content.DialogInterface;

import com.cybevia.android.lib_common.toast.ToastUtil;
import com.pelnotro.better.module_mine.dialog.BirthdayPickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class BirthdayConfirmListener implements DialogInterface.OnClickListener {
      final BirthdayClickConsumer parent;
      final BirthdayPickerDialog dialog;

      BirthdayConfirmListener(BirthdayClickConsumer consumer, BirthdayPickerDialog dlg) {
            this.parent = consumer;
            this.dialog = dlg;
      }

      public void onClick(DialogInterface dialog1, int which) {
            // Today is formatted as yyyy-MM-dd and split on "-", so strs holds year, month and day
            // in that order.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String format1 = sdf.format(new Date());
            String[] strs = format1.split("-");
            String year1 = strs[0];
            String month1 = strs[1];
            String day1 = strs[2];

            int currentYear = Integer.parseInt(year1);
            int currentMonth = Integer.parseInt(month1);
            int currentDay = Integer.parseInt(day1);
            // The dialog's selections must be numeric strings, or parseInt throws
            // NumberFormatException before any comparison runs.
            int pickedYear = Integer.parseInt(dialog.getSelectedYear());
            int pickedMonth = Integer.parseInt(dialog.getSelectedMonth());
            int pickedDay = Integer.parseInt(dialog.getSelectedDay());
            // Only dates up to today are accepted
            if (currentYear > pickedYear) {
                  parent.fragment.birthdayText.setText(dialog.getSelectedDate());
                  parent.fragment.updateUserField("birthday", dialog.getSelectedDate());
                  dialog1.dismiss();
            } else if (currentYear == pickedYear && currentMonth > pickedMonth) {
                  parent.fragment.birthdayText.setText(dialog.getSelectedDate());
                  parent.fragment.updateUserField("birthday", dialog.getSelectedDate());
                  dialog1.dismiss();
            } else if (currentYear == pickedYear && currentMonth == pickedMonth) {
                  // With the same year and month, a picked day 10 against current day 10 is
                  // accepted and day 11 is rejected, so today itself counts as valid.
                  if (currentDay >= pickedDay) {
                        parent.fragment.birthdayText.setText(dialog.getSelectedDate());
                        parent.fragment.updateUserField("birthday", dialog.getSelectedDate());
                        dialog1.dismiss();
                  } else {
                        ToastUtil.show(parent.fragment.mContext, "日期不可选择今日以后的日期", 2000);
                  }
            } else {
                  // Reached for a later year, or for the same year with a later month.
                  ToastUtil.show(parent.fragment.mContext, "日期不可选择今日以后的日期", 2000);
            }
      }
}
