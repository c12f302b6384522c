/*
 * Runnable posted by the countdown fragment that dismisses the fragment's dialog; the dialog must
 * have been created before it runs.
 */
package com.cybevia.android.lib_common.dialog;

class DismissRunnable implements Runnable {
    final TimerDialogFragment fragment;

    DismissRunnable(TimerDialogFragment timerdialogfragment) {
        fragment = timerdialogfragment;
    }

    @Override
    public void run() {
        fragment.dialog.dismiss();
    }
}
