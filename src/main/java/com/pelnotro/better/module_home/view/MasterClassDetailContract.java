package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

/**
 * 大师课详情页 MVP 三层接口定义。
 *
 * <p>从顶层向下的依赖关系：</p>
 * <pre>
 *   MasterClassDetailsActivity (View)
 *       ↓ (创建)
 *   DetailPresenterImpl (Presenter)
 *       ↓ (持有)
 *   DetailModelImpl (Model)
 * </pre>
 */
public class MasterClassDetailContract {

    /** 视图接口，Activity 实现，用于回调绑定结果 */
    public interface DetailView extends BaseView {
        /** 大师课详情数据获取成功后展示，DataBean 含 classDetail/videoList/masterList */
        void showDetail(DataBean inner);
    }

    /** 数据层接口，发起大师课详情网络请求 */
    public interface DetailModel extends Releasable {
        /**
         * The callback gets either onSuccess with the parsed DataBean or onError with a code and
         * message; the Model never touches the View.
         */
        void loadClassDetail(Map<String, String> params, HttpCallback<DataBean> callback);
    }
    /** 表现层接口，协调 View 和 Model */
    public interface DetailPresenter extends Marker {
        /**
         * Implementations show loading before the request and hide it on either outcome.
         */
        void loadDetail(Map<String, String> params);
    }
}
