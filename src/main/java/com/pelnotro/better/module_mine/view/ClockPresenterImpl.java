/*
 * Presenter for clock-in. submitClock shows loading if a view is attached, then asks its own
 * ClockModelImpl to send the map; ClockPresenterCallback later closes the loading state.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ClockPresenterImpl extends ViewRef<ClockContract.ClockView> implements ClockContract.ClockPresenter {
    private ClockModelImpl model = new ClockModelImpl();
    @Override
    public void submitClock(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.requestClockConfirm(map, new ClockPresenterCallback(this));
    }
}
