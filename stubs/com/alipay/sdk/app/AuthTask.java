// Stand-in for the Alipay sign-in SDK (alipaysdk): com.alipay.sdk.app.AuthTask. There is no Alipay: authV2
// answers as the SDK does once the person has agreed in Alipay, resultStatus 9000 and an auth_code. The code
// stands for the person's Alipay account: the setting alipay.auth.code names it; unset, each sign-in is a new
// account (a fresh code). The backend stand-in turns the code into that account's user.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /**
     * authInfo and showLoading are ignored, whereas the real SDK passes authInfo to Alipay.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String code = System.getProperty("alipay.auth.code", "alipay-auth-" + UUID.randomUUID());
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + code);
        result.put("memo", "");
        return result;
    }
}
