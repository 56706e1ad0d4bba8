/*
 * Exposes device actions to the H5 bridge: system info, a short vibration, dialing, SMS, clipboard
 * copy, screen orientation and opening the scan screen. The params Object is read through
 * toString, either as a raw value (phone number, clipboard text) or as JSON object text parsed
 * with fastjson. Only getSystemInfo replies through its callback. Orientation and system info act
 * on the weakly held activity.
 */
package com.lorderen.app.donghu.h5.jsapi;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.app.donghu.h5.jsapi.utils.device.SystemInfoAPI;
import com.lorderen.app.donghu.ui.scan.ScanActivity;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.ref.WeakReference;

public class JSAPI_Device {
    private WeakReference<AppCompatActivity> weakReference;

    public JSAPI_Device(WeakReference<AppCompatActivity> weakReference) {
        this.weakReference = weakReference;
    }

    /**
     * 获取手机的硬件信息
     */
    @JavascriptInterface
    public void getSystemInfo(Object params, JsCallback<JSONObject> handler) {
        // The system info is serialized to a JSON string before being wrapped, so the page
        // receives it as text inside the result object.
        ResultJson resultJson = new ResultJson(ResultJson.SUCCESS_CODE, SystemInfoAPI.getSystemInfo(weakReference.get()).toJSONString());
        handler.onResult(resultJson.getJsonObj());
    }

    /**
     * 开始震动，进行200毫秒的短震动
     */
    @JavascriptInterface
    public void startVibrate(Object params) {
        //震动时长
        VibrateUtils.vibrate(200L);
    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void callPhone(Object params) {
        // The whole params text is used as the number, so the page must pass a plain string rather
        // than a JSON object.
        PhoneUtils.call(params.toString());
    }

    /**
     * 设置屏幕方向，landscape 为横向，否则为竖向
     */
    @JavascriptInterface
    public void rotateScreen(Object params) {
        String oriType = JSON.parseObject(params.toString()).getString("screenOrientation");
        // Only the exact lowercase "landscape" selects landscape; any other value, such as
        // "portrait" or "LANDSCAPE", sets portrait.
        if (oriType.equals("landscape")) {
            ScreenUtils.setLandscape(weakReference.get());
        } else {
            ScreenUtils.setPortrait(weakReference.get());
        }
    }

    /**
     * 发送短信
     */
    @JavascriptInterface
    public void sendSms(Object params) {
        // Expects {phoneNumber, message}, and each field is read from its own parse of the same
        // text.
        PhoneUtils.sendSms(JSON.parseObject(params.toString()).getString("phoneNumber"), JSON.parseObject(params.toString()).getString("message"));
    }

    /**
     * 复制到剪贴板
     */
    @JavascriptInterface
    public void copyToClipboard(Object params) {
        // The raw params text is copied as it is, so a JSON object argument ends up on the
        // clipboard as its JSON text.
        ClipboardUtils.copyText(params.toString());
    }

    /**
     * 扫码
     */
    @JavascriptInterface
    public void scanRechargeCode(Object params, JsCallback<JSONObject> handler) {
        // This only launches the scan screen; the handler is not invoked here.
        ActivityUtils.startActivity(ScanActivity.class);
    }
}
