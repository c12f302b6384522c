package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.bean.DataBean;

/**
 * View of the older name-and-gender page: the profile change, and the uploaded head image.
 */
public class RegisterNameGenderContract {
    public interface View extends BaseView {
        void onModifyUserInfoSuccess(Object o);

        void onModifyHeadImgSuccess(DataBean dataBean);
    }
}
