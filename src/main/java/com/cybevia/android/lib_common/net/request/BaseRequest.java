package com.cybevia.android.lib_common.net.request;

import com.cybevia.android.lib_common.net.HttpManager;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Base of every request kind: a path relative to the base URL, and
 * params (form / query), a JSON body, or files (multipart).
 * GET only for {@link GetRequest}; otherwise POST: JSON body if set, multipart if files, else form.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.get("application/octet-stream");

    private final String path;
    private final boolean get;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private String json;
    private RequestBody body;
    private int timeoutSeconds;

    protected BaseRequest(String path, boolean get) {
        this.path = path;
        this.get = get;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public String getPath() {
        return path;
    }

    /** Adds the map's entries as params; null values are left out. */
    public R params(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                params(e.getKey(), e.getValue());
            }
        }
        return self();
    }

    public R params(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, String.valueOf(value));
        }
        return self();
    }

    public R put(String key, Object value) {
        return params(key, value);
    }

    /** The JSON body (requestType 3), under the names the callers use. */
    public R setJsonBody(String json) {
        this.json = json;
        return self();
    }

    public R jsonBody(String json) {
        return setJsonBody(json);
    }

    public R setJson(String json) {
        return setJsonBody(json);
    }

    public R json(String json) {
        return setJsonBody(json);
    }

    public R body(String json) {
        return setJsonBody(json);
    }

    /** A body built by the caller, sent as it is. */
    public R body(RequestBody body) {
        this.body = body;
        return self();
    }

    public R setBody(String json) {
        return setJsonBody(json);
    }

    public R upJson(String json) {
        return setJsonBody(json);
    }

    /** A file part (requestType 2); the request goes out as multipart with the params as fields. */
    public R addFile(String key, File file) {
        if (key != null && file != null) {
            files.put(key, file);
        }
        return self();
    }

    public R putFile(String key, File file) {
        return addFile(key, file);
    }

    public R timeout(int seconds) {
        this.timeoutSeconds = seconds;
        return self();
    }

    /** The client for this request: the shared one, or one with this request's timeout. */
    public OkHttpClient client(OkHttpClient shared) {
        if (timeoutSeconds <= 0) {
            return shared;
        }
        return shared.newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    /** Builds the OkHttp request against the manager's base URL with its headers (token included). */
    public Request build(HttpManager manager) {
        String base = manager.getBaseUrl();
        String url = path.startsWith("http://") || path.startsWith("https://") ? path
                : (base.endsWith("/") ? base : base + "/") + (path.startsWith("/") ? path.substring(1) : path);
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> h : manager.getHeaders().entrySet()) {
            if (h.getKey() != null && h.getValue() != null) {
                builder.header(h.getKey(), h.getValue());
            }
        }
        if (get) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                urlBuilder.addQueryParameter(p.getKey(), p.getValue());
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody requestBody;
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) {
                multipart.addFormDataPart(p.getKey(), p.getValue());
            }
            for (Map.Entry<String, File> f : files.entrySet()) {
                multipart.addFormDataPart(f.getKey(), f.getValue().getName(), RequestBody.create(f.getValue(), FILE));
            }
            requestBody = multipart.build();
        } else if (json != null || body != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                urlBuilder.addQueryParameter(p.getKey(), p.getValue());
            }
            requestBody = body != null ? body : RequestBody.create(json, JSON);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            requestBody = form.build();
        }
        return builder.url(urlBuilder.build()).post(requestBody).build();
    }
}
