/*
 * Groups the three roles of the book detail screen. A releasable model fetches detail data through
 * a response callback, and a presenter starts the load from request parameters. A view receives
 * the resulting DataBean, while loading and error display come from BaseView.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.Map;

public class BookDetailContract {
    public interface BookDetailModel extends Releasable {
        void requestBookDetail(Map<String, String> params, ResponseCallback<DataBean> callback);
    }

    public interface BookDetailPresenter extends Marker {
        void loadBookDetail(Map<String, String> params);
    }

    public interface BookDetailView extends BaseView {
        void showBookDetail(DataBean bean);
    }
}
