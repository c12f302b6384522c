/*
 * Click listener that closes the buy-class introduction screen by finishing its activity,
 * whichever view was clicked.
 */
package com.pelnotro.better.module_mine.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BuyClassIntroductionActivity activity;

    BackClickListener(BuyClassIntroductionActivity buyClassIntroductionActivity) {
        this.activity = buyClassIntroductionActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
