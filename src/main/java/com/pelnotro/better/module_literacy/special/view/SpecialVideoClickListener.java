/*
 * Click listener tied to the video detail activity. Its onClick body is empty, so views using it
 * take no action on click.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

class SpecialVideoClickListener implements View.OnClickListener {
    final SpecialVideoDetailActivity activity;

    SpecialVideoClickListener(SpecialVideoDetailActivity specialVideoDetailActivity) {
        this.activity = specialVideoDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
