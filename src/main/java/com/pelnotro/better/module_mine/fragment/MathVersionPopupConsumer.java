/*
 * Builds and shows the math course version dialog on each click. It puts the fragment's
 * mathVersionName in the title view, fills a RecyclerView with the versions of courseList entry 1,
 * preselects the one named by selectorView's text and swaps the title and selector views.
 * VersionSelectListener stores adapter picks in TeachingPopupAction.mathValue,
 * MathVersionConfirmConsumer applies them on confirm, and DialogDismissConsumer undoes the view
 * swap on cancel.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.DialogAdapter;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;

/**
 * 数学
 */
class MathVersionPopupConsumer implements Consumer<Unit> {
    /**
     * Opens the 数学 version picker for the course at index 1 of courseList, so the list must hold
     * at least two courses when the tap arrives.
     */
    final TeachingPopupAction parent;
    /**
     * Its text chooses the preselected version; it is hidden while the dialog is open and shown
     * again on cancel.
     */
    final TextView selectorView;
    /**
     * Gets the active background on confirm when gradeView, mathView or titleView has text.
     */
    final Button submitButton;
    final TextView gradeView;
    final TextView mathView;
    final TextView titleView;

    MathVersionPopupConsumer(final TeachingPopupAction parent,
                             final TextView titleView, final TextView selectorView, final TextView gradeView,
                             final TextView mathView, final Button submitButton) {
        this.parent = parent;
        this.titleView = titleView;
        this.selectorView = selectorView;
        this.gradeView = gradeView;
        this.mathView = mathView;
        this.submitButton = submitButton;
    }

    @Override
    public void accept(Unit o) throws Exception {
        // Set before the dialog is built, so the title shows the fragment's stored mathVersionName
        // even if the user then cancels.
        this.titleView.setText(this.parent.fragment.mathVersionName);

        Dialog dialog = DialogFactory.createSimpleDialog(this.parent.fragment.context, R.layout.popup_mathematics);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_mathematics);
        TextView tvMathematics = dialog.findViewById(R.id.tv_mathematics);
        tvMathematics.setText(this.parent.fragment.courseList.get(1).getCourseName());

        DialogAdapter adapter = new DialogAdapter(this.parent.fragment.context,
                this.parent.fragment.courseList.get(1).getCourseVersionSDtoList());
        // Column count follows the version count: 1 gives a vertical list, 2 a two-column grid,
        // and 0, 3 or more, or a null list a three-column grid. Each branch attaches a snap helper
        // and sets the same adapter.
        if (this.parent.fragment.courseList.get(1).getCourseVersionSDtoList() != null && this.parent.fragment.courseList.get(1).getCourseVersionSDtoList().size() == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.parent.fragment.context, LinearLayoutManager.VERTICAL, false));
            final LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
            linearSnapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        } else if (this.parent.fragment.courseList.get(1).getCourseVersionSDtoList() != null && this.parent.fragment.courseList.get(1).getCourseVersionSDtoList().size() == 2) {
            recyclerView.setLayoutManager(new CustomGridLayoutManager(this.parent.fragment.context, 2));
            final LinearSnapHelper linearSnapHelper2 = new LinearSnapHelper();
            linearSnapHelper2.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setLayoutManager(new CustomGridLayoutManager(this.parent.fragment.context, 3));
            final LinearSnapHelper linearSnapHelper3 = new LinearSnapHelper();
            linearSnapHelper3.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        }
        // A null list skips the loop. With repeated names the last match is left selected, and
        // with no match setSelectedPosition is never called.
        for (int i = 0; this.parent.fragment.courseList.get(1).getCourseVersionSDtoList() != null && i < this.parent.fragment.courseList.get(1).getCourseVersionSDtoList().size(); ++i) {
            if (this.parent.fragment.courseList.get(1).getCourseVersionSDtoList().get(i).getCourseVersionName().equals(this.selectorView.getText().toString())) {
                adapter.setSelectedPosition(i);
            }
        }
        // The swap happens when the dialog opens; confirm leaves it in place and cancel reverses
        // it.
        this.titleView.setVisibility(View.VISIBLE);
        this.selectorView.setVisibility(View.GONE);
        adapter.setSelectListener(new VersionSelectListener(this));
        // Both buttons pass only the first click in each second, so a quick double tap runs the
        // handler once.
        RxView.clicks(dialog.findViewById(R.id.btn_confirm)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new MathVersionConfirmConsumer(this, dialog));
        RxView.clicks(dialog.findViewById(R.id.btn_cancel)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new DialogDismissConsumer(this, dialog));
    }
}
