/*
 * Carries a list of discount responses in one public field.
 */
package com.lorderen.trackbase.payment;

import com.lorderen.app.payment.bean.response.DiscountResponse;

import java.util.List;

public class DiscountListHolder {

    public List<DiscountResponse> discounts;
}
