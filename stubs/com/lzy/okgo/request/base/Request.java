// Stand-in for OkGo's request.base.Request (not served): collects url, tag, params and headers, then runs the
// call on the OkHttpClient given to OkGo: onStart on the main thread, conversion on OkHttp's thread, results
// posted to the main Looper.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * OkGo's constructor also merges in the common params and headers set on OkGo; this one takes
     * only the url.
     */
    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                if (e.getValue() != null) params(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return self();
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return self();
    }

    /**
     * The mode is stored but never read, so no cache is kept and onCacheSuccess is never called,
     * unlike OkGo.
     */
    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return self();
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** Sets method and body on the builder; the url builder already holds the base url. */
    protected abstract okhttp3.Request build(HttpUrl.Builder urlBuilder, okhttp3.Request.Builder builder);

    public void execute(Callback<T> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) start(callback);
        else OkGo.getInstance().getDelivery().post(() -> start(callback));
    }

    private void start(Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
            for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
            request = build(HttpUrl.get(url).newBuilder(), builder);
        } catch (RuntimeException e) {
            deliver(null, callback, new Response<>(null, -1, e), false);
            return;
        }
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(c, callback, new Response<>(null, -1, e), false);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                int code = raw.code();
                try {
                    // Every non-2xx code becomes an error here; OkGo reports only 404 and 5xx as
                    // errors and passes other codes to convertResponse.
                    if (!raw.isSuccessful()) throw new IOException("HTTP " + code + " " + raw.message());
                    T body = callback.convertResponse(raw);
                    deliver(c, callback, new Response<>(body, code, null), true);
                } catch (Throwable t) {
                    deliver(c, callback, new Response<>(null, code, t), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(Call call, Callback<T> callback, Response<T> response, boolean success) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (call != null && call.isCanceled()) return;
            if (success) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
