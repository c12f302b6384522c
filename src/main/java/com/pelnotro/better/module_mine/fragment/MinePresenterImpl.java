/*
 * Shows the loading indicator if a view is attached, then asks the message-list presenter to load
 * messages with the given parameters. ClassListCallback then hides the loading indicator and
 * delivers the outcome.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class MinePresenterImpl extends ViewRef<MessageContract.MessageListView> implements MessageContract.MobileUpdatePresenter{
    private MessageListPresenterImpl model = new MessageListPresenterImpl();

    @Override
    public void updateMobile(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadMessages(params, new ClassListCallback(this));
    }
}
