/*
 * Handles a tap on the school row of the school picker by first copying the fragment's stored
 * school address into regionView. With an address and a non-empty schoolNames list, it opens the
 * school list through showSchoolPicker. With an address but no names, it shows a history dialog
 * that closes from its error image. With no address, it asks the user by toast to choose a region.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.cybevia.android.lib_common.toast.ToastUtil;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class RegionClickConsumer implements Consumer<Unit> {
    final SchoolPickerConsumer outer;
    final TextView regionView;
    final TextView regionGoneView;
    final Button confirmButton;
    final TextView schoolGoneView;

    RegionClickConsumer(SchoolPickerConsumer outer, TextView regionView, TextView regionGoneView, Button confirmButton, TextView schoolGoneView) {
        this.outer = outer;
        this.regionView = regionView;
        this.regionGoneView = regionGoneView;
        this.confirmButton = confirmButton;
        this.schoolGoneView = schoolGoneView;
    }

    @Override
    public void accept(Unit obj) throws Exception {
        regionView.setText(outer.fragment.schoolAddressText);
        // The length check reads the text just set, so in effect it tests the stored address.
        if (regionView.getText().length()>0){
            if (outer.fragment.schoolNames.size()>0){
                outer.fragment.showSchoolPicker(regionGoneView,confirmButton,schoolGoneView);
            } else {
                Dialog historyDialog = DialogFactory.createCenterDialog(outer.fragment.mContext, R.layout.popup_history_cache);
                historyDialog.findViewById(R.id.ll_image_error).setOnClickListener(new DialogDismissListener(this, historyDialog));
            }
        }else {
            ToastUtil.show(outer.fragment.mContext,"请选择地区");
            return;
        }

    }
}
