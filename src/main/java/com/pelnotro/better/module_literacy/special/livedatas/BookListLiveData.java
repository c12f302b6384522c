/*
 * Process-wide LiveData holding a list of book items, created lazily through a holder class on the
 * first getInstance call. clearItems empties the current list in place without setting a new
 * value, so observers are not notified.
 */
package com.pelnotro.better.module_literacy.special.livedatas;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.StringUtils;

import java.util.Collection;
import java.util.List;

public class BookListLiveData extends MutableLiveData<List<DataListBean>> {

    public static BookListLiveData getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void clearItems() {
        if (!StringUtils.isEmpty((Collection) getValue())) {
            getValue().clear();
        }
    }

    private static class InstanceHolder {
        private static final BookListLiveData INSTANCE = new BookListLiveData();
    }
}
