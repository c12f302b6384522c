/*
 * Supplies the custom layout hook for the grade picker. It finds the cancel and confirm buttons in
 * the picker's view and gives confirm its submit background. It wires cancel to
 * PickerButtonClickListener and confirm to GradeConfirmListener, and both of those read the
 * fragment and title view held here.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.pelnotro.better.module_mine.R;

class PickerLayoutListener implements CustomListener {
    final PersonageFragment fragment;
    final TextView titleView;

    PickerLayoutListener(PersonageFragment fragment, TextView titleView) {
        this.fragment = fragment;
        this.titleView = titleView;
    }

    @Override
    public void customLayout(View v) {
        //确定取消按钮设置
        Button cancel = v.findViewById(R.id.btn_cancel);
        Button confirm = v.findViewById(R.id.btn_present);
        confirm.setBackgroundResource(R.drawable.select_submit);

        cancel.setOnClickListener(new PickerButtonClickListener(this));

        confirm.setOnClickListener(new GradeConfirmListener(this));
    }
}
