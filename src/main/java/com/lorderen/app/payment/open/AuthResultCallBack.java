/*
 * Single-method listener that receives an AuthResultVO; Payment.getAuth registers it through
 * PaymentManager.
 */
package com.lorderen.app.payment.open;

public interface AuthResultCallBack {

    void onAuthResult(AuthResultVO authResultVO);

}
