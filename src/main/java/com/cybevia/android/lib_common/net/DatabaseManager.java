package com.cybevia.android.lib_common.net;

import com.cybevia.android.lib_common.net.request.BaseRequest;

/**
 * 网络请求入口：DatabaseManager.request(new ApiRequest("path")).params(map).execute(callback)。
 * The other verbs are the same call under the names callers use; getInstance() is the
 * configuration ({@link HttpManager}).
 */
public class DatabaseManager {

    private DatabaseManager() {
    }

    public static ApiCall request(BaseRequest<?> request) {
        return new ApiCall(request);
    }

    public static ApiCall send(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall newCall(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall with(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall create(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall prepare(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall call(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall execute(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall submit(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall newRequest(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall fromParamsRequest(BaseRequest<?> request) {
        return request(request);
    }

    public static ApiCall fromJsonRequest(BaseRequest<?> request) {
        return request(request);
    }

    public static HttpManager getInstance() {
        return HttpManager.getInstance();
    }

    /** Sets the network layer up (AppInitializer). */
    public static void init() {
        HttpManager.getInstance();
    }

    /** Drops the stored headers (logout / reset); AppInitializer then sets new RuntimeInfo. */
    public static void refresh() {
        HttpManager.getInstance().setRuntimeInfo(null);
    }
}
