package com.lorderen.trackbase.checkout;

import com.lorderen.app.payment.bean.BaseResp;
import com.lorderen.app.payment.bean.response.PayResponse;
import com.lorderen.trackbase.event.PayErrorEvent;
import com.lorderen.trackbase.event.PayEvent;
import com.lorderen.trackbase.observer.BaseObserver;

public class PayObserver extends BaseObserver<PayResponse> {

    /**
     * Failure and success are posted as separate event types for subscribers to handle.
     */
    @Override
    public void onFailure(String msg) {
        PayErrorEvent payErrorEvent = new PayErrorEvent();
        payErrorEvent.errorMsg = msg;
        com.lorderen.trackbase.av.c.f().q(payErrorEvent);
    }

    @Override
    public void onSuccess(BaseResp<PayResponse> response) {
        PayEvent event = new PayEvent();
        event.payResponse = response.data;
        com.lorderen.trackbase.av.c.f().q(event);
    }

    /**
     * The repository argument is not kept.
     */
    public PayObserver(CheckoutRepository repository) {}
}
