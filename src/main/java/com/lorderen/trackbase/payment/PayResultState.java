/*
 * Pairs a payment result response with its payment activity, both in public fields.
 */
package com.lorderen.trackbase.payment;

import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.bean.response.PayResultResponse;

public class PayResultState {

    public BDPayBaseActivity activity;

    public PayResultResponse payResult;
}
