/*
 * Timer task that closes the shared correct popup through CorrectPopupHelper when its delay ends.
 */
package com.pelnotro.better.module_mine.dialog;

import java.util.TimerTask;

final class CorrectPopupCloseTask extends TimerTask {
    @Override
    public void run() {
        CorrectPopupHelper.dismissCorrectPopup();
    }
}
