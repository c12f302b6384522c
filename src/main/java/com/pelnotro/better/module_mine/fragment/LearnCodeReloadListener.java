package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.dialog.InputLearnCodeFragment;

/**
 * Reloads the fragment's status view after a learning code is redeemed.
 */
class LearnCodeReloadListener implements InputLearnCodeFragment.OnRedeemListener {
    @Override
     public void onRedeemed() {
        runner.holder.fragment.statusView.reload();
    }


    final LearnCodeDialogRunner runner;

    LearnCodeReloadListener(LearnCodeDialogRunner run) {
        super();
        runner = run;
    }
}
