/*
 * Mutable holder carrying one PayResultResponse in a public field.
 */
package com.lorderen.trackbase.payment;

import com.lorderen.app.payment.bean.response.PayResultResponse;

public class PayResultHolder {

    public PayResultResponse payResult;
}
