/*
 * Reports the outcome of a payment request on the EventBus: on success the response data goes out
 * as a PayResponseHolder, and on failure the error message goes out as a PayTextHolder.
 */
package com.lorderen.trackbase.checkout;

import com.lorderen.app.payment.bean.BaseResp;
import com.lorderen.app.payment.bean.response.PayResponse;
import com.lorderen.trackbase.payment.PayResponseHolder;
import com.lorderen.trackbase.payment.PayTextHolder;
import com.lorderen.trackbase.observer.BaseObserver;

public class PayObserver extends BaseObserver<PayResponse> {

    @Override
    public void onFailure(String msg) {
        PayTextHolder payErrorEvent = new PayTextHolder();
        payErrorEvent.text = msg;
        org.greenrobot.eventbus.EventBus.getDefault().post(payErrorEvent);
    }

    @Override
    public void onSuccess(BaseResp<PayResponse> response) {
        PayResponseHolder event = new PayResponseHolder();
        // The data is posted as received, with no check for null.
        event.payResponse = response.data;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public PayObserver(CheckoutRepository repository) {}
}
