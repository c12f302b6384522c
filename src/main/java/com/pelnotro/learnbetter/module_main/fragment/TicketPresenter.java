package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.HashMap;

/**
 * Fetches the QR ticket without a loading indicator; TicketCallback hands it to the view.
 */
public class TicketPresenter extends ViewRef<ShowQRCodeContract.View> {
    private TicketModel model = new TicketModel();

    public void getTicket(HashMap<String, String> params) {
        model.getTicket(params, new TicketCallback(this));
    }
}
