/*
 * Response data describing one coupon: its flow and coupon numbers, name, amount, type, active and
 * expiry times, image, whether it can be used and why not, its source, plus its selection state,
 * list position and view type.
 */
package com.lorderen.app.payment.bean.response;

import java.io.Serializable;

import lombok.Data;

/**
 * For the boolean field isSel, Lombok drops the is prefix and generates isSel() and setSel().
 * Serializable lets instances go through Java serialization.
 */
@Data
public class CouponResponse implements Serializable {

    /**
     * 流水号
     */
    private String flowId;
    /**
     * 优惠券名称
     */
    private String couponName;
    /**
     * 优惠券编号
     */
    private String couponNo;
    /**
     * 优惠券金额
     */
    private long amount;
    /**
     * 优惠券类型
     */
    private String couponType;
    /**
     * 优惠券生效时间
     */
    private long activeTime;
    /**
     * 优惠券到期时间
     */
    private long expiryTime;
    /**
     * 优惠券图片
     */
    private String imgUrl;
    /**
     * 是否能使用
     */
    private boolean canUse;
    /**
     * 不可用原因
     */
    private String disableReason;
    /**
     * 优惠券来源
     */
    private String couponChannel;
    /**
     * 是否勾选
     */
    private boolean isSel = false;

    /**
     * 优惠券所在位置
     */
    private int position;
    /**
     * 视图类型
     */
    private int viewType;

    public boolean canEqual(Object o) {
        return o instanceof CouponResponse;
    }

}
