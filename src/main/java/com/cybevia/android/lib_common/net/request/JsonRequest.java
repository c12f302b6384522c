package com.cybevia.android.lib_common.net.request;

/**
 * JSON 请求体的 POST 请求。
 */
public class JsonRequest extends BaseRequest<JsonRequest> {

    public JsonRequest(String path) {
        super(path, false);
    }
}
