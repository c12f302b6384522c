/*
 * Request callback that passes a successful String response, with the url captured at
 * construction, to the activity's onRequestStarted; failures are ignored.
 */
package com.pelnotro.better.lib_middle_video.weight;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

class PlayUrlCallback extends RequestCallback<String> {
    final BaseTXVideoActivity activity;
    final String url;

    PlayUrlCallback(BaseTXVideoActivity activity2, String str) {
        this.activity = activity2;
        this.url = str;
    }

    @Override
    public void onSuccess(String str) {
        this.activity.onRequestStarted(this.url, str);
    }

    @Override
    public void onFailure(int i, String str) {
    }
}
