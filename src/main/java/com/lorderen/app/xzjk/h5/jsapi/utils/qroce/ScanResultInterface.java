/*
 * Callback contract that receives a scan result as a fastjson JSONObject.
 */
package com.lorderen.app.xzjk.h5.jsapi.utils.qroce;

import com.alibaba.fastjson.JSONObject;

/**
 * 描述：扫码返回接口
 */
public interface ScanResultInterface {
    void scanResult(JSONObject jsonObject);

}
