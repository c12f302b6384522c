/*
 * Sends a POST to the given path; the false tells BaseRequest that it is not a GET.
 */
package com.cybevia.android.lib_common.net.request;

/**
 * 接口请求：参数为表单，或 JSON 请求体（setJsonBody 等）。
 */
public class ApiRequest extends BaseRequest<ApiRequest> {

    public ApiRequest(String path) {
        super(path, false);
    }
}
