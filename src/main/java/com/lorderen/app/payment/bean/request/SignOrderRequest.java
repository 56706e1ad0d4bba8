/*
 * Serializable holder pairing an order ID with a merchant code and order signature, with
 * Lombok-generated accessors, equals and hashCode.
 */
package com.lorderen.app.payment.bean.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class SignOrderRequest implements Serializable {
    private String orderId;
    private String merchantCode;
    private String orderSign;

    public boolean canEqual(Object o) {
        return o instanceof SignOrderRequest;
    }
}
