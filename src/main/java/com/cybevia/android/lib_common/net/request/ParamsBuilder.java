/*
 * Only forwards the path to BaseRequest, passing false; nothing else.
 */
package com.cybevia.android.lib_common.net.request;

/**
 * multipart 请求：put 字段，putFile 文件。
 */
public class ParamsBuilder extends BaseRequest<ParamsBuilder> {

    public ParamsBuilder(String path) {
        super(path, false);
    }
}
