package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.bean.DataBean;

/**
 * View of the official-account QR page: it gets the ticket the QR code is built from.
 */
public class ShowQRCodeContract {
    public interface View extends BaseView {
        void onGetTicketSuccess(DataBean dataBean);
    }
}
