/*
 * Carries a list of coupon responses in one public field.
 */
package com.lorderen.trackbase.payment;

import com.lorderen.app.payment.bean.response.CouponResponse;

import java.util.List;

public class CouponListState {

    public List<CouponResponse> coupons;
}
