/*
 * Decodes a Base64 QR image to text, or encodes text into a Base64 QR image. Each call does its
 * work on a new background thread. It reports to the ResultCallback with a ResultJson object:
 * SUCCESS_CODE with the result as data, or FAIL_CODE with a message and empty data. The handler
 * therefore runs on that worker thread, not on the caller's thread.
 */
package com.lorderen.app.xzjk.h5.jsapi.utils.qroce;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.xzjk.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.callback.ResultCallback;
import com.lorderen.trackbase.encoding.Base64Helper;
import com.lorderen.trackbase.qrdecode.QrDecoder;
import com.lorderen.trackbase.qrencode.QrEncoder;

public class JSQrCodeUtil {

    /**
     * A null or empty decode result reports FAIL_CODE with a parse-failed message. Any exception,
     * including one from Base64 decoding, reports FAIL_CODE with a parse-exception message
     * instead.
     */
    public static void syncDecodeQRCodeByBase64(String textImgBase64, ResultCallback<JSONObject> handler) {
        new Thread() {
            @Override
            public void run() {
                try {
                    String decode = QrDecoder.decode(Base64Helper.decode(textImgBase64));
                    if (!TextUtils.isEmpty(decode)) {
                        handler.handle(new ResultJson(ResultJson.SUCCESS_CODE, "", decode).getJsonObj());
                    } else {
                        handler.handle(new ResultJson(ResultJson.FAIL_CODE, "解析失败", "").getJsonObj());
                    }
                } catch (Exception e) {
                    handler.handle(new ResultJson(ResultJson.FAIL_CODE, "解析异常", "").getJsonObj());
                }
            }
        }.start();
    }

    /**
     * The QR image is built at size 200 and returned as Base64 text. A thrown exception
     * reports FAIL_CODE to the handler.
     */
    public static void syncEncodeQRCodeByBase64(String text, ResultCallback<JSONObject> handler) {
        new Thread() {
            @Override
            public void run() {
                try {
                    String encode = Base64Helper.encode(QrEncoder.encode(text, 200));
                    handler.handle(new ResultJson(ResultJson.SUCCESS_CODE, "", encode).getJsonObj());
                } catch (Exception e) {
                    handler.handle(new ResultJson(ResultJson.FAIL_CODE, "生成异常", "").getJsonObj());
                }
            }
        }.start();
    }

}
