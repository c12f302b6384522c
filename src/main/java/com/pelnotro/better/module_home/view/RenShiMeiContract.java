/*
 * Defines the roles of the detail screen with a single operation. The presenter takes parameters,
 * the model fetches the detail with a callback, and the view shows the returned DataBean or falls
 * back on the error display from BaseView.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.Map;

public class RenShiMeiContract {

    public interface Presenter extends Marker {
        void requestDetail(Map<String, String> params);
    }

    public interface View2 extends BaseView {
        void showDetail(DataBean dataBean);
    }

    public interface Model extends Releasable {
        void requestDetail(Map<String, String> params, RequestCallback<DataBean> callback);
    }

}
