/*
 * Keeps the two gender boxes mutually exclusive from the male box's side: checking it unchecks the
 * female box and saves gender 1, while unchecking it checks the female box.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.CompoundButton;

class GenderMaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PersonageFragment fragment;
    GenderMaleCheckedListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            //当男被选中的时候,女选择删除
            fragment.womanCheckBox.setChecked(false);
            fragment.manCheckBox.setChecked(true);
            // Male is saved as 1 and female as 0; neither unchecked branch saves anything.
            fragment.updateUserField("gender", "1");
        } else {
            //当男取消选中的时候,女选择选中
            fragment.womanCheckBox.setChecked(true);
            fragment.manCheckBox.setChecked(false);
        }
    }
}
