/*
 * Response data for a cashier screen. It holds one payment order's identifiers, amounts, times and
 * merchant name, two lists of pay channel entries, and discount and coupon availability. Lombok
 * @Data generates the accessors, equals and hashCode, and equals compares every field, including
 * both lists.
 */
package com.lorderen.app.payment.bean.response;

import java.util.List;

import lombok.Data;

/**
 * The discount and coupon flags and the usable coupon count start at false and 0, which are the
 * values Java would assign without initializers.
 */
@Data
public class CashierResponse {
    /**
     * 支付单号
     */
    private String orderId;
    /**
     * 三方订单号
     */
    private String thirdOrderNo;
    /**
     * 商户号
     */
    private String merchantCode;
    /**
     * 用户标识
     */
    private String thirdUserId;
    /**
     * 订单金额
     */
    private long orderAmount;
    /**
     * 订单标题
     */
    private String orderTitle;
    /**
     * 订单关闭时间
     */
    private long orderCloseTime;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 当前时间
     */
    private long currentTime;
    /**
     * 商户名
     */
    private String merchantName;

    /**
     * 实际金额
     */
    private long realCost;
    /**
     * 支付渠道
     */
    private List<PayChannelsResponse> payChannels;
    /**
     * 收银台支付列表
     */
    private List<PayChannelsResponse> pays;

    /**
     * 是否可以使用优惠
     */
    private boolean canUseDiscount = false;
    /**
     * 是否可以使用优惠券
     */
    private boolean canUseCoupon = false;
    /**
     * 可用优惠券数量
     */
    private int canUseCouponCount = 0;

    public boolean canEqual(Object o) {
        return o instanceof CashierResponse;
    }
}
