/*
 * Holds the key names and result codes used when replying to JavaScript: keys "msg", "data" and
 * "code", with 1000 meaning success and 2000 meaning an internal failure.
 */
package com.lorderen.app.donghu.jsapi;

public class PluginUtils {

    public static class PluginConstant {
        public static final String CALL_BACK_JS_MSG = "msg";

        public static final String CALL_BACK_JS_DATA = "data";

        public static final String CALL_BACK_JS_COCE = "code";
        /**
         * 成功
         */
        public final static int CALL_BACK_SUCCESS_CODE = 1000;
        /**
         * 内部异常
         */
        public final static int CALL_BACK_FAIL_CODE = 2000;
    }
}
