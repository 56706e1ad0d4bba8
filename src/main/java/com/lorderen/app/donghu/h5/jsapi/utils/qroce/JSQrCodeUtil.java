/*
 * Decodes QR codes from Base64 images and encodes text into Base64 QR images for the JS bridge.
 * Each call starts its own Thread, does the work there and answers through jsCallBack with a
 * ResultJson. On success its data is the decoded text or the image's Base64, and on failure an
 * empty string. The callback therefore runs on that background thread, not on the caller's.
 */
package com.lorderen.app.donghu.h5.jsapi.utils.qroce;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.lorderen.trackbase.link.ImageUtils2;
import com.lorderen.trackbase.qrcode.QrCodeCreator;
import com.lorderen.trackbase.scan.QrCodeParser;

public class JSQrCodeUtil {

    /**
     * 入参为图片的Base64码
     * 解码结果为空时，ResultMessage为"解析失败"，Result字段为空串
     * 解码出现异常时，ResultMessage为"解析异常"，Result字段为空串
     * 解码成功时，Result字段为二维码内容
     * @param source 图片的Base64码
     * @param jsCallBack
     */
    public static void syncDecodeQRCodeByBase64(String source, JsCallback<JSONObject> jsCallBack) {
        new Thread() {
            @Override
            public void run() {
                // The try block covers both the Base64 decode and the parse, so a malformed Base64
                // string comes back as the exception reply instead of escaping the thread.
                try {
                    Bitmap bitmap = ImageUtils2.decodeBase64ToBitmap(source);
                    String result1 = QrCodeParser.parse(bitmap);
                    if (!TextUtils.isEmpty(result1)) {
                        ResultJson resultJson = new ResultJson(ResultJson.SUCCESS_CODE, "", result1);
                        jsCallBack.onResult(resultJson.getJsonObj());
                    } else {
                        ResultJson resultJson = new ResultJson(ResultJson.FAIL_CODE, "解析失败", "");
                        jsCallBack.onResult(resultJson.getJsonObj());
                    }
                }catch (Exception e){
                    ResultJson resultJson = new ResultJson(ResultJson.FAIL_CODE, "解析异常", "");
                    jsCallBack.onResult(resultJson.getJsonObj());
                }
            }
        }.start();
    }

    /**
     * 入参为码值，生成200像素的二维码
     * Result字段为二维码图片的Base64码
     * @param source
     * @param jsCallBack
     */
    public static void syncEncodeQRCodeByBase64(final String source, final JsCallback<JSONObject> jsCallBack) {
        // Encoding also runs on a new thread. A failure here is reported back through jsCallBack
        // with FAIL_CODE.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The encoded bitmap's Base64 text becomes the data field. Any exception from
                    // creating or encoding the bitmap is caught below and replaced by the fixed
                    // failure message.
                    Bitmap bitmap = QrCodeCreator.create(source, 200);
                    String result1 = ImageUtils2.bitmapToBase64(bitmap);
                    ResultJson resultJson = new ResultJson(ResultJson.SUCCESS_CODE, "", result1);
                    jsCallBack.onResult(resultJson.getJsonObj());
                }catch (Exception e){
                    ResultJson resultJson = new ResultJson(ResultJson.FAIL_CODE, "生成异常", "");
                    jsCallBack.onResult(resultJson.getJsonObj());
                }
            }
        }.start();
    }
}
