/*
 * Opens a version picker dialog for the first course in the fragment's course list on each click.
 * It puts the course name in the dialog header, chooses the layout from the version count,
 * preselects the version named by studySelectLanguage's text and swaps two label views. Picks made
 * in the adapter go to DialogSelectListener, while confirm and cancel go to
 * CourseVersionSelectClick and DialogDismissClick, each throttled to one click per second. Shared
 * state lives in TeachingPopupAction and its fragment.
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
 * Opens the version picker for the course at index 0 of courseList (Chinese), so that list must
 * not be empty when the tap arrives.
 */
class LanguageSelectConsumer implements Consumer<Unit> {
    /**
     * Parent action: supplies the fragment's context and courseList and holds englishValue, which
     * the preselect loop sets.
     */
    final TeachingPopupAction action;
    final TextView languageSelect;
    final Button studyConfirm;
    TextView studyContent;
    final TextView studyMathematics;
    /**
     * Its current text names the version to preselect; it is hidden once the dialog is built.
     */
    final TextView studySelectLanguage;
    final TextView studySelectMathematics;

    LanguageSelectConsumer(final TeachingPopupAction action,
                           final TextView studySelectLanguage, final TextView languageSelect, final TextView studySelectMathematics,
                           final TextView studyMathematics, final Button studyConfirm) {
        this.action = action;
        this.studySelectLanguage = studySelectLanguage;
        this.languageSelect = languageSelect;
        this.studySelectMathematics = studySelectMathematics;
        this.studyMathematics = studyMathematics;
        this.studyConfirm = studyConfirm;
    }

    @Override
    public void accept(Unit o) throws Exception {
        // Each click builds a fresh dialog from popup_language, so the adapter and both
        // subscriptions below are new every time.
        Dialog dialog = DialogFactory.createSimpleDialog(this.action.fragment.context, R.layout.popup_language);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_language);
        TextView tvLanguage = dialog.findViewById(R.id.tv_language);
        tvLanguage.setText(this.action.fragment.courseList.get(0).getCourseName());

        // The adapter gets the version list as it is, possibly null; the null checks below guard
        // only the layout choice and the loop.
        DialogAdapter adapter = new DialogAdapter(this.action.fragment.context,
                this.action.fragment.courseList.get(0).getCourseVersionSDtoList());
        // The layout follows the version count: one gives a vertical list, two a two-column grid,
        // and anything else, including zero versions or a null list, a three-column grid. Example:
        // four versions take the else branch with three columns. Each branch attaches a snap
        // helper and sets the same adapter.
        if (this.action.fragment.courseList.get(0).getCourseVersionSDtoList() != null && this.action.fragment.courseList.get(0).getCourseVersionSDtoList().size() == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.action.fragment.context, LinearLayoutManager.VERTICAL, false));
            final LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
            linearSnapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        } else if (this.action.fragment.courseList.get(0).getCourseVersionSDtoList() != null && this.action.fragment.courseList.get(0).getCourseVersionSDtoList().size() == 2) {
            recyclerView.setLayoutManager(new CustomGridLayoutManager(this.action.fragment.context, 2));
            final LinearSnapHelper linearSnapHelper2 = new LinearSnapHelper();
            linearSnapHelper2.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setLayoutManager(new CustomGridLayoutManager(this.action.fragment.context, 3));
            final LinearSnapHelper linearSnapHelper3 = new LinearSnapHelper();
            linearSnapHelper3.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        }
        // The null check sits in the loop condition, so a null list skips the loop. Every name
        // equal to the label's text is selected in turn, so with duplicate names the last match
        // sets both the position and englishValue; with no match nothing is preselected and
        // englishValue keeps its earlier value.
        for (int i = 0; this.action.fragment.courseList.get(0).getCourseVersionSDtoList() != null && i < this.action.fragment.courseList.get(0).getCourseVersionSDtoList().size(); ++i) {
            if (this.action.fragment.courseList.get(0).getCourseVersionSDtoList().get(i).getCourseVersionName().equals(this.studySelectLanguage.getText().toString())) {
                adapter.setSelectedPosition(i);
                this.action.englishValue = this.action.fragment.courseList.get(0).getCourseVersionSDtoList().get(i).getCourseVersionName();
            }
        }
        // The labels swap as soon as the dialog is built, before any confirm or cancel.
        this.languageSelect.setVisibility(View.VISIBLE);
        this.studySelectLanguage.setVisibility(View.GONE);

        adapter.setSelectListener(new DialogSelectListener(this));
        // throttleFirst lets the first click through and drops the rest for one second, so a
        // double tap runs the handler once.
        RxView.clicks(dialog.findViewById(R.id.btn_confirm)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new CourseVersionSelectClick(this, dialog));
        RxView.clicks(dialog.findViewById(R.id.btn_cancel)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new DialogDismissClick(this, dialog));
    }
}
