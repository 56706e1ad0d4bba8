/*
 * Starts payment for an H5 order through PaymentLauncher on the top activity. It reports the
 * outcome to the page callback when the payment lambda runs. Both methods read orderId and
 * orderSign from the JSON params. bd_appPay builds its own {code, msg, data} object with string
 * codes. thirdPay wraps the outcome in ResultJson using the shared success and fail codes.
 */
package com.lorderen.app.donghu.h5.jsapi;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.lorderen.trackbase.link.PaymentLauncher;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.ref.WeakReference;

/**
 * 支付模块
 */
public class JSAPI_PAY {
    private WeakReference<AppCompatActivity> weakReference;

    public JSAPI_PAY(WeakReference<AppCompatActivity> weakReference) {
        this.weakReference = weakReference;
    }

    /**
     * App 支付，结果码：9999 成功，9997 取消，9998 失败
     */
    @JavascriptInterface
    public void bd_appPay(Object params, JsCallback<JSONObject> handler) {
        try {
            String orderId = JSON.parseObject(params.toString()).getString("orderId");
            String authCode = JSON.parseObject(params.toString()).getString("authCode");
            String orderSign = JSON.parseObject(params.toString()).getString("orderSign");
            // The launcher gets ActivityUtils' top activity rather than the held reference, so it
            // runs on whichever activity is foremost when H5 calls this.
            PaymentLauncher.startPayment(ActivityUtils.getTopActivity(), orderId, orderSign, (PayResultVO vo) -> {
                // Launcher code 9999 maps to "9999" and 1003 maps to "9997"; any other code, for
                // example 1001, maps to "9998". The codes are sent as strings, with msg and data
                // carrying the same text.
                if (vo.getCode() == 9999) {
                    JSONObject object = new JSONObject();
                    object.put("code", "9999");
                    object.put("msg", "支付成功");
                    object.put("data", "支付成功");
                    handler.onResult(object);
                } else if (vo.getCode() == 1003) {
                    JSONObject object = new JSONObject();
                    object.put("code", "9997");
                    object.put("msg", "取消支付");
                    object.put("data", "取消支付");
                    handler.onResult(object);
                } else {
                    JSONObject object = new JSONObject();
                    object.put("code", "9998");
                    object.put("msg", "支付失败");
                    object.put("data", "支付失败");
                    handler.onResult(object);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 第三方支付
     */
    @JavascriptInterface
    public void thirdPay(Object params, JsCallback<JSONObject> handler) {
        String orderId = JSON.parseObject(params.toString()).getString("orderId");
        String orderSign = JSON.parseObject(params.toString()).getString("orderSign");
        PaymentLauncher.startPayment(ActivityUtils.getTopActivity(), orderId, orderSign, (PayResultVO vo) -> {
            // Only 9999 counts as success. Any other outcome, including 1003, reports FAIL_CODE
            // with the launcher's own message.
            if (vo.getCode() == 9999) {
                handler.onResult(new ResultJson(ResultJson.SUCCESS_CODE, "支付成功").getJsonObj());
            } else {
                handler.onResult(new ResultJson(ResultJson.FAIL_CODE, vo.getMsg()).getJsonObj());
            }
        });
    }
}
