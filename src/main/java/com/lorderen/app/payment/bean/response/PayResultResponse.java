/*
 * Holds the result of a payment order as plain data: platform and merchant identifiers, order
 * state, a set of integer amounts, long timestamps, channel details and nested lists of applied
 * coupons and marketing activities. Lombok's @Data supplies all accessors, equals, hashCode and
 * toString, so the class has no logic of its own.
 */
package com.lorderen.app.payment.bean.response;

import java.util.List;

import lombok.Data;

@Data
public class PayResultResponse {
    /** 支付平台订单号 */
    private String orderId;

    /** 商家订单号 */
    private String thirdOrderNo;

    /** 应用号 */
    private String applicationCode;

    /** 产品码 */
    private String productCode;

    /** 商户号 */
    private String merchantCode;

    /** 商户用户ID */
    private String thirdUserId;

    /** 订单状态 - 交易状态 */
    private String orderState;

    /** 营业日期 */
    private String businessDay;

    /** 订单金额 */
    private int orderAmount;

    /** 优惠总金额 */
    private int preferenceAmount;

    /** 平台优惠总金额 */
    private int platPreferAmount;

    /** 交易金额 */
    private int payAmount;

    /** 商户实收金额 */
    private int merReceivedAmount;

    /** 实际用户支付金额 */
    private int userPaidAmount;

    /** 平台实收金额 */
    private int recivedAmount;

    /** 已退款金额 */
    private int refundedAmount;

    /** 可退款金额 */
    private int refundableAmount;

    /** 分账总金额 */
    private int royaltyAmount;

    /** 结算金额 */
    private int settleAmount;

    /** 订单标题 */
    private String orderTitle;

    /** 订单超时时间 */
    private long orderCloseTime;

    /** 扩展参数 */
    private ExtraParamsDTO extraParams;

    /** 支付渠道 */
    private String payChannel;

    /** 真实支付渠道 */
    private String realChannel;

    /** 真实支付渠道名称 */
    private String realChannelName;

    /** 优惠券详情 */
    private List<CouponModelListDTO> couponModelList;

    /** 营销活动详情 */
    private List<ActivityModelListDTO> activityModelList;

    /** 优惠券总优惠金额 */
    private int couponDiscountAmount;

    /** 活动总优惠金额 */
    private int activityDiscountAmount;

    /** 创建时间 */
    private long createTime;
    /** 当前时间戳 */
    private long currentTime;
    /**
     * 退款批次号
     */
    private String paymentSerno;
    /**
     * 操作类型
     */
    private String operationType;

    /**
     * 错误原因
     */
    private String reason = "";


    /**
     * Static nested so callers can build it without an outer instance; it carries the notify
     * address and the payment parameter string.
     */
    @Data
    public static class ExtraParamsDTO {
        /** 回调地址 */
        private String notifyUrl;

        /** 支付参数 */
        private String orderStr;
    }

    /**
     * Each entry's amount is stored as given; nothing here sums the entries into
     * couponDiscountAmount, so callers must keep the two consistent.
     */
    @Data
    public static class CouponModelListDTO {
        /** 优惠券实例编号 */
        private String couponNo;

        /** 优惠券名称 */
        private String couponName;

        /** 描述 */
        private String desc;

        /** 优惠券抵扣总金额 */
        private int amount;

        /** 状态 */
        private String state;
    }

    /**
     * Likewise, activityDiscountAmount on the outer class is a separate field and is not derived
     * from these entries' amounts.
     */
    @Data
    public static class ActivityModelListDTO {
        /** 营销活动Id */
        private String activityId;

        /** 营销活动名称 */
        private String activityName;

        /** 活动抵扣总金额 */
        private int amount;

        /** 状态 */
        private String state;
    }
}
