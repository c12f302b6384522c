/*
 * Only forwards the path to BaseRequest, passing the flag false.
 */
package com.cybevia.android.lib_common.net.request;

/**
 * JSON 请求体的 POST 请求（upJson）。
 */
public class JsonPostRequest extends BaseRequest<JsonPostRequest> {

    public JsonPostRequest(String path) {
        super(path, false);
    }
}
