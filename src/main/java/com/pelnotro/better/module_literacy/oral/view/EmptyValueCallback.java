/*
 * A ValueCallback for string results that ignores every value it receives, holding a reference to
 * the web view client that created it.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.webkit.ValueCallback;

class EmptyValueCallback implements ValueCallback<String> {
    final OralCalculationDetailsActivity.OralWebViewClient listener;

    EmptyValueCallback(OralCalculationDetailsActivity.OralWebViewClient oralWebViewClient) {
        this.listener = oralWebViewClient;
    }

    @Override // android.webkit.ValueCallback
    public void onReceiveValue(String str) {
    }
}
