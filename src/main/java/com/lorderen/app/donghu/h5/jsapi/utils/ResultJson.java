/*
 * Holds an immutable code, msg and data triple and renders it as a new fastjson object on each
 * getJsonObj call. toString returns that object's JSON text, so the result can be handed to H5
 * directly.
 */
package com.lorderen.app.donghu.h5.jsapi.utils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * JS-API 返回给 H5 的结果：{code, msg, data}
 */
public class ResultJson implements Serializable {
    public static final int SUCCESS_CODE = 9999;
    public static final int FAIL_CODE = 9998;

    private final int code;
    private final String msg;
    private final String data;

    /**
     * 只有一段文字时，msg 与 data 相同
     */
    public ResultJson(int code, String data) {
        // With data "ok", both msg and data become "ok".
        this(code, data, data);
    }

    public ResultJson(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public JSONObject getJsonObj() {
        JSONObject object = new JSONObject();
        object.put("code", code);
        object.put("msg", msg);
        object.put("data", data);
        return object;
    }

    @Override
    public String toString() {
        return getJsonObj().toJSONString();
    }
}
