/*
 * Holds the data returned when an order is placed: identifiers, state, int amounts, long
 * timestamps and a nested extra-parameters object. Lombok @Data supplies the accessors, equals,
 * hashCode and toString. The class and its nested type are Serializable, so the whole object graph
 * can be serialized.
 */
package com.lorderen.app.payment.bean.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 下单返回的数据.
 */
@Data
public class PayResponse implements Serializable {
    /**
     * 支付单号.
     */
    private String orderId;
    /**
     * 第三方系统订单号.
     */
    private String thirdOrderNo;
    /**
     * 应用代码.
     */
    private String applicationCode;
    /**
     * 交易方式.
     */
    private String productCode;
    /**
     * 商户编号.
     */
    private String merchantCode;
    /**
     * 支付人编号.
     */
    private String thirdUserId;
    /**
     * 订单状态.
     */
    private String orderState;
    /**
     * 业务日期.
     */
    private String businessDay;
    /**
     * 订单金额.
     */
    private int orderAmount;
    /**
     * 优惠金额.
     */
    private int preferenceAmount;
    /**
     * 平台优惠金额.
     */
    private int platPreferAmount;
    /**
     * 交易金额.
     */
    private int payAmount;
    /**
     * 商家入账金额.
     */
    private int merReceivedAmount;
    /**
     * 用户支付金额.
     */
    private int userPaidAmount;
    /**
     * 已收金额.
     */
    private int recivedAmount;
    /**
     * 退款金额.
     */
    private int refundedAmount;
    /**
     * 可退金额.
     */
    private int refundableAmount;
    /**
     * 分账金额.
     */
    private int royaltyAmount;
    /**
     * 清算金额.
     */
    private int settleAmount;
    /**
     * 订单标题.
     */
    private String orderTitle;
    /**
     * 订单关闭时间.
     */
    private long orderCloseTime;
    /**
     * 扩展参数.
     */
    private ExtraParamsDTO extraParams;
    /**
     * 原始渠道.
     */
    private String payChannel;
    /**
     * 真实渠道.
     */
    private String realChannel;
    /**
     * 创建时间.
     */
    private long createTime;

    /**
     * Static, so it can be created and deserialized without an outer PayResponse instance. It must
     * be Serializable because PayResponse holds it in a field, and default serialization would
     * otherwise fail whenever that field is non-null.
     */
    @Data
    public static class ExtraParamsDTO implements Serializable {
        /**
         * 通知地址.
         */
        private String notifyUrl;
        /**
         * 支付信息.
         */
        private String orderStr;
    }
}
