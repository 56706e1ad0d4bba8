/*
 * Static flag that AlipayDirectTask reads to decide whether to report the result itself.
 */
package com.lorderen.trackbase.alipay;

/**
 * 当前支付宝支付是否为直连（Payment.startAliPay）而非收银台中的支付。
 */
public class AlipayState {

    public static boolean isDirect;
}
