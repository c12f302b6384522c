/*
 * Abandons the address dialog. The fragment's working address and school address texts are rolled
 * back to their saved values, which discards any change made to them while the dialog was open.
 * The dialog then closes.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class SiteCancelClick implements Consumer<Unit> {
    final Dialog dialog;
    final SiteRegionClick owner;

    SiteCancelClick(SiteRegionClick owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit ignored) throws Exception {
        PersonageFragment fragment = owner.fragment;
        fragment.addressText = fragment.savedAddress;
        PersonageFragment fragment1 = owner.fragment;
        fragment1.schoolAddressText = fragment1.savedSchoolAddress;
        this.dialog.dismiss();
    }
}
