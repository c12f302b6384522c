package com.cybevia.android.lib_common.net.request;

/**
 * POST 请求（setBody 设 JSON 请求体）。
 */
public class RequestBuilder extends BaseRequest<RequestBuilder> {

    public RequestBuilder(String path) {
        super(path, false);
    }
}
