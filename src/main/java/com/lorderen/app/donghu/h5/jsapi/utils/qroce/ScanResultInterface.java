/*
 * Callback contract that hands a scan result to its receiver as a JSONObject.
 */
package com.lorderen.app.donghu.h5.jsapi.utils.qroce;

import com.alibaba.fastjson.JSONObject;

public interface ScanResultInterface {
    void scanResult(JSONObject data);
}
