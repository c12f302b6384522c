/*
 * Handles a tap in the book list dialog. Header rows and taps with no listener are ignored. Locked
 * lists open the VIP dialog, other lists go to the listener, and then the dialog closes.
 */
package com.music.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.music.bean.ReadBookListSection;

import java.util.List;

class BookListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ReadBookListDialogFragment fragment;

    BookListItemClickListener(ReadBookListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        List<ReadBookListSection> data = fragment.adapter.getData();
        // Header rows carry a null t. In that case, and when no listener is set, the method
        // returns before dismiss, so the dialog stays open.
        if (data.get(position).t == null || fragment.tryLoadData() == null) {
            return;
        }
        // A list is locked when userVipStatus is not 1 and visitStatus is 0. For example, both at
        // 0 shows the VIP dialog instead of selecting the list.
        if (data.get(position).t.getUserVipStatus() != 1 && data.get(position).t.getVisitStatus() == 0) {
            fragment.showVipExpiredDialog();
        } else {
            fragment.tryLoadData().onBookListSelected(data.get(position).t);
        }
        fragment.dialog.dismiss();
    }
}
