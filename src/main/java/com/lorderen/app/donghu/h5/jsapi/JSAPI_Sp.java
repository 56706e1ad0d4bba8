/*
 * Gives H5 pages a key-value store backed by the SharedPreferences file "jsapi_sp" through
 * SPUtils. Every bridge method fetches the store with getInstance, performs one operation and
 * replies with SUCCESS_CODE. put expects a JSON object with key and value. get and remove take the
 * key as the raw params string.
 */
package com.lorderen.app.donghu.h5.jsapi;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.blankj.utilcode.util.SPUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 本地持久化存储，类似于小程序 Storage
 */
public class JSAPI_Sp {
    private WeakReference<AppCompatActivity> weakReference;

    public JSAPI_Sp(WeakReference<AppCompatActivity> weakReference) {
        this.weakReference = weakReference;
    }

    /**
     * 本地存储工具
     */
    private SPUtils spUtils;

    /**
     * 插入键值对方式存储
     *
     * @param params  JSObject: {key, value}
     */
    @JavascriptInterface
    public void put(Object params, JsCallback<JSONObject> handler) {
        // The field is reassigned on every call, so it only holds the last instance fetched.
        spUtils = getInstance();
        String key = JSON.parseObject(params.toString()).getString("key");
        // The value is stored as text; for example, 5 or {"a":1} are saved as "5" or "{"a":1}".
        String value = JSON.parseObject(params.toString()).getString("value");
        spUtils.put(key, value);
        handler.onResult(new ResultJson(ResultJson.SUCCESS_CODE, "success", null).getJsonObj());
    }

    /**
     * 通过键来获取存储的值
     *
     * @param params 键
     */
    @JavascriptInterface
    public void get(Object params, JsCallback<JSONObject> handler) {
        spUtils = getInstance();
        // The whole params text is the key, for example "token" rather than {"key":"token"}, and
        // the value is returned as the ResultJson payload.
        String value = spUtils.getString(params.toString());
        handler.onResult(new ResultJson(ResultJson.SUCCESS_CODE, value).getJsonObj());
    }

    /**
     * 删除存储的键值对
     *
     * @param params 键
     */
    @JavascriptInterface
    public void remove(Object params, JsCallback<JSONObject> handler) {
        spUtils = getInstance();
        spUtils.remove(params.toString());
        handler.onResult(new ResultJson(ResultJson.SUCCESS_CODE, "success", null).getJsonObj());
    }

    /**
     * 获取全部的键值对
     */
    @JavascriptInterface
    public void getAll(Object params, JsCallback<JSONObject> handler) {
        spUtils = getInstance();
        // The raw Map cast lets the preferences map be wrapped straight into a fastjson object,
        // which is sent as a string such as {"k":"v"}.
        JSONObject jsonObject = new JSONObject((Map) spUtils.getAll());
        handler.onResult(new ResultJson(ResultJson.SUCCESS_CODE, jsonObject.toJSONString()).getJsonObj());
    }

    /**
     * 清除全部的键值对
     */
    @JavascriptInterface
    public void clearAll(Object params, JsCallback<JSONObject> handler) {
        spUtils = getInstance();
        // Clears only the "jsapi_sp" file, leaving other preference files untouched.
        spUtils.clear();
        handler.onResult(new ResultJson(ResultJson.SUCCESS_CODE, "success", null).getJsonObj());
    }

    /**
     * 获取存储对象
     */
    public SPUtils getInstance() {
        // Every method uses the same file name, so all calls read and write one shared store.
        return SPUtils.getInstance("jsapi_sp");
    }
}
