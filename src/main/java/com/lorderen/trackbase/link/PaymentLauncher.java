/*
 * Opens the payment SDK's checkout for one order. If the shared Payment instance has no server
 * URL, it first gets a config built from the app's base URL. The order-sign fields in DataConstant
 * are then set for this order, and the checkout opens with the result going to callBack.
 */
package com.lorderen.trackbase.link;

import android.app.Activity;
import android.text.TextUtils;

import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.open.ParamVO;
import com.lorderen.app.payment.open.PayConfig;
import com.lorderen.app.payment.open.PayResultCallBack;
import com.lorderen.app.payment.open.Payment;
import com.lorderen.trackbase.config3.AppConfig;

/**
 * H5 订单支付入口：打开收银台 SDK（com.lorderen.app.payment）的收银台，结果经 callBack 回到 H5。
 * 收银台服务与 App 同一地址（设置 donghu.base.url，未设置时为 AppConfig.BASE_URL）；带订单签名时以签名模式取单。
 */
public final class PaymentLauncher {

    public static final String PLAT_CODE = "donghu";

    public static void startPayment(Activity activity, String orderId, String orderSign, PayResultCallBack callBack) {
        Payment payment = Payment.getInstance();
        // init runs on every launch and is given the Application.
        payment.init(activity.getApplication());
        // A config that already has a server URL is kept, so the base URL is read only while none
        // is set.
        if (TextUtils.isEmpty(payment.getPayConfig().getPaymentServerUrl())) {
            // When the system property is set, it overrides AppConfig.BASE_URL.
            String baseUrl = System.getProperty(NetHttpClient.BASE_URL_SETTING, AppConfig.BASE_URL);
            payment.setPayConfig(new PayConfig.Builder()
                    .setBasePath(baseUrl)
                    .setAuthTokenBasePath(baseUrl)
                    .setPlatCode(PLAT_CODE)
                    .build());
        }
        // These fields are static, so they must be set for each order before openPayActivity. A
        // null or empty sign turns sign mode off and stores an empty string.
        DataConstant.isOrderSignMode = !TextUtils.isEmpty(orderSign);
        DataConstant.orderSign = orderSign == null ? "" : orderSign;
        ParamVO paramVO = new ParamVO();
        paramVO.setOrderId(orderId);
        payment.openPayActivity(activity, paramVO, callBack);
    }
}
