package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.music.windowUtil.FloatWindowHelper;
import com.cybevia.android.lib_common.enums.GradeEnum;
import com.pelnotro.better.module_mine.data.GradeOptions;

class GradeConfirmListener implements View.OnClickListener {
    final PickerLayoutListener holder;

    GradeConfirmListener(PickerLayoutListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With both names picked, the grade is always saved, and the last studied chapter is cleared
        // only when the grade differs from gradeId.
        if (holder.fragment.gradeName != null && holder.fragment.semesterName != null) {
            holder.titleView.setText(holder.fragment.gradeName + holder.fragment.semesterName);
            int enumName = GradeEnum.getEnumName(holder.fragment.gradeName + holder.fragment.semesterName);
            holder.fragment.updateUserField("gradeId", enumName + "");
            if (holder.fragment.gradeId != enumName) {
                holder.fragment.updateSchoolField("gradeId", enumName + "");
            }
        } else {
            // With either name missing, falls back to the first grade and its first semester, saves it
            // and clears the last studied chapter unconditionally.
            holder.titleView.setText(GradeOptions.getGradeNames().get(0) + GradeOptions.getSemesterNames().get(0).get(0));
            int enumName = GradeEnum.getEnumName(GradeOptions.getGradeNames().get(0) + GradeOptions.getSemesterNames().get(0).get(0));
            holder.fragment.updateUserField("gradeId", enumName + "");
            holder.fragment.updateSchoolField("gradeId", enumName + "");
        }
        holder.fragment.optionsPicker.b();
        // The floating window is stopped on every confirm, in both branches.
        FloatWindowHelper.getInstance().stop();
    }
}
