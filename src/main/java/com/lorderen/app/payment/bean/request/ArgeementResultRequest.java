/*
 * Lombok @Data bean of flowId and orderSign, with clientType and payClientVersion preset; Lombok's
 * generated equals calls canEqual.
 */
package com.lorderen.app.payment.bean.request;

import lombok.Data;

@Data
public class ArgeementResultRequest {
    private String flowId;
    private String clientType = "Android";
    private String payClientVersion = "1.5";
    private String orderSign;

    public boolean canEqual(Object o) {
        return o instanceof ArgeementResultRequest;
    }
}
