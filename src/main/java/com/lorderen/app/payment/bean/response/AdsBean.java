/*
 * Response data for one ad, holding a type code, a title and description, and coupon title,
 * description and amount, with Lombok supplying accessors and equality.
 */
package com.lorderen.app.payment.bean.response;

import lombok.Data;

@Data
public class AdsBean {


    private int type;

    /**
     * 标题
     */
    private String title;
    /**
     * 描述
     */
    private String desc;

    /**
     * 优惠券标题
     */
    private String couponTitle;
    /**
     * 优惠券描述
     */
    private String couponDesc;
    /**
     * 优惠券金额
     */
    private long couponAmount;

    public boolean canEqual(Object o) {
        return o instanceof AdsBean;
    }
}
