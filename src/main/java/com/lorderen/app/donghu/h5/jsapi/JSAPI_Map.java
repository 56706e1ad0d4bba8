/*
 * Turns H5 navigation and location requests into MapUtil and LocationHelper calls. Params are JSON
 * text carrying dname and, for some methods, dlat and dlon. baiduNavi and gaodeNavi pass only the
 * destination name. tencentNavi and mapListNavi also pass the destination coordinates. getLocation
 * hands the weak activity reference and the page callback to a fresh LocationHelper and sends no
 * result itself.
 */
package com.lorderen.app.donghu.h5.jsapi;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.lorderen.app.donghu.h5.jsapi.utils.map.MapUtil;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.lorderen.trackbase.location.LocationHelper;

import java.lang.ref.WeakReference;

public class JSAPI_Map {
    private WeakReference<AppCompatActivity> weakReference;

    public JSAPI_Map(WeakReference<AppCompatActivity> weakReference) {
        this.weakReference = weakReference;
    }

    /**
     * 百度导航
     */
    @JavascriptInterface
    public void baiduNavi(Object params) {
        String str = JSON.parseObject(params.toString()).getString("dname");
        // Besides the destination name, every other argument is passed as 0 or null.
        MapUtil.baiduNavi(weakReference.get(), 0, 0, null, 0, 0, str);
    }

    /**
     * 高德导航
     */
    @JavascriptInterface
    public void gaodeNavi(Object params) {
        String str = JSON.parseObject(params.toString()).getString("dname");
        MapUtil.gaodeNavi(weakReference.get(), 0, 0, null, 0, 0, str);
    }

    /**
     * 系统地图列表导航
     */
    @JavascriptInterface
    public void mapListNavi(Object params) {
        // The boxed Double type keeps a missing dlat or dlon as null here instead of unboxing it.
        Double dlat = JSON.parseObject(params.toString()).getDouble("dlat");
        Double dlon = JSON.parseObject(params.toString()).getDouble("dlon");
        String dname = JSON.parseObject(params.toString()).getString("dname");

        MapUtil.showMapListNavi(dlat, dlon, dname);
    }

    /**
     * 腾讯导航
     */
    @JavascriptInterface
    public void tencentNavi(Object params) {
        double dlat = JSON.parseObject(params.toString()).getDouble("dlat");
        double dlon = JSON.parseObject(params.toString()).getDouble("dlon");
        String str = JSON.parseObject(params.toString()).getString("dname");
        // The destination latitude and longitude fill the later coordinate slots, while the
        // leading slots stay 0 or null as in the other navigation calls.
        MapUtil.tencentNavi(weakReference.get(), 0, 0, null, dlat, dlon, str);
    }

    /**
     * 定位->获取当前位置的经纬度
     */
    @JavascriptInterface
    public void getLocation(Object params, JsCallback handler) {
        // Each call gets a new helper, so separate getLocation requests each carry their own
        // callback.
        LocationHelper locationHelper = new LocationHelper();
        locationHelper.start(weakReference, handler);
    }

    @JavascriptInterface
    public void getSearchBackLocation(Object params) {

    }
}
