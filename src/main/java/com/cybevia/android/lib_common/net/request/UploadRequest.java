/*
 * Only forwards the path to BaseRequest with false; adds no members.
 */
package com.cybevia.android.lib_common.net.request;

/**
 * 文件上传：multipart，文件（addFile）和参数字段。
 */
public class UploadRequest extends BaseRequest<UploadRequest> {

    public UploadRequest(String path) {
        super(path, false);
    }
}
