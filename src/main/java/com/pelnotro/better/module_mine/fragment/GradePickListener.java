/*
 * Reacts to a scroll in the options picker. It stores the chosen grade name and semester name on
 * the fragment and saves both picked positions in the "grade" preferences.
 */
package com.pelnotro.better.module_mine.fragment;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.pelnotro.better.module_mine.data.GradeOptions;

class GradePickListener implements OnOptionsSelectChangeListener {
    final PersonageFragment fragment;

    GradePickListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelectChanged(int option1, int option2, int options3) {
        //返回的分别是三个级别的选中位置
        String str = "";
        // If the grade list is empty, gradeName becomes an empty string and the list is not
        // indexed.
        if (GradeOptions.getGrades().size() > 0) {
            str = GradeOptions.getGrades().get(option1);
        }
        fragment.gradeName = str;
        // The positions are saved before the semester lookup, so they are stored even if the
        // semester list is empty.
        SharedPrefs sharedPrefs = new SharedPrefs(fragment.mContext, "grade");
        sharedPrefs.putInt("currentGrade", option1);
        sharedPrefs.putInt("semester", option2);
        //选中学期的返回值
        String str_semester = "";
        if (GradeOptions.getSemesters().size() > 0) {
            // Semesters are nested by grade: option1 selects that grade's list and option2 the
            // entry in it; with option1 2 and option2 1, this reads the second semester of the
            // third grade.
            str_semester = GradeOptions.getSemesters().get(option1).get(option2);
        }
        fragment.semesterName = str_semester;
    }
}
