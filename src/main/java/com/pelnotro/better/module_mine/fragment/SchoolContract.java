/*
 * Declares the roles of the school lookup flow: the presenter's fetchSchool passes parameters to
 * the model's requestSchool, whose single-bean result pairs with the view's showSchool.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.Map;

public class SchoolContract {

    public interface View2 extends BaseView {

        void showSchool(DataBean t);
    }

    public interface Model extends Releasable {

        void requestSchool(Map<String, String> params, ResultCallback<DataBean> callback);
    }


    public interface Presenter extends Marker {

        void fetchSchool(Map<String, String> params);


    }

}
