/*
 * Commits the school choice from the picker dialog. With both region and school filled, it sends
 * province, city, county and school id to the fragment's postUserFields. It then stores the region
 * as both the current and the saved school address, shows the school name and closes the dialog.
 * With only a region filled, it asks for a school by toast.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.widget.TextView;

import com.cybevia.android.lib_common.toast.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

class SchoolConfirmConsumer implements Consumer<Unit> {
    final SchoolPickerConsumer outer;
    final TextView regionView;
    final TextView schoolView;
    final Dialog dialog;
    SchoolConfirmConsumer(SchoolPickerConsumer outer, TextView regionView, TextView schoolView, Dialog dialog) {

        this.outer = outer;
        this.regionView = regionView;
        this.schoolView = schoolView;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit obj) throws Exception {
        if (regionView.getText().length()>0&&schoolView.getText().length()>0){
            String address = regionView.getText().toString();
            // The region text is read as three dash-separated parts: "A-B-C" gives province A,
            // city B and county C.
            String[] split = address.split("-");
            //学校名字
            String schoolName = schoolView.getText().toString();
            Map<String, String> params = new HashMap<>();
            params.put("schoolProvices", split[0]);
            params.put("schoolCity",split[1]);
            params.put("schoolCounty",split[2]);
            // The id is looked up by the school name shown in schoolView.
            params.put("schoolId", String.valueOf(outer.fragment.schoolIdMap.get(schoolName)));
            outer.fragment.postUserFields(params);
            outer.fragment.schoolAddressText = regionView.getText().toString();
            outer.fragment.savedSchoolAddress = regionView.getText().toString();
            outer.fragment.addressText = outer.fragment.savedAddress;
            outer.fragment.schoolText.setText(schoolView.getText());
            dialog.dismiss();
            outer.fragment.pendingAddressText = null;
        }else {
            // When the region is empty too, nothing happens.
            if (regionView.getText().length()>0){
                ToastUtil.showWithDuration(outer.fragment.mContext,"请选择所在学校", 2000);
            }
        }

    }
}
