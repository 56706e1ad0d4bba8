/*
 * Callback type and result holder for a third-party platform login. The caller receives the
 * Platform and the user info map.
 */
package com.lorderen.trackbase.auth;

import com.lorderen.app.donghu.umeng.Platform;

import java.util.Map;

/**
 * 三方平台授权的结果
 */
public final class PlatformAuth {

    public interface Callback {
        void onComplete(Platform platform, AuthResult result);
    }

    public static class AuthResult {
        /** 平台返回的用户信息 */
        public final Map<String, String> data;

        /**
         * Keeps the map reference as given.
         */
        public AuthResult(Map<String, String> data) {
            this.data = data;
        }
    }
}
