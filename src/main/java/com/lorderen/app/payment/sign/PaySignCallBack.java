/*
 * Receives the result of a payment signing flow once it has finished.
 */
package com.lorderen.app.payment.sign;

import com.lorderen.app.payment.open.PayResultVO;

/**
 * @Description 支付签约回调
 */

public interface PaySignCallBack {

    void onSignResult(PayResultVO resultVO);
}
