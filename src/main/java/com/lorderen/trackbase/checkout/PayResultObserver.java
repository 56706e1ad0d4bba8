package com.lorderen.trackbase.checkout;

import com.lorderen.app.payment.bean.BaseResp;
import com.lorderen.app.payment.bean.response.PayResultResponse;
import com.lorderen.trackbase.event.PaymentResultEvent;
import com.lorderen.trackbase.observer.BaseObserver;

public class PayResultObserver extends BaseObserver<PayResultResponse> {
    /**
     * Failures are ignored; only successful results produce an event.
     */
    @Override
    public void onFailure(String msg) {
        // 查询失败时不做处理
    }

    @Override
    public void onSuccess(BaseResp<PayResultResponse> response) {
        PaymentResultEvent event = new PaymentResultEvent();
        event.payResultResponse = response.data;
        com.lorderen.trackbase.av.c.f().q(event);
    }

    /**
     * The repository argument is not kept.
     */
    public PayResultObserver(CheckoutRepository repository) {}
}
