/*
 * Reverts the school title after a cancel click: the title shows the pending picker text, or the
 * first school name when nothing is pending, the title view replaces the value view, and the
 * confirm button gets its submit background back.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.pelnotro.better.module_mine.R;

class CancelEditListener implements View.OnClickListener {
    final PersonageTitlePickerListener holder;

    CancelEditListener(PersonageTitlePickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.fragment.pendingAddressText == null) holder.titleView.setText(holder.fragment.schoolNames.get(0));
        else holder.titleView.setText(holder.fragment.pendingAddressText);

        holder.titleView.setVisibility(View.VISIBLE);
        holder.valueView.setVisibility(View.GONE);
        holder.confirmButton.setBackgroundResource(R.drawable.select_submit);

        holder.fragment.optionsPicker.b();
    }
}
