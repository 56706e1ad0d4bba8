/*
 * Bundles an order number, its signed-order response and a channel code.
 */
package com.lorderen.trackbase.payment;

import com.lorderen.app.payment.bean.response.SignOrderResponse;

public class SignOrderHolder {

    public String orderNo;

    public SignOrderResponse signOrder;

    public String channelCode;
}
