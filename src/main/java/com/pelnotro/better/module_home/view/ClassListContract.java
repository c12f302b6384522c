package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

/**
 * 大师课列表页 MVP 三层接口定义。
 *
 * <p>从顶层向下的依赖关系：</p>
 * <pre>
 *   MasterClassListActivity (View)
 *       ↓ (创建)
 *   ClassListPresenterImpl (Presenter)
 *       ↓ (持有)
 *   ClassListModelImpl (Model)
 * </pre>
 */
public class ClassListContract {

    /** 视图接口，Activity 实现，用于回调绑定结果 */
    public interface ClassListView extends BaseView {
        /** 课程列表数据获取成功后展示，DataBean 含 artMasterClassList/vipStatus */
        void showClassList(DataBean inner);
    }

    /** 数据层接口，发起大师课列表网络请求 */
    public interface ClassListModel extends Releasable {
        /**
         * The callback gets either onSuccess with the parsed DataBean or onError with a code and
         * message; the Model never touches the View.
         */
        void loadClassList(Map<String, String> params, HttpCallback<DataBean> callback);
    }

    /** 表现层接口，协调 View 和 Model */
    public interface ClassListPresenter extends Marker {
        /**
         * Implementations show loading before the request and hide it on either outcome.
         */
        void loadClassList(Map<String, String> params);
    }
}
