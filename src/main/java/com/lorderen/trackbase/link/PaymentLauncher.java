package com.lorderen.trackbase.link;

import android.app.Activity;

import com.lorderen.app.payment.open.PayResultCallBack;
import com.lorderen.app.payment.open.PayResultVO;

/**
 * H5 订单支付入口。收银台 SDK（com.lorderen.app.payment）尚未接入本构建，支付结果按“取消支付”（1003）回调。
 */
public final class PaymentLauncher {

    public static void startPayment(Activity activity, String orderId, String orderSign, PayResultCallBack callBack) {
        PayResultVO resultVO = new PayResultVO();
        resultVO.setCode(1003);
        resultVO.setMsg("取消支付");
        callBack.onPayResult(resultVO);
    }
}
