/*
 * Debug screen that points the app at another API host. It saves the chosen base URL, rebuilds the
 * HTTP client with inspection and logging interceptors, re-runs app setup, closes the WebSocket
 * and opens the login route. The two handlers take a View, which matches the click-handler
 * signature.
 */
package com.pelnotro.learnbetter.module_main.view;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.cybevia.android.lib_common.app.AppInitializer;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.db.model.RuntimeInfo;
import com.cybevia.android.lib_common.livedata.WebSocketLiveData;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.websocket.WebSocketManager;
import com.pelnotro.learnbetter.module_main.R;

import okhttp3.logging.HttpLoggingInterceptor;

public class DebugActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug;
    }

    public void debug_bug(View v) {
        switchBaseUrl("http://pad.api.service.example/app/api/");
    }

    public void debug_release(View v) {
        switchBaseUrl("https://pad.api.service.example/app/api/");
    }

    /**
     * The order matters: the URL is saved, the client rebuilt and the app re-initialised before
     * the socket is closed and the login route opens.
     */
    public void switchBaseUrl(String url) {
        try {
            // The chosen URL is stored under "BaseUrl" in "url" (UserPreferences.getBaseUrl) before the client is rebuilt.
            new SharedPrefs(DebugActivity.this.context, "url").putString("BaseUrl", url);
            // HttpManager is re-initialised before the builder chain, so the URL and interceptors
            // go onto the fresh instance. The logging interceptor at BODY level logs full request
            // and response bodies.
            HttpManager.init(context);
            HttpManager.getInstance().setRuntimeInfo(RuntimeInfo.from(context))
                    .setBaseUrl(url)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));

            AppInitializer.init(context);

            // The open socket is closed and the shared socket LiveData reset before login is
            // shown.
            WebSocketManager.getInstance().close();
            WebSocketLiveData.getInstance().reset();

            // Runtime info is applied again after AppInitializer.init has run.
            HttpManager.getInstance().setRuntimeInfo(RuntimeInfo.from(context));
            ARouter.getInstance().build("/main/LoginNewActivity").navigation();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
