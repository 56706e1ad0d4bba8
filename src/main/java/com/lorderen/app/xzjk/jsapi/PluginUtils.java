package com.lorderen.app.xzjk.jsapi;

/**
 * Key names and status codes for the JSON sent back to H5 JavaScript callbacks.
 */
public class PluginUtils {

    // H5 js回调协议
    public static class PluginConstant{

        /**
         * H5 js回调协议数据结构
         *       // js回调中使用
         *         const jscode = {
         *          code : 1000,  // 默认1000为获取成功
         *          msg : "",  // 返回消息
         *          data : {}   // 返回数据data
         *         }
         *
         * */

        public static final String CALL_BACK_JS_COCE = "code";

        /**
         * The message field of the callback object.
         */
        public static final String CALL_BACK_JS_MSG = "msg";

        /**
         * The payload field of the callback object.
         */
        public static final String CALL_BACK_JS_DATA = "data";


        // 成功回调，默认1000
        public static final int CALL_BACK_SUCCESS_CODE = 1000;

        // 失败回调默认2000
        public static final int CALL_BACK_FAIL_CODE = 2000;



    }
}
