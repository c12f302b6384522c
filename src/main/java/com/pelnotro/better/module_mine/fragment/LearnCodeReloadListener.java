package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.dialog.InputLearnCodeFragment;

/**
 * Reloads the equity page (loadData) after a learning code is redeemed.
 */
class LearnCodeReloadListener implements InputLearnCodeFragment.OnRedeemListener {
    @Override
     public void onRedeemed() {
        runner.holder.fragment.loadData();
    }


    final LearnCodeDialogRunner runner;

    LearnCodeReloadListener(LearnCodeDialogRunner run) {
        super();
        runner = run;
    }
}
