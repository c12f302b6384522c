/*
 * Only forwards the path to BaseRequest with false; adds no members.
 */
package com.cybevia.android.lib_common.net.request;

/**
 * multipart 请求：params 字段，addFile 文件。
 */
public class MultipartPostRequest extends BaseRequest<MultipartPostRequest> {

    public MultipartPostRequest(String path) {
        super(path, false);
    }
}
