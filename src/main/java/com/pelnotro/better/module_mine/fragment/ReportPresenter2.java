/*
 * Loads one list of reports: it shows loading when a view is attached, then passes the search map
 * to ReportRepository with ReportCallback, which hides loading and shows the outcome.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ReportPresenter2 extends ViewRef<ListContract.ListView> implements ListContract.ListPresenterActions {

    private ReportRepository repository = new ReportRepository();

    @Override
    public void loadListPage(Map<String, String> search_info) {
        if (getView() != null) {
            getView().showLoading();
        }

        repository.requestList(search_info, new ReportCallback(this));

    }


}
