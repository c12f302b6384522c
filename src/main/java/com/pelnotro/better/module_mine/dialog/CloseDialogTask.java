/*
 * Timer task that closes the shared success dialog through SuccessDialogHelper when its delay
 * ends.
 */
package com.pelnotro.better.module_mine.dialog;

import java.util.TimerTask;

final class CloseDialogTask extends TimerTask {
    @Override
    public void run() {
        SuccessDialogHelper.dismissSuccessDialog();
    }
}
