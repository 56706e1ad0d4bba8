/*
 * Serializable Lombok @Data bean with orderAmount, orderId and a caller-set orderSign; clientType
 * and payClientVersion start at fixed defaults.
 */
package com.lorderen.app.payment.bean.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class DiscountRequest implements Serializable {

    private long orderAmount;
    private String orderId;
    private String clientType = "Android";
    private String payClientVersion = "1.5";
    private String orderSign;

    public boolean canEqual(Object o) {
        return o instanceof DiscountRequest;
    }
}
