/*
 * Lombok @Data bean with orderId, payChannel and templateCode, with clientType and
 * payClientVersion preset and orderSign left to the caller.
 */
package com.lorderen.app.payment.bean.request;

import lombok.Data;

@Data
public class CashierRequest {
    private String orderId;
    private String payChannel;
    private String templateCode;
    private String clientType = "Android";
    private String payClientVersion = "1.5";
    private String orderSign;

    public boolean canEqual(Object o) {
        return o instanceof CashierRequest;
    }
}
