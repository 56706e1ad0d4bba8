/*
 * RxJava consumer for a repeating stream. Each tick, whatever its value, fires one pay-result
 * query with the middle page's stored request.
 */
package com.lorderen.trackbase.callback;

import com.lorderen.app.payment.activity.BDMiddleActivity;
import com.lorderen.trackbase.checkout.CheckoutRepository;

import io.reactivex.functions.Consumer;

/**
 * 中间页每次轮询：查询订单支付结果，结果以 PayResultState 回到中间页。
 */
public class PayPollConsumer implements Consumer<Long> {

    public final BDMiddleActivity activity;

    public PayPollConsumer(BDMiddleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        // payResultRequest is read from the activity on every tick, so changes to it take effect
        // on the next poll.
        CheckoutRepository.getInstance().queryPayResult(activity, activity.payResultRequest);
    }
}
