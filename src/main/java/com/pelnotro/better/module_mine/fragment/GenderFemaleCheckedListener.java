/*
 * Keeps the two gender boxes mutually exclusive from the female box's side: checking it unchecks
 * the male box and saves gender 0, while unchecking it checks the male box instead.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.CompoundButton;

class GenderFemaleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PersonageFragment fragment;
    GenderFemaleCheckedListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {

        if (isChecked) {
            //当女被选中的时候,男选择删除
            fragment.womanCheckBox.setChecked(true);
            // setChecked fires listeners only on an actual change, so setting a box to the state
            // it already has does not loop.
            fragment.manCheckBox.setChecked(false);
            fragment.updateUserField("gender", "0");
        } else {
            //当女取消选中的时候,男选择选中
            fragment.manCheckBox.setChecked(true);
            fragment.womanCheckBox.setChecked(false);
        }
    }
}
