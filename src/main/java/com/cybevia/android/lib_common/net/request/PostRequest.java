/*
 * Only forwards the path, with flag false, to BaseRequest.
 */
package com.cybevia.android.lib_common.net.request;

/**
 * POST 请求（表单参数或 JSON 请求体）。
 */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String path) {
        super(path, false);
    }
}
