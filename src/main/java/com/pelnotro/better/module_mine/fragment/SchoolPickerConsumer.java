/*
 * Opens the school picker dialog on each event and wires up its controls. All four tap streams are
 * throttled. The consumers share fragment state: RegionClickConsumer and SchoolConfirmConsumer
 * read schoolAddressText. The confirm step writes schoolAddressText and savedSchoolAddress, and
 * SchoolCancelConsumer restores addressText and schoolAddressText from their saved copies.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

class SchoolPickerConsumer implements Consumer<Unit> {
    final PersonageFragment fragment;
    SchoolPickerConsumer(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit obj) throws Exception {

        Dialog dialog = DialogFactory.createCenterDialog(fragment.mContext, R.layout.popup_school);
        ConstraintLayout itemSiteRegion = (ConstraintLayout) dialog.findViewById(R.id.item_site_region_cl);
        ConstraintLayout itemSiteSchool = (ConstraintLayout) dialog.findViewById(R.id.item_site_school_cl);
        TextView tvRegion = (TextView) dialog.findViewById(R.id.tv_region);
        // Both hint texts use the same fixed colour.
        tvRegion.setHintTextColor(Color.parseColor("#4D073C50"));
        TextView tvRegionGone = (TextView) dialog.findViewById(R.id.tv_region_gone);

        TextView tvSchool = (TextView) dialog.findViewById(R.id.tv_school);
        tvSchool.setHintTextColor(Color.parseColor("#4D073C50"));
        TextView tvSchoolGone = (TextView) dialog.findViewById(R.id.tv_school_gone);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnPresent = dialog.findViewById(R.id.btn_present);

        //回显,选择的学校信息
        String school = fragment.schoolText.getText().toString();
        // When a school is already shown on the fragment, the hint views are swapped for the
        // filled ones, displaying the stored address and the school name.
        if (school!=null&&!school.equals("")){
            tvRegion.setVisibility(View.GONE);
            tvRegionGone.setVisibility(View.VISIBLE);
            tvRegionGone.setText(fragment.schoolAddressText);
            tvSchool.setVisibility(View.GONE);
            tvSchoolGone.setVisibility(View.VISIBLE);
            tvSchoolGone.setText(school);
        }
        // The region row goes to ToggleTeachingAction, the school row to RegionClickConsumer, the
        // confirm button to SchoolConfirmConsumer and cancel to SchoolCancelConsumer.
        // throttleFirst passes the first tap and drops any others within the next second, so a
        // double tap opens or submits only once.
        RxView.clicks(itemSiteRegion).throttleFirst(1,TimeUnit.SECONDS).subscribe(new ToggleTeachingAction(this,tvRegion,tvRegionGone,btnPresent,tvSchool,tvSchoolGone));
        RxView.clicks(itemSiteSchool).throttleFirst(1,TimeUnit.SECONDS).subscribe(new RegionClickConsumer(this,tvRegion,tvSchool,btnPresent,tvSchoolGone));
        RxView.clicks(btnPresent).throttleFirst(1,TimeUnit.SECONDS).subscribe(new SchoolConfirmConsumer(this,tvRegion,tvSchool,dialog));
        RxView.clicks(btnCancel).throttleFirst(1,TimeUnit.SECONDS).subscribe(new SchoolCancelConsumer(this,dialog));
    }
}
