/*
 * Sends one BaseRequest through the shared HttpManager client and reports the outcome to a
 * ResponseCallback on the main thread. enqueue builds the OkHttp request and runs it
 * asynchronously. deliver then parses the {"code","msg","data"} envelope and converts data into
 * the type argument read by reflection from the callback's class. Every failure ends in onError
 * with a code and a message: a bad URL, a transport failure, an HTTP error, an unreadable body or
 * a non-200 code. execute and subscribe do exactly what enqueue does.
 */
package com.cybevia.android.lib_common.net;

import android.os.Handler;
import android.os.Looper;

import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.BaseRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One call of a request: params may still be added, then execute / enqueue / subscribe sends it
 * asynchronously and delivers the result on the main thread.
 */
public class ApiCall {

    /** Code given to onError/onFailure when the server can't be reached or its answer can't be read. */
    public static final int NETWORK_ERROR = -1;
    /**
     * This is the business code in the envelope that means success. Any other code, including a
     * missing one mapped to NETWORK_ERROR, goes to onError.
     */
    public static final int SUCCESS = 200;

    private final BaseRequest<?> request;

    public ApiCall(BaseRequest<?> request) {
        this.request = request;
    }

    public ApiCall params(Map<String, ?> params) {
        request.params(params);
        return this;
    }

    public ApiCall setParams(Map<String, ?> params) {
        return params(params);
    }

    public ApiCall addParams(Map<String, ?> params) {
        return params(params);
    }

    public void execute(ResponseCallback<?> callback) {
        enqueue(callback);
    }

    public void subscribe(ResponseCallback<?> callback) {
        enqueue(callback);
    }

    public void enqueue(final ResponseCallback<?> callback) {
        HttpManager manager = HttpManager.getInstance();
        Request httpRequest;
        try {
            // build can throw for an unparsable URL, or when the base URL is null and the path is
            // relative. Catching RuntimeException turns either case into an error callback instead
            // of an exception on the caller's thread.
            httpRequest = request.build(manager);
        } catch (RuntimeException e) {
            deliverError(callback, NETWORK_ERROR, "请求地址错误: " + e.getMessage());
            return;
        }
        // request.client returns either the shared client or a copy that carries this request's
        // own timeout.
        request.client(manager.client()).newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, NETWORK_ERROR, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early error
                // return.
                try (ResponseBody body = response.body()) {
                    // A status outside 200 to 299 is reported with the status itself as the code.
                    // For example, 500 becomes onError(500, "服务器错误 500").
                    if (!response.isSuccessful() || body == null) {
                        deliverError(callback, response.code(), "服务器错误 " + response.code());
                        return;
                    }
                    deliver(callback, body.string());
                } catch (IOException | RuntimeException e) {
                    deliverError(callback, NETWORK_ERROR, "数据解析失败");
                }
            }
        });
    }

    /** Unwraps {"code","msg","data"}: data into the callback's type on 200, else the code and msg. */
    @SuppressWarnings("unchecked")
    private static void deliver(final ResponseCallback<?> callback, String text) {
        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        JsonElement codeElement = envelope.get("code");
        JsonElement msgElement = envelope.get("msg");
        // A missing or null code counts as NETWORK_ERROR, so an envelope with no "code" field is
        // treated as a failure.
        int code = codeElement == null || codeElement.isJsonNull() ? NETWORK_ERROR : codeElement.getAsInt();
        String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
        if (code != SUCCESS) {
            deliverError(callback, code, msg);
            return;
        }
        JsonElement data = envelope.get("data");
        Type type = dataType(callback);
        final Object value;
        if (data == null || data.isJsonNull()) {
            // Missing or null data still counts as success and calls onSuccess(null).
            value = null;
        } else if (type == String.class && !data.isJsonPrimitive()) {
            value = data.toString();
        } else {
            value = GsonHelper.getGson().fromJson(data, type);
        }
        // Parsing runs on OkHttp's thread; only the callback itself is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> ((ResponseCallback<Object>) callback).onSuccess(value));
    }

    private static void deliverError(final ResponseCallback<?> callback, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(code, msg));
    }

    /** T of the callback, read from its generic superclass (e.g. ApiCallback<DataBean>). */
    private static Type dataType(Object callback) {
        // Walks up from the callback's concrete class to the first generic superclass that is a
        // parameterized ResponseCallback subtype. For example, an anonymous new
        // ApiCallback<DataBean>(){...} has ApiCallback<DataBean> as its generic superclass, which
        // gives DataBean.
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType
                    && ResponseCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                // A type variable or wildcard falls back to Object, so Gson produces maps, lists
                // and primitives rather than beans.
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
        }
        // A callback class with no type argument anywhere in its chain also gets Object.
        return Object.class;
    }
}
