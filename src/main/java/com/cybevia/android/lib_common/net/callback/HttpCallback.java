package com.cybevia.android.lib_common.net.callback;

/**
 * 接口回调，同 {@link ResponseCallback}。
 * One callback under five names; each name extends the next one (Http, Request, Api, Result,
 * Response), so a callback made under one name passes where the code asks for a later one.
 */
public abstract class HttpCallback<T> extends RequestCallback<T> {
}
