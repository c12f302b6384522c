package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.bean.DataBean;

import java.util.Map;

/**
 * 专辑音频分类列表: the view gets the topic detail, the presenter loads it.
 */
public class SpecialContract {

    public interface View extends BaseView {
        void showSpecialAudioList(DataBean dataBean);
    }

    public interface Presenter extends Marker {
        void loadData(Map<String, String> params);
    }
}
