/*
 * Adapts the HttpClient interface onto HttpManager request builders: each call builds a request
 * and enqueues it with a callback that forwards the error or result to the caller's callback. POST
 * sends either a JSON body or form parameters, depending on the jsonBody flag set at construction.
 * Downloads are tagged with their URL, so cancel(url) stops them by that same tag. Form and query
 * parameter values are turned into strings by toStringMap before sending.
 */
package com.lorderen.trackbase.http2;

import androidx.annotation.NonNull;

import com.lorderen.trackbase.network.HttpManager;
import com.lorderen.trackbase.httpcallback.FileDownloadCallback;
import com.lorderen.trackbase.httpcallback.StringCallback;
import com.lorderen.trackbase.update.HttpClient;
import com.lorderen.trackbase.net.Call;
import com.lorderen.trackbase.net.MediaType;
import com.lorderen.trackbase.net.Response;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class HttpClientImpl implements HttpClient {

    /**
     * Public and non-final, so changing it affects only later post calls; get and download ignore
     * it.
     */
    public boolean jsonBody;

    public HttpClientImpl() {
        // Defaults to form-encoded POST bodies.
        this(false);
    }

    public HttpClientImpl(boolean jsonBody) {
        this.jsonBody = jsonBody;
    }

    @Override
    public void get(@NonNull String url, @NonNull Map<String, Object> params, final @NonNull HttpCallback callback) {
        // The query parameters go through toStringMap, and the response arrives as a String that
        // is passed on unchanged.
        HttpManager.getBuilder().
                url(url).
                params(toStringMap(params)).
                build().enqueue(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * The JSON branch serializes the raw Object map with Gson, so numbers and booleans keep their
     * JSON types; the form branch turns every value into text via toString.
     */
    @Override
    public void post(@NonNull String url, @NonNull Map<String, Object> params, final @NonNull HttpCallback callback) {

        (jsonBody
                ? HttpManager.postJsonBuilder().
                        url(url).
                        content(new Gson().toJson(params)).
                        mediaType(MediaType.parse("application/json; charset=utf-8")).
                        build()
                : HttpManager.postParamBuilder().
                        url(url).
                        params(toStringMap(params)).
                        build()).enqueue(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }
        });

    }

    @Override
    public void download(@NonNull String url, @NonNull String destDir, @NonNull String fileName, final @NonNull DownloadCallback callback) {
        // The request is tagged with its URL so cancel(url) can find it; get and post set no tag
        // and are not reached by cancel.
        HttpManager.getBuilder().
                url(url).
                tag(url).
                build().enqueue(new FileDownloadCallback(destDir, fileName) {

            @Override
            public void onBefore(Response response, int id) {
                // The base class's handling of the response runs first, then the caller is told
                // the download has started.
                super.onBefore(response, id);
                callback.onStart();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onSuccess(response);
            }

        });
    }

    @Override
    public void cancel(@NonNull String url) {
        // Cancels every request carrying this URL as its tag, which in this class means only
        // downloads started with the same URL.
        HttpManager.cancelHandler().cancelTag(url);
    }

    /**
     * The TreeMap orders keys alphabetically, e.g. {b=1, a=true} becomes {a="true", b="1"}; a null
     * value throws NullPointerException at toString.
     */
    public final Map<String, String> toStringMap(Map<String, Object> params) {
        Map<String, String> stringMap = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            stringMap.put(entry.getKey(), entry.getValue().toString());
        }

        return stringMap;
    }

}
