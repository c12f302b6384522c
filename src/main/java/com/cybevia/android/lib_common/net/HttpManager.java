/*
 * Holds the network configuration in a lazily created singleton: stored headers, an optional base
 * URL, interceptors, and the OkHttpClient built from them. client() builds the client once and
 * reuses it until an interceptor is added. Adding one drops the client so the next call rebuilds
 * it with every interceptor. init(Context) swaps in a fresh manager, so anything configured before
 * it is lost. getHeaders merges the stored headers with the current token on every call.
 */
package com.cybevia.android.lib_common.net;

import android.content.Context;

import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.db.model.RuntimeInfo;
import com.cybevia.android.lib_common.net.request.BaseRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络配置：接口地址、请求头（RuntimeInfo）、拦截器和 OkHttpClient。
 * The base URL is the one set here, else UserPreferences.getBaseUrl(); the header "token" is read
 * from UserPreferences on every call.
 */
public class HttpManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed manager
     * to other threads.
     */
    private static volatile HttpManager instance;

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Interceptor> networkInterceptors = new ArrayList<>();
    private Context context;
    private String baseUrl;
    private OkHttpClient client;

    private HttpManager() {
    }

    /** Starts over with a new client: no base URL of its own, no headers, no interceptors. */
    public static void init(Context context) {
        HttpManager manager = new HttpManager();
        // Only the application context is kept, so no activity is held for the singleton's
        // lifetime.
        manager.context = context == null ? null : context.getApplicationContext();
        instance = manager;
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public static ApiCall request(BaseRequest<?> request) {
        return new ApiCall(request);
    }

    public static ApiCall newCall(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall with(BaseRequest<?> request) {
        return request(request);
    }

    public Context getContext() {
        return context;
    }

    public HttpManager setRuntimeInfo(RuntimeInfo runtimeInfo) {
        // Null clears the headers. Otherwise the RuntimeInfo headers replace the previous set
        // entirely.
        return setHeaders(runtimeInfo == null ? null : runtimeInfo.getHeaders());
    }

    public HttpManager save(RuntimeInfo runtimeInfo) {
        return setRuntimeInfo(runtimeInfo);
    }

    public HttpManager init(RuntimeInfo runtimeInfo) {
        return setRuntimeInfo(runtimeInfo);
    }

    public synchronized HttpManager setHeaders(Map<String, String> headers) {
        // Replaces rather than merges, so any key missing from the new map is dropped.
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    /** The headers a call sends: those set, with the current token. */
    public synchronized Map<String, String> getHeaders() {
        Map<String, String> map = new LinkedHashMap<>(headers);
        String token = UserPreferences.getInstance().getToken();
        // The token overrides any stored "token" header and is re-read each time, so a token saved
        // by TokenInterceptor applies to the very next request. A missing token is sent as an
        // empty string.
        map.put("token", token == null ? "" : token);
        return map;
    }

    public HttpManager setBaseUrl(String baseUrl) {
        // Setting null falls back to the UserPreferences base URL.
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        // The field wins while it is non-null. BaseRequest.build then joins the path onto it with
        // exactly one slash.
        return baseUrl != null ? baseUrl : UserPreferences.getInstance().getBaseUrl();
    }

    public synchronized HttpManager addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        // Clearing the cached client makes client() rebuild with the new interceptor. A client
        // already handed out keeps its old chain.
        client = null;
        return this;
    }

    public synchronized HttpManager addNetworkInterceptor(Interceptor interceptor) {
        networkInterceptors.add(interceptor);
        client = null;
        return this;
    }

    public synchronized OkHttpClient client() {
        if (client == null) {
            // TokenInterceptor is added before the caller's interceptors, so it is the outermost
            // application interceptor and sees the response after they have handled it.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor());
            for (Interceptor i : interceptors) {
                builder.addInterceptor(i);
            }
            for (Interceptor i : networkInterceptors) {
                builder.addNetworkInterceptor(i);
            }
            client = builder.build();
        }
        return client;
    }
}
