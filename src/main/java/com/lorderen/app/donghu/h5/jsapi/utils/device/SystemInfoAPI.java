/*
 * Gathers device, screen, network, app-version and bar-height facts into one flat JSONObject for
 * callers to read by fixed key names.
 */
package com.lorderen.app.donghu.h5.jsapi.utils.device;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.Locale;

/**
 * 获取系统信息相关api
 */
public class SystemInfoAPI {
    /**
     * 获取系统信息
     * @param context 上下文
     * @return 系统信息
     */
    public static JSONObject getSystemInfo(Context context) {
        // The context must be non-null, since its resources supply the display metrics. A new
        // object is built on each call, so values reflect the state at call time.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("platform","Android");//系统平台标识，如“Android”
        jsonObject.put("system", Build.VERSION.RELEASE);//操作系统版本号
        jsonObject.put("manufacturer", Build.MANUFACTURER);//设备制造商
        jsonObject.put("brand", Build.BRAND);//设备品牌
        jsonObject.put("model", Build.MODEL);//设备型号
        // Width and height come from the context's current display metrics, so they can swap when
        // the screen rotates.
        jsonObject.put("screenWidth", context.getResources().getDisplayMetrics().widthPixels);//屏幕宽度，单位px
        jsonObject.put("screenHeight", context.getResources().getDisplayMetrics().heightPixels);//屏幕高度，单位px
        jsonObject.put("language", Locale.getDefault().getLanguage()); // 客户端设置的语言，如“zh”
        jsonObject.put("netWorkConnected", NetworkUtils.isConnected()); // 网络是否连上
        jsonObject.put("netWorkType",NetworkUtils.getNetworkType());//手机网络类型
        jsonObject.put("appVer", AppUtils.getAppVersionName()); // 当前App版本号
        jsonObject.put("appCode",AppUtils.getAppVersionCode());//当前App版本号Code
        jsonObject.put("isPhone", PhoneUtils.isPhone()); //是否是手机
        jsonObject.put("statusTopBarHeight", BarUtils.getStatusBarHeight()); // 状态栏高度
        jsonObject.put("statusBottomBarHeight", BarUtils.getNavBarHeight()); // 底部导航高度
        return jsonObject;
    }
}
