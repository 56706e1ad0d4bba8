/*
 * Lets page script ask for the login token through a JavaScript bridge. getToken reads an
 * isNeedLogin flag from its argument; when the flag is the string "true" and no user is logged in,
 * it opens the login screen and does not answer. In every other case it completes the callback
 * with a success result holding the current token.
 */
package com.lorderen.app.donghu.h5.jsapi;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.app.donghu.ui.login.activity.LoginActivity;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.lorderen.trackbase.link.LoginManager;
import com.lorderen.trackbase.link.LoginToMainPrefs;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.ref.WeakReference;

/**
 * 用户登录信息相关api
 */
public class JSAPI_User {
    /**
     * Held weakly so the bridge does not keep the activity alive; getToken never reads it.
     */
    private WeakReference<AppCompatActivity> weakReference;

    public JSAPI_User(WeakReference<AppCompatActivity> weakReference) {
        this.weakReference = weakReference;
    }

    @JavascriptInterface
    public void getToken(Object object, JsCallback<JSONObject> callback) {
        try {
            // A null or non-JSON argument throws here; the catch swallows it and the token is
            // still returned.
            JSONObject jsonObject = JSON.parseObject(object.toString());
            String isNeedLogin = jsonObject.getString("isNeedLogin");
            if ("true".equals(isNeedLogin)){
                //需要登录
                if (!LoginManager.isLoggedIn()){
                    //未登录，需要登录
                    LoginToMainPrefs.INSTANCE.setLoginToMainAct(false);
                    ActivityUtils.startActivity(LoginActivity.class);
                    // Leaves the callback uncompleted, so the waiting script gets no reply from
                    // this call.
                    return;
                }
            }
        } catch (Exception ignored) {
        }
        callback.complete(new ResultJson(ResultJson.SUCCESS_CODE,LoginManager.getToken()).getJsonObj());
    }
}
