/*
 * Posts the data from a successful pay-result query as a PayResultHolder on the EventBus. A failed
 * query posts nothing, so subscribers receive no event.
 */
package com.lorderen.trackbase.checkout;

import com.lorderen.app.payment.bean.BaseResp;
import com.lorderen.app.payment.bean.response.PayResultResponse;
import com.lorderen.trackbase.payment.PayResultHolder;
import com.lorderen.trackbase.observer.BaseObserver;

public class PayResultObserver extends BaseObserver<PayResultResponse> {
    @Override
    public void onFailure(String msg) {
        // 查询失败时不做处理
    }

    @Override
    public void onSuccess(BaseResp<PayResultResponse> response) {
        PayResultHolder event = new PayResultHolder();
        event.payResult = response.data;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public PayResultObserver(CheckoutRepository repository) {}
}
