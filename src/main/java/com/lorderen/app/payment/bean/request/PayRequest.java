/*
 * Holds the data for paying an order: its identifiers, client type and version, the payment
 * channels with amounts, and coupons. Lombok's @Data generates accessors, equals, hashCode and
 * toString for the outer and both nested types.
 */
package com.lorderen.app.payment.bean.request;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PayRequest implements Serializable {
    private String orderId;
    private String productCode;
    private String thirdUseId;
    private String openId;
    private String subAppId;
    /**
     * Both defaults stay unless a setter overwrites them.
     */
    private String clientType = "Android";
    private String payClientVersion = "1.5";
    private List<PayChannel> mixPayList;
    private String orderSign;
    private List<CouponInfo> couponInfos;

    /**
     * Lombok's equals calls canEqual on the other object, so only PayRequest instances can compare
     * equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof PayRequest;
    }

    @Data
    public static class PayChannel implements Serializable {
        private String payType;
        private String realChannel;
        private long amount;
        private String payInfoExtraParams;

        public boolean canEqual(Object o) {
            return o instanceof PayChannel;
        }
    }

    @Data
    public static class CouponInfo implements Serializable {
        private String couponNo;
        private String couponName;
        private long amount;
        private String couponChannel;

        public boolean canEqual(Object o) {
            return o instanceof CouponInfo;
        }
    }
}
