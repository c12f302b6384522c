/*
 * Loads book detail for the attached view, showing a loading state first, then asking its own
 * model and letting BookDetailPresenterCallback update the view.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class BookDetailPresenterImpl extends ViewRef<BookDetailContract.BookDetailView> implements BookDetailContract.BookDetailPresenter {
    private BookDetailModelImpl model = new BookDetailModelImpl();

    @Override // com.pelnotro.better.module_literacy.special.view.BookDetailContract.BookDetailPresenter
    public void loadBookDetail(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The request is sent even when no view is attached, because the callback checks for a
        // view again when the result arrives.
        this.model.requestBookDetail(map, new BookDetailPresenterCallback(this));
    }
}
