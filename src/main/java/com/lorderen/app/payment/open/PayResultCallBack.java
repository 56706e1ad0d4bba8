package com.lorderen.app.payment.open;

/**
 * Receives results from openPayActivity, startAliPay and startWxPay, through PaymentManager.
 */
public interface PayResultCallBack {

    /**
     * 返回信息回调
     *
     * @param resultVO 回调信息
     */
    void onPayResult(PayResultVO resultVO);

}
