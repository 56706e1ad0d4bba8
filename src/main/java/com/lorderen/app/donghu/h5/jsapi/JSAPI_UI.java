/*
 * Opens date and city picker dialogs for H5 through UIUtil, each titled from the "title" field of
 * the JSON params. The weakly held activity and the page callback are handed to UIUtil; neither
 * method invokes the callback itself.
 */
package com.lorderen.app.donghu.h5.jsapi;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ui.UIUtil;
import com.lorderen.trackbase.jsbridge.JsCallback;

import java.lang.ref.WeakReference;

public class JSAPI_UI {
    private WeakReference<AppCompatActivity> weakReference;

    public JSAPI_UI(WeakReference<AppCompatActivity> weakReference) {
        this.weakReference = weakReference;
    }


    /**
     * 显示日期选择对话框
     */
    @JavascriptInterface
    public void datePicker(Object params, JsCallback<JSONObject> handler) {
        String title = JSON.parseObject(params.toString()).getString("title");
        // A missing title reaches UIUtil as null, because fastjson's getString returns null for an
        // absent key.
        UIUtil.showDatePickerDialog(weakReference.get(), title, handler);
    }

    /**
     * 显示城市选择对话框
     */
    @JavascriptInterface
    public void cityPicker(Object params, JsCallback<JSONObject> handler) {
        String title = JSON.parseObject(params.toString()).getString("title");
        UIUtil.showCityPickerDialog(weakReference.get(), title, handler);
    }
}
