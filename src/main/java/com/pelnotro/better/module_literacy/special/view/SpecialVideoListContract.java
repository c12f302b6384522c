/*
 * Defines the roles of the video-list screen. The presenter's loadVideoList leads to
 * Model.fetchVideoList, whose HttpCallback result reaches View2.showSpecialVideos.
 * SpecialVideoListActivity implements View2 and passes specialTopicId and type in the params.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

public class SpecialVideoListContract {

    public interface Model extends Releasable {

        void fetchVideoList(Map<String, String> params, HttpCallback<DataBean> callback);
        
    }
    
    public interface View2 extends BaseView {
    
        void showSpecialVideos(DataBean dataBean);
    
    }

    public interface Presenter extends Marker {
        void loadVideoList(Map<String, String> params);
    }
        
}
