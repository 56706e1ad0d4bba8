/*
 * Handles the unusable-coupon query started by CheckoutRepository.queryUnusableCoupons. On success
 * it posts the list as a CouponListState on the EventBus; on failure it shows a toast. When
 * DataConstant.useMockData is set, sample entries replace the server list, so the posted list may
 * not match the response.
 */
package com.lorderen.trackbase.checkout;

import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.bean.BaseResp;
import com.lorderen.app.payment.bean.response.CouponResponse;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.trackbase.payment.CouponListState;
import com.lorderen.trackbase.observer.BaseObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponObserver extends BaseObserver<List<CouponResponse>> {

    /**
     * Used only to show the failure toast.
     */
    public final BDPayBaseActivity activity;

    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onSuccess(BaseResp<List<CouponResponse>> response) {
        CouponListState unusebleCouponEvent = new CouponListState();
        unusebleCouponEvent.coupons = response.data;
        // With mock data, useMockDataEmpty posts null; otherwise the posted list holds only
        // non-usable samples.
        if (DataConstant.useMockData) {
            if (DataConstant.useMockDataEmpty) {
                unusebleCouponEvent.coupons = null;
            } else {
                ArrayList<CouponResponse> list = new ArrayList<>();
                CouponResponse couponResponse = new CouponResponse();
                couponResponse.setCanUse(false);
                couponResponse.setAmount(500L);
                couponResponse.setCouponName("5元惊喜红包");
                couponResponse.setDisableReason("限指定商家使用");
                couponResponse.setActiveTime(new Date().getTime());
                couponResponse.setExpiryTime(new Date().getTime());
                list.add(couponResponse);
                CouponResponse couponResponse2 = new CouponResponse();
                couponResponse2.setCanUse(false);
                couponResponse2.setAmount(500L);
                couponResponse2.setCouponName("5元惊喜红包");
                couponResponse2.setDisableReason("限指定商家使用");
                couponResponse2.setActiveTime(new Date().getTime());
                couponResponse2.setExpiryTime(new Date().getTime());
                // Only this flag adds the second sample, so the mock list has one entry without it
                // and two with it.
                if (DataConstant.useMockOnlyCannotUse) {
                    list.add(couponResponse2);
                }
                unusebleCouponEvent.coupons = list;
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(unusebleCouponEvent);
    }

    public CouponObserver(CheckoutRepository repository, BDPayBaseActivity activity) {
        super();
        this.activity = activity;
    }
}
