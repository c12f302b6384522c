/*
 * Shows a NormalToastDialog with an empty title and a purchase prompt under the tag
 * "personEquityBuyTag". The bridge's fragment must be attached when this runs, because
 * getActivity() is used directly.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.dialog.NormalToastDialog;

class EquityToastRunner implements Runnable {
    @Override
    public void run() {
        NormalToastDialog.newInstance("", "购买学习权益卡(一年)体验完整课程\n客服咨询热线：400-000-0000")
                .show(holder.fragment.getActivity().getSupportFragmentManager(), "personEquityBuyTag");
    }


    final EquityJsBridge holder;

    EquityToastRunner(EquityJsBridge holder) {
        super();
        this.holder = holder;
    }
}
