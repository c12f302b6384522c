package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.bean.DataBean;

/**
 * 专辑详情-音频: the view gets the album detail.
 */
public class SpecialAudioDetailContract {

    public interface SpecialAudioDetailView extends BaseView {
        void showSpecialAudioDetail(DataBean dataBean);
    }
}
