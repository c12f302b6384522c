/*
 * Passes a tapped selection button and its index, read from the button's tag, to the Builder's
 * item listener. selectedIndex changes only when a listener is set.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.View;
import android.widget.Button;

class NormalSelectionItemClickListener implements View.OnClickListener {
    final Button button;
    final NormalSelectionDialog dialog;

    NormalSelectionItemClickListener(NormalSelectionDialog dialog, Button button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (dialog.builder.getOnItemClickListener() != null) {
            // The tag's string form must parse as an int; a tag of 2 gives index 2.
            dialog.selectedIndex = Integer.parseInt(button.getTag().toString());
            dialog.builder.getOnItemClickListener().onItemClick(button, dialog.selectedIndex);
        }
    }
}
