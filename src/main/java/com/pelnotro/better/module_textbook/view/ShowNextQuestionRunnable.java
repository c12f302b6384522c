/*
 * Applies a result string from WrongBookJsBridge to its activity's state and submit button,
 * scrolling the web view to the top in both cases. On "true", an enabled activity is marked
 * checked, so WrongBookSubmitConsumer asks the page for nextQuestion(); otherwise it is marked
 * finished, so the next submit closes it. Any other result clears checked and submittable, so the
 * next submit only shows a prompt.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_textbook.R;

class ShowNextQuestionRunnable implements Runnable {
    final WrongBookJsBridge host;
    final String result;

    ShowNextQuestionRunnable(WrongBookJsBridge host, String result) {
        this.host = host;
        this.result = result;
    }

    /**
     * This touches views, so it must run on the UI thread.
     */
    public void run() {
        // Only the exact string "true" takes this branch; a null result throws here.
        if (this.result.equals("true")) {
            this.host.activity.webView.scrollTo(0, 0);
            if (this.host.activity.enabled) {
                this.host.activity.submitButton.setImageResource(R.drawable.selector_wrongbook_nextqustion_canclick);
                this.host.activity.checked = true;
            } else {
                this.host.activity.finished = true;
                this.host.activity.submitButton.setImageResource(R.drawable.selector_wrongbook_canend);
            }
        } else {
            this.host.activity.webView.scrollTo(0, 0);
            this.host.activity.checked = false;
            this.host.activity.submittable = false;
            LogUtils.debug(((BaseActivity) this.host.activity).TAG, "canShowNextQuestion===>" + this.result);
            if (this.host.activity.enabled) {
                this.host.activity.submitButton.setImageResource(R.drawable.selector_wrongbook_cantsubmit);
            } else {
                this.host.activity.submitButton.setImageResource(R.drawable.selector_wrongbook_cantsubmit);
            }
        }

    }
}
