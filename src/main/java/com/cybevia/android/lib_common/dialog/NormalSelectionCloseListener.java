/*
 * Dismisses the selection dialog's alertDialog, whichever view the listener was set on.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.View;

class NormalSelectionCloseListener implements View.OnClickListener {
    final NormalSelectionDialog dialog;

    NormalSelectionCloseListener(NormalSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.alertDialog.dismiss();
    }
}
