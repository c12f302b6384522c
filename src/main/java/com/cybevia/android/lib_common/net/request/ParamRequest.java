/*
 * Only forwards the path, with flag false, to BaseRequest.
 */
package com.cybevia.android.lib_common.net.request;

/**
 * 表单参数的 POST 请求。
 */
public class ParamRequest extends BaseRequest<ParamRequest> {

    public ParamRequest(String path) {
        super(path, false);
    }
}
