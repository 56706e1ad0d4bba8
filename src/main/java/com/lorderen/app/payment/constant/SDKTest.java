/*
 * Static helpers that pass an order to PaymentManager to start UnionPay with a transaction number
 * or to open the WeChat or Alipay mini program. The mini program helpers take the order id from
 * DataConstant.orderId, so it must be set before they are called.
 */
package com.lorderen.app.payment.constant;

import android.app.Activity;

import com.lorderen.trackbase.pay.PaymentManager;

public class SDKTest {

    public static void startUnion(Activity activity, String tn) {
        PaymentManager.getInstance().launchUnionPay(activity, tn);
    }

    public static void startMiniWx(Activity activity, String orderSign) {
        // Values are joined as given; for example, sign "abc" and id "42" give
        // "orderSign=abc&orderId=42".
        String params = "orderSign=" + orderSign + "&orderId=" + DataConstant.orderId;
        PaymentManager.getInstance().launchWeChatMiniProgram(activity, params);
    }

    public static void startMiniAlipay(Activity activity, String orderSign) {
        String params = "orderSign=" + orderSign + "&orderId=" + DataConstant.orderId;
        PaymentManager.getInstance().launchAlipayMiniProgram(activity, params);
    }
}
