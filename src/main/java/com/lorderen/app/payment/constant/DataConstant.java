/*
 * Holds mutable, process-wide payment state in static fields: auth code, token, app ids, order id
 * and signature, mini program paths and app ids, merchant and template data, plus flags that
 * switch mock-data behaviour. Any reader sees whatever was last assigned, and nothing here resets
 * the fields between payments.
 */
package com.lorderen.app.payment.constant;

public class DataConstant {
    public static String authCode = "";
    public static String token = "";
    /**
     * Set by WxApiManager.registerWxApi once the configured app id is non-empty.
     */
    public static String wxAppId = "";
    public static boolean useMockData = false;
    public static boolean useMockDataEmpty = false;
    public static boolean useMockResultShowDiscount = false;
    public static boolean useMockNoDiscount = false;
    public static boolean useMockJumpToResult = false;
    public static boolean useMockWxPay = false;
    public static boolean useMockOnlyCannotUse = false;
    /**
     * Read by SDKTest when it builds the mini program parameters.
     */
    public static String orderId = "";
    public static String orderSign = "";
    public static String wxMiniProgramPath = "";
    public static String aliMiniProgramPath = "";
    public static String wxMiniProgramAppid = "";
    public static String aliMiniProgramAppid = "";
    public static boolean isCCBWXPay = false;

    public static boolean isOrderSignMode = false;

    public static String merchantName = "";
    public static String templateCode = "";

}
