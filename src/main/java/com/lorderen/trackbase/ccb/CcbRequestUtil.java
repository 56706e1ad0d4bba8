/*
 * Sends form-encoded POSTs asynchronously through one shared OkHttp client, and reads values from
 * key=value&... strings.
 */
package com.lorderen.trackbase.ccb;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 建行接口的表单 POST 与参数串取值。
 */
public class CcbRequestUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void post(String url, String params, Callback callback) {
        RequestBody body = RequestBody.create(params, MediaType.parse("application/x-www-form-urlencoded"));
        // enqueue runs the call on OkHttp's dispatcher threads, so the callback methods are not on
        // the UI thread.
        CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }

    /**
     * 在 "A=1&B=2" 形式的串中取 key（含等号，如 "B="）的值；没有时为空串
     */
    public static String getParamValue(String src, String key) {
        if (src == null) {
            return "";
        }
        // Example: src "A=1&B=2" with key "B=". Start lands just after "B=" and no '&' follows, so
        // "2" is returned. The first match in the string wins.
        int start = src.indexOf(key);
        if (start < 0) {
            return "";
        }
        start += key.length();
        int end = src.indexOf('&', start);
        return end < 0 ? src.substring(start) : src.substring(start, end);
    }
}
