/*
 * Opens the learning-code input dialog for the bridge's fragment and stores it on that fragment.
 * After a code is redeemed, LearnCodeReloadListener calls the fragment's loadData.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.dialog.InputLearnCodeFragment;

class LearnCodeDialogRunner implements Runnable {
    @Override
    public void run() {
       // A new dialog is created only when none is stored, the stored one has no Dialog, or its
       // Dialog is not showing, so repeated runs do not stack dialogs.
       if (holder.fragment.learnCodeDialog == null ||
               holder.fragment.learnCodeDialog.getDialog() == null ||
              ! holder.fragment.learnCodeDialog.getDialog().isShowing()
       ) {
           holder.fragment.learnCodeDialog = InputLearnCodeFragment.tryLoadData();
           holder.fragment.learnCodeDialog.show(holder.fragment.getActivity().getSupportFragmentManager(), "");
           holder.fragment.learnCodeDialog.setListener(new LearnCodeReloadListener(this));
       }
    }


    final EquityJsBridge holder;

    LearnCodeDialogRunner(EquityJsBridge s) {
        super();
        holder = s;
    }
}
