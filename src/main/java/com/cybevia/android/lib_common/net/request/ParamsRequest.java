/*
 * Only forwards the path, with flag false, to BaseRequest.
 */
package com.cybevia.android.lib_common.net.request;

/**
 * 表单参数的 POST 请求。
 */
public class ParamsRequest extends BaseRequest<ParamsRequest> {

    public ParamsRequest(String path) {
        super(path, false);
    }
}
