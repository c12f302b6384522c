/*
 * Only forwards the path, with flag false, to BaseRequest.
 */
package com.cybevia.android.lib_common.net.request;

/**
 * POST 请求（JSON 请求体）。
 */
public class HttpRequest extends BaseRequest<HttpRequest> {

    public HttpRequest(String path) {
        super(path, false);
    }
}
