/*
 * Issues the checkout network calls and turns their results into EventBus events or PaymentManager
 * auth callbacks. Each call builds its URL from the configured server base plus a path chosen by
 * DataConstant.isOrderSignMode. In that mode the request also gets DataConstant.orderSign and the
 * path is "tradePlat/checkout/...", otherwise "tradePlat/v4/checkout/...". Calls chain into each
 * other: getDiscounts fans out to activities and then to usable and unusable coupons, and a token
 * request that is not auth-only continues into queryPayResult. State is shared through static
 * DataConstant fields (token, orderId, orderSign) and the single lazily created instance.
 */
package com.lorderen.trackbase.checkout;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorderen.app.payment.R;
import com.lorderen.app.payment.activity.BDCashierActivity;
import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.bean.BaseAuthResp;
import com.lorderen.app.payment.bean.BaseResp;
import com.lorderen.app.payment.bean.request.ArgeementResultRequest;
import com.lorderen.app.payment.bean.request.AuthRequest;
import com.lorderen.app.payment.bean.request.CouponRequest;
import com.lorderen.app.payment.bean.request.DiscountRequest;
import com.lorderen.app.payment.bean.request.PayResultRequest;
import com.lorderen.app.payment.bean.request.SignOrderRequest;
import com.lorderen.app.payment.bean.response.ArgeementResultResponse;
import com.lorderen.app.payment.bean.response.CouponResponse;
import com.lorderen.app.payment.bean.response.DiscountResponse;
import com.lorderen.app.payment.bean.response.PayResultResponse;
import com.lorderen.app.payment.bean.response.SignOrderResponse;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.open.AuthResultCallBack;
import com.lorderen.app.payment.open.AuthResultVO;
import com.lorderen.app.payment.open.Payment;
import com.lorderen.trackbase.payment.CouponListHolder;
import com.lorderen.trackbase.payment.OrderTextHolder;
import com.lorderen.trackbase.payment.PayPageState;
import com.lorderen.trackbase.payment.PayResultState;
import com.lorderen.trackbase.payment.PayTextHolder;
import com.lorderen.trackbase.payment.SignOrderHolder;
import com.lorderen.trackbase.observer.BaseAuthObserver;
import com.lorderen.trackbase.observer.BaseObserver;
import com.lorderen.trackbase.pay.PaymentManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckoutRepository {

    /**
     * Single shared repository, created on the first getInstance call.
     */
    public static CheckoutRepository instance;

    /**
     * Payment-side Retrofit service, created on first use; every call passes it a full URL rather
     * than a relative path.
     */
    public PaymentApi paymentService;

    /**
     * Same interface built from the auth Retrofit instance; only the token requests use it.
     */
    public PaymentApi authService;

    public static CheckoutRepository getInstance() {
        // Null is checked both outside and inside the lock, so the lock is taken only while the
        // instance is still missing.
        if (instance == null) {
            synchronized (CheckoutRepository.class) {
                if (instance == null) {
                    instance = new CheckoutRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 支付服务
     */
    public final synchronized PaymentApi getPaymentService() {
        // This method and getAuthService synchronize on the same object, so concurrent first calls
        // create the service once.
        if (paymentService == null) {
            paymentService = RetrofitManager.getInstance().paymentRetrofit.create(PaymentApi.class);
        }
        return paymentService;
    }

    public final String getPaymentBaseUrl() {
        String paymentServerUrl = Payment.getInstance().getPayConfig().getPaymentServerUrl();
        // Makes the base end with "/", so appending "tradePlat/v4/checkout/signOrder" to "base"
        // forms "base/tradePlat/v4/checkout/signOrder". A value that already ends in "/" is left
        // unchanged.
        if (!paymentServerUrl.endsWith("/")) {
            paymentServerUrl = paymentServerUrl + "/";
        }
        return paymentServerUrl;
    }

    /**
     * 签约结果查询
     */
    public void queryAgreementResult(BDPayBaseActivity activity, ArgeementResultRequest request, boolean isRepayment) {
        // Changes the caller's request: in order-sign mode the stored sign is written into it
        // before sending.
        if (DataConstant.isOrderSignMode) {
            request.setOrderSign(DataConstant.orderSign);
        }
        getPaymentService().queryAgreementResult((getPaymentBaseUrl() + (DataConstant.isOrderSignMode ? "tradePlat/checkout/queryAgreementResult" : "tradePlat/v4/checkout/queryAgreementResult")), request)
                .compose(RxHelper.<BaseResp<ArgeementResultResponse>>transformer(activity))
                .subscribe(new BaseObserver<ArgeementResultResponse>() {

                    @Override
                    public void onSuccess(BaseResp<ArgeementResultResponse> response) {
                        try {
                            // The page-state event carries the repayment flag, the sign status in
                            // its orderNo field, and the activity, so the subscriber can act on
                            // that screen.
                            PayPageState event = new PayPageState();
                            event.enabled = isRepayment;
                            event.orderNo = response.data.getSignStatus();
                            event.activity = activity;
                            org.greenrobot.eventbus.EventBus.getDefault().post(event);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed query shows the message and closes the activity.
                        activity.showToast(msg);
                        activity.finish();
                    }
                });
    }

    /**
     * 授权服务
     */
    public final synchronized PaymentApi getAuthService() {
        if (authService == null) {
            authService = RetrofitManager.getInstance().authRetrofit.create(PaymentApi.class);
        }
        return authService;
    }

    public final String getAuthBaseUrl() {
        String authServerUrl = Payment.getInstance().getPayConfig().getAuthServerUrl();
        // Same trailing-slash handling as getPaymentBaseUrl, applied to the auth server URL.
        if (!authServerUrl.endsWith("/")) {
            authServerUrl = authServerUrl + "/";
        }
        return authServerUrl;
    }

    /**
     * 授权码授权
     */
    public void authorize(BDPayBaseActivity activity, String authCode, AuthResultCallBack authResultCallBack) {
        // The callback is stored on PaymentManager before the request starts, so onAuthSuccess and
        // onAuthFailure can reach it through notifyAuthOnlyResult and notifyAuthResult. isAuthOnly
        // is true here, so a token is returned to the caller rather than used to query a pay
        // result.
        PaymentManager.getInstance().authCallback = authResultCallBack;
        AuthRequest authRequest = new AuthRequest();
        authRequest.setAuthCode(authCode);
        authRequest.setPlatCode(Payment.getInstance().getPayConfig().getPlatCode());
        requestAuthToken(activity, authRequest, true);
    }

    /**
     * 获取授权令牌
     */
    public void requestAuthToken(BDPayBaseActivity activity, AuthRequest authRequest, boolean isAuthOnly) {
        // An empty or null configured path selects the default getToken endpoint; any other value
        // is appended to the auth base and sent through refreshAuthorization.
        String authPath = Payment.getInstance().getPayConfig().getAuthPath();
        if (TextUtils.isEmpty(authPath)) {
            final String authUrl = getAuthBaseUrl() + "authorize-center/auth/getToken";
            // On the default endpoint the response data is the token itself.
            getAuthService().authorize(authUrl, authRequest)
                    .compose(new SchedulerTransformer<BaseAuthResp<String>>())
                    .subscribe(new BaseAuthObserver<String>() {
                        @Override
                        public void onSuccess(BaseAuthResp<String> response) {
                            onAuthSuccess(activity, isAuthOnly, response.data);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            onAuthFailure(isAuthOnly, errorMsg);
                        }
                    });
        } else {
            final String authUrl = getAuthBaseUrl() + authPath;
            // The custom endpoint is called without a platform code.
            authRequest.setPlatCode(null);
            getAuthService().refreshAuthorization(authUrl, authRequest)
                    .compose(new SchedulerTransformer<BaseAuthResp<String>>())
                    .subscribe(new BaseAuthObserver<String>() {
                        @Override
                        public void onSuccess(BaseAuthResp<String> response) {
                            // Here the data is a JSON string and only its accessToken field is
                            // used, so {"accessToken":"abc"} yields "abc".
                            String accessToken = JSON.parseObject(response.data).getString("accessToken");
                            onAuthSuccess(activity, isAuthOnly, accessToken);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            onAuthFailure(isAuthOnly, errorMsg);
                        }
                    });
        }
    }

    /**
     * Builds the success result with code 9999 and a localized message. Both branches store the
     * token in DataConstant.token first. Auth-only callers then receive it through both
     * PaymentManager notifications; other callers go on to query the pay result for
     * DataConstant.orderId.
     */
    private void onAuthSuccess(BDPayBaseActivity activity, boolean isAuthOnly, String accessToken) {
        AuthResultVO authResultVO = new AuthResultVO();
        authResultVO.setCode(9999);
        authResultVO.setMsg(Payment.getInstance().getContext().getString(R.string.get_auth_success));
        if (isAuthOnly) {
            DataConstant.token = accessToken;
            authResultVO.setData(accessToken);
            PaymentManager.getInstance().notifyAuthOnlyResult(authResultVO);
            PaymentManager.getInstance().notifyAuthResult(authResultVO);
        } else {
            DataConstant.token = accessToken;
            PayResultRequest payResultRequest = new PayResultRequest();
            payResultRequest.setOrderId(DataConstant.orderId);
            queryPayResult(activity, payResultRequest);
        }
    }

    /**
     * Builds the failure result with code 2000 and the server message. Auth-only callers receive
     * it through both notifications; other callers get an OrderTextHolder with the fixed
     * error_token string instead of the server message.
     */
    private void onAuthFailure(boolean isAuthOnly, String errorMsg) {
        AuthResultVO authResultVO = new AuthResultVO();
        authResultVO.setCode(2000);
        authResultVO.setMsg(errorMsg);
        if (isAuthOnly) {
            PaymentManager.getInstance().notifyAuthOnlyResult(authResultVO);
            PaymentManager.getInstance().notifyAuthResult(authResultVO);
        } else {
            OrderTextHolder errorData = new OrderTextHolder();
            errorData.text = Payment.getInstance().getContext().getString(R.string.error_token);
            org.greenrobot.eventbus.EventBus.getDefault().post(errorData);
        }
    }

    /**
     * 优惠券列表查询
     */
    public void queryCoupons(BDPayBaseActivity activity, CouponRequest couponRequest) {
        // Also changes the caller's request, and forces canUse true so this first query asks for
        // usable coupons.
        if (DataConstant.isOrderSignMode) {
            couponRequest.setOrderSign(DataConstant.orderSign);
        }
        couponRequest.setCanUse(true);
        getPaymentService().queryCoupons((getPaymentBaseUrl() + (DataConstant.isOrderSignMode ? "tradePlat/checkout/queryCoupons" : "tradePlat/v4/checkout/queryCoupons")), couponRequest)
                .compose(RxHelper.<BaseResp<List<CouponResponse>>>transformer(activity))
                .subscribe(new BaseObserver<List<CouponResponse>>() {
                    @Override
                    public void onSuccess(BaseResp<List<CouponResponse>> response) {
                        CouponListHolder usebleCouponEvent = new CouponListHolder();
                        usebleCouponEvent.coupons = response.data;
                        // With mock data on, useMockDataEmpty gives null. Otherwise three sample
                        // coupons (amounts 500, 999 and 20000) replace the server list, and
                        // useMockOnlyCannotUse then sets it back to null.
                        if (DataConstant.useMockData) {
                            if (DataConstant.useMockDataEmpty) {
                                usebleCouponEvent.coupons = null;
                            } else {
                                ArrayList<CouponResponse> list = new ArrayList<>();
                                CouponResponse couponResponse = new CouponResponse();
                                couponResponse.setCanUse(true);
                                couponResponse.setAmount(500L);
                                couponResponse.setCouponName("5元惊喜红包");
                                couponResponse.setDisableReason("示例商户");
                                couponResponse.setActiveTime(new Date().getTime());
                                couponResponse.setExpiryTime(new Date().getTime());
                                list.add(couponResponse);
                                CouponResponse couponResponse2 = new CouponResponse();
                                couponResponse2.setCanUse(true);
                                couponResponse2.setAmount(999L);
                                couponResponse2.setCouponName("9.99元惊喜红包");
                                couponResponse2.setDisableReason("示例商户");
                                couponResponse2.setActiveTime(new Date().getTime());
                                couponResponse2.setExpiryTime(new Date().getTime());
                                list.add(couponResponse2);
                                CouponResponse couponResponse3 = new CouponResponse();
                                couponResponse3.setCanUse(true);
                                couponResponse3.setAmount(20000L);
                                couponResponse3.setCouponName("200元惊喜红包");
                                couponResponse3.setDisableReason("示例商户");
                                couponResponse3.setActiveTime(new Date().getTime());
                                couponResponse3.setExpiryTime(new Date().getTime());
                                list.add(couponResponse3);
                                usebleCouponEvent.coupons = list;
                                if (DataConstant.useMockOnlyCannotUse) {
                                    usebleCouponEvent.coupons = null;
                                }
                            }
                        }
                        // The usable list is posted first, then the unusable query runs with the
                        // same request object. A failure only shows a toast, and the unusable
                        // query is never sent.
                        org.greenrobot.eventbus.EventBus.getDefault().post(usebleCouponEvent);
                        CheckoutRepository.getInstance().queryUnusableCoupons(activity, couponRequest);
                    }

                    @Override
                    public void onFailure(String msg) {
                        activity.showToast(msg);
                    }
                });
    }

    /**
     * 查询不可用优惠券
     */
    private void queryUnusableCoupons(BDPayBaseActivity activity, CouponRequest couponRequest) {
        if (DataConstant.isOrderSignMode) {
            couponRequest.setOrderSign(DataConstant.orderSign);
        }
        // The request object is shared with queryCoupons, so this flag change also affects the
        // object that caller passed in.
        couponRequest.setCanUse(false);
        getPaymentService().queryCoupons((getPaymentBaseUrl() + (DataConstant.isOrderSignMode ? "tradePlat/checkout/queryCoupons" : "tradePlat/v4/checkout/queryCoupons")), couponRequest)
                .compose(RxHelper.<BaseResp<List<CouponResponse>>>transformer(activity))
                .subscribe(new CouponObserver(CheckoutRepository.this, activity));
    }

    /**
     * 查询优惠活动及优惠券
     */
    void getDiscounts(BDPayBaseActivity activity, boolean canUseDiscount, boolean canUseCoupon, DiscountRequest discountRequest, CouponRequest couponRequest) {
        // Package-private, and called by CashierObserver. The two branches are independent: with
        // both flags true, both requests are issued and each posts its own event; with both false,
        // nothing is sent.
        if (canUseDiscount) {
            if (DataConstant.isOrderSignMode) {
                discountRequest.setOrderSign(DataConstant.orderSign);
            }
            getPaymentService().queryActivities((getPaymentBaseUrl() + (DataConstant.isOrderSignMode ? "tradePlat/checkout/queryActivities" : "tradePlat/v4/checkout/queryActivities")), discountRequest)
                    .compose(RxHelper.<BaseResp<List<DiscountResponse>>>transformer(activity))
                    .subscribe(new DiscountObserver(CheckoutRepository.this, activity));
        }
        if (canUseCoupon) {
            queryCoupons(activity, couponRequest);
        }
    }

    /**
     * 支付结果查询
     */
    public void queryPayResult(BDPayBaseActivity activity, PayResultRequest payResultRequest) {
        // Also called from onAuthSuccess once a token has been stored for a request that is not
        // auth-only.
        if (DataConstant.isOrderSignMode) {
            payResultRequest.setOrderSign(DataConstant.orderSign);
        }
        getPaymentService().queryPayResult((getPaymentBaseUrl() + (DataConstant.isOrderSignMode ? "tradePlat/checkout/queryPayResult" : "tradePlat/v4/checkout/queryPayResult")), payResultRequest)
                .compose(RxHelper.<BaseResp<PayResultResponse>>transformer(activity))
                .subscribe(new BaseObserver<PayResultResponse>() {
                    @Override
                    public void onSuccess(BaseResp<PayResultResponse> baseResponse) {
                        PayResultState event = new PayResultState();
                        event.payResult = baseResponse.data;
                        // The activity goes along so the subscriber knows which screen issued the
                        // query.
                        event.activity = activity;
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On the cashier screen a failure appears as the fixed error_token text
                        // through an OrderTextHolder event; on any other screen the server message
                        // is shown as a toast.
                        if (activity instanceof BDCashierActivity) {
                            OrderTextHolder errorData = new OrderTextHolder();
                            errorData.text = Payment.getInstance().getContext().getString(R.string.error_token);
                            org.greenrobot.eventbus.EventBus.getDefault().post(errorData);
                        } else {
                            activity.showToast(msg);
                        }
                    }
                });
    }

    /**
     * 订单签约
     */
    public void signOrder(BDPayBaseActivity activity, SignOrderRequest request, final String sourceData) {
        // As with the other calls, the caller's request receives the order sign in order-sign
        // mode; sourceData ends up in the event's channelCode field.
        if (DataConstant.isOrderSignMode) {
            request.setOrderSign(DataConstant.orderSign);
        }
        // Success and failure are both reported as events; sourceData is passed through unchanged
        // to the SignOrderHolder.
        getPaymentService().signOrder((getPaymentBaseUrl() + (DataConstant.isOrderSignMode ? "tradePlat/checkout/signOrder" : "tradePlat/v4/checkout/signOrder")), request)
                .compose(RxHelper.<BaseResp<SignOrderResponse>>transformer(activity))
                .subscribe(new BaseObserver<SignOrderResponse>() {
                    @Override
                    public void onSuccess(BaseResp<SignOrderResponse> response) {
                        SignOrderHolder signOrderEvent = new SignOrderHolder();
                        signOrderEvent.signOrder = response.data;
                        signOrderEvent.channelCode = sourceData;
                        org.greenrobot.eventbus.EventBus.getDefault().post(signOrderEvent);
                    }

                    @Override
                    public void onFailure(String msg) {
                        PayTextHolder payErrorEvent = new PayTextHolder();
                        payErrorEvent.text = msg;
                        org.greenrobot.eventbus.EventBus.getDefault().post(payErrorEvent);
                    }
                });
    }
}
