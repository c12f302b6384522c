/*
 * Declares the three roles of the equity screen's auth flow: the presenter's fetchAuth hands
 * parameters to the model's requestAuth, and the bean from that callback is delivered to the
 * view's showAuth.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.Map;

public class EquityContract {

    public interface View2 extends BaseView {

        void showAuth(DataBean t);
    }

    public interface Model extends Releasable {

        void requestAuth(Map<String, String> params, ResultCallback<DataBean> callback);
    }


    public interface Presenter extends Marker {

        void fetchAuth(Map<String, String> params);


    }

}
