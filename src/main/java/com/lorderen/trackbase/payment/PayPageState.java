/*
 * Groups an enabled flag, an order number and the payment activity.
 */
package com.lorderen.trackbase.payment;

import com.lorderen.app.payment.activity.base.BDPayBaseActivity;

public class PayPageState {

    public boolean enabled;

    public String orderNo;

    public BDPayBaseActivity activity;
}
