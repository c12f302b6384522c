/*
 * Groups the three roles of the album screen. The presenter's loadAlbumDetail and submitRecord
 * call fetchAlbumDetail and submitRecord on the Model, which reports back through HttpCallback.
 * The presenter then hands the results to View2's showAlbumDetail or showRecordResult.
 * SpecialAlbumModel and SpecialAlbumPresenter implement it.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

public class SpecialAlbumContract {

    public interface Model extends Releasable {

        void fetchAlbumDetail(Map<String, String> params, HttpCallback<DataBean> callback);
        
        void submitRecord(Map<String, String> params, HttpCallback<Object> callback);
        
    }
    
    public interface View2 extends BaseView {
    
        void showAlbumDetail(DataBean dataBean);
    
        void showRecordResult(Object result);
    
    }

    public interface Presenter extends Marker {
        
        void loadAlbumDetail(Map<String, String> params);

        void submitRecord(Map<String, String> params);
        
    }
        
}
