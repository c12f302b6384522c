/*
 * Forwards the path to BaseRequest with flag true, not false.
 */
package com.cybevia.android.lib_common.net.request;

/**
 * GET 请求：参数拼在查询串上。
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String path) {
        super(path, true);
    }
}
