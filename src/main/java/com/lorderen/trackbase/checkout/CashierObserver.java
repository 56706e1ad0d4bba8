/*
 * Turns a cashier response into UI state and then starts the discount and coupon queries.
 * onSuccess sorts the pay channels, posts a CashierHolder on the EventBus and, unless the order
 * has already closed, passes the computed discount and coupon flags to
 * CheckoutRepository.getDiscounts. onFailure posts the error text as an OrderTextHolder.
 */
package com.lorderen.trackbase.checkout;

import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.bean.BaseResp;
import com.lorderen.app.payment.bean.request.CouponRequest;
import com.lorderen.app.payment.bean.request.DiscountRequest;
import com.lorderen.app.payment.bean.response.CashierResponse;
import com.lorderen.app.payment.bean.response.PayChannelsResponse;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.trackbase.payment.CashierHolder;
import com.lorderen.trackbase.payment.OrderTextHolder;
import com.lorderen.trackbase.observer.BaseObserver;

import java.util.ArrayList;

public class CashierObserver extends BaseObserver<CashierResponse> {

    /**
     * Handed on to the repository so the follow-up requests run against this screen.
     */
    public final BDPayBaseActivity activity;
    public final CheckoutRepository repository;

    public CashierObserver(CheckoutRepository repository, BDPayBaseActivity activity) {
        super();
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorMsg) {
        OrderTextHolder errorData = new OrderTextHolder();
        errorData.text = errorMsg;
        org.greenrobot.eventbus.EventBus.getDefault().post(errorData);
    }

    @Override
    public void onSuccess(BaseResp<CashierResponse> response) {
        CashierHolder cashierEvent = new CashierHolder();
        cashierEvent.cashier = response.data;
        // Computed before any changes are made. Equal times count as closed, so currentTime 1000
        // with orderCloseTime 1000 skips the follow-up queries.
        boolean orderClosed = cashierEvent.cashier.getCurrentTime() >= cashierEvent.cashier.getOrderCloseTime();
        ArrayList<PayChannelsResponse> payChannels = new ArrayList<>();
        // The flags start false and only a matching ACTIVITY or COUPON channel turns them on, so a
        // null channel list leaves both off.
        cashierEvent.cashier.setCanUseCoupon(false);
        cashierEvent.cashier.setCanUseDiscount(false);
        cashierEvent.cashier.setCanUseCouponCount(0);
        if (cashierEvent.cashier.getPayChannels() != null) {
            for (PayChannelsResponse payChannelsResponse : cashierEvent.cashier.getPayChannels()) {
                // Only THIRD_PAY channels go into the pays list; ACTIVITY and COUPON entries only
                // set flags, and other types are dropped. For example, THIRD_PAY/ALIPAY,
                // THIRD_PAY/X and COUPON give two pays, with ALIPAY usable, X not, and
                // canUseCoupon true.
                if (payChannelsResponse.getPayType().equals("THIRD_PAY")) {
                    payChannelsResponse.setViewType(2);
                    if (payChannelsResponse.getChannelCode().equals("ALIPAY")
                            || payChannelsResponse.getChannelCode().equals("WEIXIN")
                            || payChannelsResponse.getChannelCode().equals("UNION")
                            || payChannelsResponse.getChannelCode().equals("YEEPAY")
                            || payChannelsResponse.getChannelCode().equals("HuiFu")
                    ) {
                        payChannelsResponse.setCanUse(true);
                    } else {
                        payChannelsResponse.setCanUse(false);
                    }
                    payChannels.add(payChannelsResponse);
                } else if (payChannelsResponse.getPayType().equals("ACTIVITY")) {
                    cashierEvent.cashier.setCanUseDiscount(true);
                    // The mock flag overrides the server and keeps discounts off even when an
                    // ACTIVITY channel is present.
                    if (DataConstant.useMockNoDiscount) {
                        cashierEvent.cashier.setCanUseDiscount(false);
                    }
                } else if (payChannelsResponse.getPayType().equals("COUPON")) {
                    cashierEvent.cashier.setCanUseCoupon(true);
                    if (DataConstant.useMockNoDiscount) {
                        cashierEvent.cashier.setCanUseCoupon(false);
                    }
                }
            }
        }
        // Replaces the server's channel list with the filtered third-party channels before the
        // event is posted.
        cashierEvent.cashier.setPays(payChannels);
        // Posted before the follow-up requests, so subscribers receive the cashier data ahead of
        // any discount or coupon events.
        org.greenrobot.eventbus.EventBus.getDefault().post(cashierEvent);
        if (orderClosed) {
            return;
        }
        // Both requests carry the same order amount and id; getDiscounts sends each one only when
        // its flag is true.
        DiscountRequest discountRequest = new DiscountRequest();
        discountRequest.setOrderAmount(cashierEvent.cashier.getOrderAmount());
        discountRequest.setOrderId(cashierEvent.cashier.getOrderId());
        CouponRequest couponRequest = new CouponRequest();
        couponRequest.setCanUse(true);
        couponRequest.setOrderAmount(cashierEvent.cashier.getOrderAmount());
        couponRequest.setOrderId(cashierEvent.cashier.getOrderId());
        repository.getDiscounts(activity, cashierEvent.cashier.isCanUseDiscount(), cashierEvent.cashier.isCanUseCoupon(), discountRequest, couponRequest);
    }
}
