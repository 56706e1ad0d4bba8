/*
 * Serializable Lombok @Data bean with orderAmount, orderId and a canUse flag, plus preset
 * clientType and payClientVersion defaults; equality goes through canEqual.
 */
package com.lorderen.app.payment.bean.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class CouponRequest implements Serializable {
    private long orderAmount;
    private String orderId;
    private boolean canUse;
    private String clientType = "Android";
    private String payClientVersion = "1.5";
    private String orderSign;

    public boolean canEqual(Object o) {
        return o instanceof CouponRequest;
    }
}
