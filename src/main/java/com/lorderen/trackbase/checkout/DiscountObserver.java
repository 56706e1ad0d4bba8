/*
 * Handles the activities query issued by CheckoutRepository.getDiscounts and posts the discount
 * list as a DiscountListHolder on the EventBus. Under DataConstant.useMockData the server list is
 * replaced by null or by two samples. A failure only shows a toast.
 */
package com.lorderen.trackbase.checkout;

import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.bean.BaseResp;
import com.lorderen.app.payment.bean.response.DiscountResponse;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.trackbase.payment.DiscountListHolder;
import com.lorderen.trackbase.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class DiscountObserver extends BaseObserver<List<DiscountResponse>> {

    public final BDPayBaseActivity activity;

    @Override
    public void onFailure(String msg) {
        // With a null activity the toast is skipped, so the failure produces nothing visible.
        if(activity != null) {
            activity.showToast(msg);
        }
    }

    @Override
    public void onSuccess(BaseResp<List<DiscountResponse>> response) {
        DiscountListHolder disounsEvent = new DiscountListHolder();
        disounsEvent.discounts = response.data;
        // useMockDataEmpty posts null; otherwise two samples with amounts 1000 and 500 replace
        // whatever the server returned.
        if (DataConstant.useMockData) {
            if (DataConstant.useMockDataEmpty) {
                disounsEvent.discounts = null;
            } else {
                ArrayList<DiscountResponse> list = new ArrayList<>();
                DiscountResponse discountResponse = new DiscountResponse();
                discountResponse.setActivityName("满50元减10元");
                discountResponse.setActivityId("123");
                discountResponse.setAmount(1000L);
                list.add(discountResponse);
                DiscountResponse discountResponse2 = new DiscountResponse();
                discountResponse2.setActivityName("满50元减5元");
                discountResponse2.setActivityId("123");
                discountResponse2.setAmount(500L);
                list.add(discountResponse2);
                disounsEvent.discounts = list;
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(disounsEvent);
    }

    public DiscountObserver(CheckoutRepository repository, BDPayBaseActivity activity) {
        super();
        this.activity = activity;
    }
}
