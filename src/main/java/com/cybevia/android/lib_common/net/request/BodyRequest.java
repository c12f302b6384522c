package com.cybevia.android.lib_common.net.request;

/**
 * JSON 请求体的 POST 请求。
 */
public class BodyRequest extends BaseRequest<BodyRequest> {

    public BodyRequest(String path) {
        super(path, false);
    }
}
