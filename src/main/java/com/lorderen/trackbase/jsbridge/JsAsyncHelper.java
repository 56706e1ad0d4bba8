/*
 * Each call starts its own new Thread, and results reach the listener on that thread, never on the
 * caller's. Every outcome is delivered through onSuccess as a ResultJson object: code 9999 carries
 * data, and 9998 marks a parse that found nothing or threw.
 */
package com.lorderen.trackbase.jsbridge;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.callback.ResultListener;
import com.lorderen.trackbase.link.ImageUtils2;

// JsAsyncHelper 在后台线程中完成二维码图片的解析或生成，
// 并通过回调监听器返回 ResultJson 的 JSON 结果。
public class JsAsyncHelper {

    /**
     * 异步解析 base64 图片，结果通过回调监听器返回。
     *
     * @param base64Content base64 图片字符串
     * @param listener       回调监听器，用于回传解析结果
     */
    public static void parseAsync(String base64Content, ResultListener<JSONObject> listener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = ImageUtils2.decodeBase64ToBitmap(base64Content);
                    String resultCode = com.lorderen.trackbase.scan.QrCodeParser.parse(bitmap);
                    // A null or empty decode result counts as a parse failure and is reported with
                    // code 9998 and empty data.
                    if (!TextUtils.isEmpty(resultCode)) {
                        listener.onSuccess(new ResultJson(9999, "", resultCode).getJsonObj());
                    } else {
                        listener.onSuccess(new ResultJson(9998, "解析失败", "").getJsonObj());
                    }
                } catch (Exception e) {
                    // Any exception from decoding or parsing is still delivered through onSuccess,
                    // so the listener gets exactly one answer per parseAsync call.
                    listener.onSuccess(new ResultJson(9998, "解析异常", "").getJsonObj());
                }
            }
        }.start();
    }

    /**
     * 异步把码值生成 200 像素的二维码并转为 Base64，结果通过回调监听器返回。
     *
     * @param url      码值
     * @param listener 回调监听器，用于回传下载结果
     */
    public static void fetchAsync(String url, ResultListener<JSONObject> listener) {
        new Thread() {
            @Override
            public void run() {
                // 200 is the requested side length of the generated code, in pixels.
                Bitmap bitmap = com.lorderen.trackbase.qrcode.QrCodeCreator.create(url, 200);
                String base64 = ImageUtils2.bitmapToBase64(bitmap);
                // The generated image comes back as a Base64 string in the data slot with code
                // 9999.
                listener.onSuccess(new ResultJson(9999, "", base64).getJsonObj());
            }
        }.start();
    }
}
