/*
 * Bridges tracking calls from an H5 page to the analytics singleton. send reads eventName and
 * eventParams from the params JSON. It converts the eventParams string to an org.json object
 * through eventParamsToJson, records the event, then reports success to the page.
 */
package com.lorderen.app.donghu.h5.jsapi;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.lorderen.trackbase.analytics.Analytics;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class JSAPI_Buried {
    private WeakReference<AppCompatActivity> weakReference;

    public JSAPI_Buried(WeakReference<AppCompatActivity> weakReference) {
        this.weakReference = weakReference;
    }

    //事件参数 eventParams 字符串转 JSONObject，为空或解析失败时返回空对象
    public JSONObject eventParamsToJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            // Any parse failure, such as "abc" or the text of a JSON array, falls back to an empty
            // object, so track always receives a non-null params object.
            return new JSONObject();
        }
    }

    /**
     * 发送埋点事件
     */
    @JavascriptInterface
    public void send(Object params, JsCallback<com.alibaba.fastjson.JSONObject> handler) {
        // params is parsed once per field, and fastjson's getString returns null for a missing
        // key; a null eventParams becomes an empty object in eventParamsToJson.
        String eventId = JSON.parseObject(params.toString()).getString("eventName");
        String eventParamsStr = JSON.parseObject(params.toString()).getString("eventParams");
        Analytics.instance().track(eventId, eventParamsToJson(eventParamsStr));
        // Success is reported as soon as track returns; nothing from the analytics call is passed
        // back to the page.
        handler.onResult(new ResultJson(ResultJson.SUCCESS_CODE, "success", null).getJsonObj());
    }
}
