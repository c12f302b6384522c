/*
 * Opens the English version picker when clicked. It builds a centered dialog that lists the
 * versions of the course at index 2 of the fragment's course list, and it marks the version whose
 * name matches the text now shown. While the dialog is open, the title view takes the place of the
 * version text. The views and the adapter are kept in fields because the selection, confirm and
 * cancel handlers built here receive this object. The cancel handler reverses the view swap.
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
import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.DialogAdapter;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import java.util.concurrent.TimeUnit;

class CourseVersionDialogConsumer implements Consumer<Unit> {
   final TeachingPopupAction owner;
   final TextView titleView;
   final TextView versionView;
   final TextView hintView;
   final TextView nameView;
   final Button actionButton;
   /**
    * Replaced by a new adapter on every click, so any handler reading it sees the adapter of the
    * latest dialog.
    */
   private DialogAdapter dialogAdapter;

   CourseVersionDialogConsumer(TeachingPopupAction owner, TextView titleView, TextView versionView, TextView hintView, TextView nameView, Button actionButton) {
      this.owner = owner;
      this.titleView = titleView;
      this.versionView = versionView;
      this.hintView = hintView;
      this.nameView = nameView;
      this.actionButton = actionButton;
   }

   @Override
   public void accept(Unit unit) throws Exception {
      // While the picker is open, the title shows the English version name stored on the fragment.
      this.titleView.setText(this.owner.fragment.englishVersionName);
      Dialog dialog = DialogFactory.createCenterDialog(this.owner.fragment.mContext, R.layout.popup_english);
      RecyclerView recyclerView = (RecyclerView)dialog.findViewById(R.id.recycler_english);
      TextView englishTitle = (TextView)dialog.findViewById(R.id.tv_english);
      // the English popup shows the versions of the course at index 2
      englishTitle.setText(((DataListBean)this.owner.fragment.courseList.get(2)).getCourseName());
      this.dialogAdapter = new DialogAdapter(this.owner.fragment.mContext, ((DataListBean)this.owner.fragment.courseList.get(2)).getCourseVersionSDtoList());
      // The layout follows the number of versions. One version uses a vertical list and two use a
      // two-column grid. Any other count falls through to a three-column grid, and that includes a
      // null list and an empty one.
      if(((DataListBean)this.owner.fragment.courseList.get(2)).getCourseVersionSDtoList() != null && ((DataListBean)this.owner.fragment.courseList.get(2)).getCourseVersionSDtoList().size() == 1) {
         recyclerView.setLayoutManager(new LinearLayoutManager(this.owner.fragment.mContext, RecyclerView.VERTICAL, false));
         (new LinearSnapHelper()).attachToRecyclerView(recyclerView);
         recyclerView.setAdapter(this.dialogAdapter);
      } else if(((DataListBean)this.owner.fragment.courseList.get(2)).getCourseVersionSDtoList() != null && ((DataListBean)this.owner.fragment.courseList.get(2)).getCourseVersionSDtoList().size() == 2) {
         recyclerView.setLayoutManager(new CustomGridLayoutManager(this.owner.fragment.mContext, 2));
         (new LinearSnapHelper()).attachToRecyclerView(recyclerView);
         recyclerView.setAdapter(this.dialogAdapter);
      } else {
         recyclerView.setLayoutManager(new CustomGridLayoutManager(this.owner.fragment.mContext, 3));
         (new LinearSnapHelper()).attachToRecyclerView(recyclerView);
         recyclerView.setAdapter(this.dialogAdapter);
      }

      // The condition checks the list for null on every pass, so a null list skips the loop. If
      // nothing matches, no position is selected and languageValue keeps its earlier value.
      for(int i = 0; ((DataListBean)this.owner.fragment.courseList.get(2)).getCourseVersionSDtoList() != null && i < ((DataListBean)this.owner.fragment.courseList.get(2)).getCourseVersionSDtoList().size(); ++i) {
         // Versions are matched by name against the visible version text. If names repeat, the
         // last match sets both the selection and languageValue. For example, versions [A, B, A]
         // with text A select position 2.
         if(((CourseVersionSDtoListBean)((DataListBean)this.owner.fragment.courseList.get(2)).getCourseVersionSDtoList().get(i)).getCourseVersionName().equals(this.versionView.getText().toString())) {
            this.dialogAdapter.setSelectedPosition(i);
            this.owner.languageValue = ((CourseVersionSDtoListBean)((DataListBean)this.owner.fragment.courseList.get(2)).getCourseVersionSDtoList().get(i)).getCourseVersionName();
         }
      }

      recyclerView.setAdapter(this.dialogAdapter);
      // Shows the title in place of the version text; CancelClickConsumer undoes this swap.
      this.titleView.setVisibility(View.VISIBLE);
      this.versionView.setVisibility(View.GONE);
      this.dialogAdapter.setOnItemSelectListener(new StudyVersionSelectListener(this));
      // throttleFirst drops any further click within one second of a handled click, so a quick
      // double tap confirms or cancels only once.
      RxView.clicks(dialog.findViewById(R.id.btn_confirm)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new EnglishPopupConsumer(this, dialog));
      RxView.clicks(dialog.findViewById(R.id.btn_cancel)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new CancelClickConsumer(this, dialog));
   }
}
