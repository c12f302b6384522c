/*
 * Builds and wires the centered address dialog for the profile screen. When the fragment already
 * shows an address, the hint views are hidden and their "gone" counterparts show the stored region
 * and detail; otherwise the hints stay as they are. The region row opens the picker, the detail
 * row opens the detail editor, and confirm and cancel go to SiteSubmitClick and SiteCancelClick.
 * All four click streams are throttled to one click per second.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

class SiteRegionClick implements Consumer<Unit> {
    final PersonageFragment fragment;

    SiteRegionClick(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit ignored) throws Exception {
        Dialog dialog = DialogFactory.createCenterDialog(fragment.mContext, R.layout.popup_site);
        ConstraintLayout regionLayout = (ConstraintLayout) dialog.findViewById(R.id.item_site_region_cl);
        TextView regionText = (TextView) dialog.findViewById(R.id.tv_region_site);
        regionText.setHintTextColor(Color.parseColor("#4D073C50"));
        TextView regionGoneText = (TextView) dialog.findViewById(R.id.tv_region_gone_site);
        ConstraintLayout detailLayout = (ConstraintLayout) dialog.findViewById(R.id.item_detail_site_cl);
        TextView detailText = (TextView) dialog.findViewById(R.id.tv_detail_site);
        detailText.setHintTextColor(Color.parseColor("#4D073C50"));
        TextView detailGoneText = (TextView) dialog.findViewById(R.id.tv_detail_site_gone);
        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        Button submitButton = (Button) dialog.findViewById(R.id.btn_present);
        // Captured once, when the dialog opens. SiteSubmitClick compares the edited detail against
        // it to skip submitting when nothing changed.
        String current = fragment.siteText.getText().toString();
        // An address is already set: show it instead of the hints
        if (current != null && !current.equals("")) {
            // 8 is View.GONE and 0 is View.VISIBLE. The hidden hint views still get the text
            // because SiteSubmitClick reads regionText and detailText when submitting.
            regionText.setVisibility(8);
            regionText.setText(fragment.addressText);
            regionGoneText.setVisibility(0);
            regionGoneText.setText(fragment.addressText);
            detailText.setVisibility(8);
            // Gets the same string as current, read from siteText a second time.
            detailText.setText(fragment.siteText.getText().toString());
            detailGoneText.setVisibility(0);
            detailGoneText.setText(current);
        }
        PickerOpenConsumer regionOpen;
        // The picker consumer receives the region hint view, the region gone-text, the submit
        // button, and both detail views, in that order.
        RxView.clicks(regionLayout).throttleFirst(1L, TimeUnit.SECONDS).subscribe(regionOpen = new PickerOpenConsumer(this, regionText, regionGoneText, submitButton, detailText, detailGoneText));
        // Arguments are the detail hint, the detail gone-text, the region gone-text, the region
        // hint and the submit button.
        RxView.clicks(detailLayout).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new SiteDetailEditClick(this, detailText, detailGoneText, regionGoneText, regionText, submitButton));
        // Submit reads the hint views, not the gone-text views. It also gets the detail text as it
        // stood when the dialog opened.
        RxView.clicks(submitButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new SiteSubmitClick(this, regionText, detailText, current, dialog));
        // Cancel restores the fragment's saved address values and closes the dialog.
        RxView.clicks(cancelButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new SiteCancelClick(this, dialog));
    }
}
