/*
 * Records the grade picked on a WheelView into SelectGradeFragment.selectedGradeId and logs it.
 * Scroll changes are ignored.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.view.View;

import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.WheelView;

class GradeWheelListener implements WheelView.OnWheelListener {
    final SelectGradeFragment fragment;

    GradeWheelListener(SelectGradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(int i, String s) {

    }

    @Override
    public void onSelected(View root, int pos, String s) {
        LogUtils.d(fragment.TAG, "gradleName:" + s + (pos+1));
        // Wheel positions start at 0 and ids at 1, so position 0 stores id 1 and position 5 stores
        // 6.
        fragment.selectedGradeId = pos+1;
    }
}
