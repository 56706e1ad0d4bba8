/*
 * Bundles an order ID, defaulted client type and version, order signature and template code;
 * Lombok's @Data supplies accessors and equality.
 */
package com.lorderen.app.payment.bean.request;

import lombok.Data;

@Data
public class PayResultRequest {
    private String orderId;
    private String clientType = "Android";
    private String payClientVersion = "1.5";
    private String orderSign;
    private String templateCode;

    public boolean canEqual(Object o) {
        return o instanceof PayResultRequest;
    }
}
