/*
 * Opens a bottom dialog for editing the detailed street address, prefilled from the detail view's
 * current text. Text changes go to NicknameTextWatcher2 together with the field and the confirm
 * button. Confirm clicks go to NicknameConfirmConsumer together with the field and the dialog.
 * Both helpers receive this object, whose fields hold the site dialog's views.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

class SiteDetailEditClick implements Consumer<Unit> {
    final SiteRegionClick owner;
    final TextView detailView;
    final TextView regionGoneView;
    final TextView regionView;
    /**
     * SiteRegionClick passes its own views in a different order: its detail gone-text lands in
     * regionGoneView, its region gone-text in regionView, and its region hint view in
     * detailGoneView.
     */
    final TextView detailGoneView;
    final Button confirmButton;

    SiteDetailEditClick(SiteRegionClick owner, TextView detailView, TextView regionGoneView, TextView regionView, TextView detailGoneView, Button confirmButton) {
        this.owner = owner;
        this.detailView = detailView;
        this.regionGoneView = regionGoneView;
        this.regionView = regionView;
        this.detailGoneView = detailGoneView;
        this.confirmButton = confirmButton;
    }

    @Override
    public void accept(Unit ignored) throws Exception {
        Dialog dialog = DialogFactory.createBottomDialog(owner.fragment.mContext, R.layout.popup_window_site);
        Button button = (Button) dialog.findViewById(R.id.btn_popup_site);
        EditText text = (EditText) dialog.findViewById(R.id.edt_popup_site);
        text.setHintTextColor(Color.parseColor("#4D073C50"));
        text.setText(detailView.getText().toString());
        // The filter is set after setText, so it limits later edits to 100 characters but does not
        // trim prefilled text.
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        text.addTextChangedListener(new NicknameTextWatcher2(this, text, button));
        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // double tap confirms only once.
        RxView.clicks(button).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new NicknameConfirmConsumer(this, text, dialog));
    }
}
