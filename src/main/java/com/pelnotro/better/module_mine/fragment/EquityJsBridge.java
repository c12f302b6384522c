/*
 * Lets page scripts trigger app actions. Methods marked JavascriptInterface are called off the
 * main thread, so each one posts its work to the UI thread of the fragment's activity.
 */
package com.pelnotro.better.module_mine.fragment;

import android.webkit.JavascriptInterface;

class EquityJsBridge {
    final EquityFragment fragment;
    EquityJsBridge(EquityFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void buyEquity() {
        fragment.getActivity().runOnUiThread(new EquityToastRunner(this));
    }

    @JavascriptInterface
    public void inputStudyCard() {
        fragment.getActivity().runOnUiThread(new LearnCodeDialogRunner(this));

    }

}
