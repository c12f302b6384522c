/*
 * Handles the address picker's confirm button. It writes the chosen province-city-county text into
 * the title view, then stores it on the fragment either as the school address, which is saved at
 * once, or as the editable address. Afterwards it hides the picker and resets the selection. The
 * scroll listener fills the three selected fields; if any is still null, the first entry of every
 * level is used instead.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pelnotro.better.module_mine.R;

class ConfirmClickListener implements View.OnClickListener {
    final PersonagePickerLayoutListener holder;

    ConfirmClickListener(PersonagePickerLayoutListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // All three parts must be set; a partial selection goes to the default branch.
        if (holder.fragment.selectedProvince != null && holder.fragment.selectedCity != null && holder.fragment.selectedCounty != null) {
            holder.titleView.setText(holder.fragment.selectedProvince + "-" + holder.fragment.selectedCity + "-" + holder.fragment.selectedCounty);
            // flag decides which field is edited: true stores the school address and saves it
            // immediately, false only stores the address and may highlight the submit button.
            if(holder.flag){
                holder.hintView.setVisibility(View.VISIBLE);
                holder.valueView.setVisibility(View.GONE);
                holder.hintView.setText("");
                holder.fragment.schoolAddressText = holder.fragment.selectedProvince + "-" + holder.fragment.selectedCity + "-" + holder.fragment.selectedCounty;
                holder.fragment.submitSelectedAddress();
            }else {
                holder.fragment.addressText = holder.fragment.selectedProvince + "-" + holder.fragment.selectedCity + "-" + holder.fragment.selectedCounty;
                // The button is highlighted only when the new text differs from savedAddress, so
                // choosing the same place again leaves it unchanged.
                if(!holder.fragment.addressText.equals(holder.fragment.savedAddress)){
                    holder.confirmButton.setBackgroundResource(R.drawable.select_submit);
                }
            }
        } else {
            // nothing was scrolled: fall back to the first entry of each level
            holder.titleView.setText(holder.fragment.options1Items.get(0) + "-" + holder.fragment.options2Items.get(0).get(0) + "-" + holder.fragment.options3Items.get(0).get(0).get(0));
            if(holder.flag){
                holder.hintView.setVisibility(View.VISIBLE);
                holder.valueView.setVisibility(View.GONE);
                holder.hintView.setText("");
                holder.fragment.schoolAddressText = holder.fragment.options1Items.get(0) + "-" + holder.fragment.options2Items.get(0).get(0) + "-" + holder.fragment.options3Items.get(0).get(0).get(0);
                // In the default branch the school address is saved through saveDefaultAddress,
                // not submitSelectedAddress.
                holder.fragment.saveDefaultAddress();
            }else {
                holder.fragment.addressText = holder.fragment.options1Items.get(0) + "-" + holder.fragment.options2Items.get(0).get(0) + "-" + holder.fragment.options3Items.get(0).get(0).get(0);
                // Here the button is highlighted only if hintView already holds text and the
                // address also differs from savedAddress.
                if( !TextUtils.isEmpty(holder.hintView.getText().toString())){
                    if(!holder.fragment.addressText.equals(holder.fragment.savedAddress)){
                        holder.confirmButton.setBackgroundResource(R.drawable.select_submit);
                    }
                }
            }
        }
        // Both branches end by showing the title, hiding the picker text view and calling b() on
        // the picker.
        holder.titleView.setVisibility(View.VISIBLE);
        holder.pickerView.setVisibility(View.GONE);
        holder.fragment.addressPicker.b();
        // Clearing the selection means a later confirm without scrolling falls back to the first
        // entries again.
        holder.fragment.selectedProvince = null;
        holder.fragment.selectedCity = null;
        holder.fragment.selectedCounty = null;
    }
}
