// Stand-in for OkGo's body request base (not served): form, multipart (files) or JSON body.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.get("application/json;charset=utf-8");
    protected final Map<String, File> files = new LinkedHashMap<>();
    protected boolean multipart;
    protected String json;

    public BodyRequest(String url) {
        super(url);
    }

    protected abstract String method();

    public R params(String key, File file) {
        if (key != null && file != null) files.put(key, file);
        return self();
    }

    public R isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return self();
    }

    public R upJson(String json) {
        this.json = json;
        return self();
    }

    @Override
    protected okhttp3.Request build(HttpUrl.Builder urlBuilder, okhttp3.Request.Builder builder) {
        RequestBody body;
        if (json != null) {
            // With a JSON body the string params go into the query string; OkGo leaves them out of
            // the url unless isSpliceUrl(true) is set.
            for (Map.Entry<String, String> e : params.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            body = RequestBody.create(json, JSON);
        } else if (multipart || !files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) mb.addFormDataPart(e.getKey(), e.getValue());
            for (Map.Entry<String, File> e : files.entrySet()) {
                File f = e.getValue();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                mb.addFormDataPart(e.getKey(), f.getName(),
                        RequestBody.create(f, MediaType.get(type != null ? type : "application/octet-stream")));
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) fb.add(e.getKey(), e.getValue());
            body = fb.build();
        }
        return builder.url(urlBuilder.build()).method(method(), body).build();
    }
}
