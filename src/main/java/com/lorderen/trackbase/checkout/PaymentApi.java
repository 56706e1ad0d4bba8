/*
 * Retrofit interface for the checkout backend. Each method POSTs its request object as the body to
 * a full URL given by the caller, and returns an RxJava Observable of the response wrapper. @Url
 * overrides the placeholder base URL. Whether the token header is added depends only on which
 * RetrofitManager instance created the proxy.
 */
package com.lorderen.trackbase.checkout;

import com.lorderen.app.payment.bean.BaseAuthResp;
import com.lorderen.app.payment.bean.BaseResp;
import com.lorderen.app.payment.bean.request.ArgeementResultRequest;
import com.lorderen.app.payment.bean.request.AuthRequest;
import com.lorderen.app.payment.bean.request.CashierRequest;
import com.lorderen.app.payment.bean.request.CouponRequest;
import com.lorderen.app.payment.bean.request.DiscountRequest;
import com.lorderen.app.payment.bean.request.PayRequest;
import com.lorderen.app.payment.bean.request.PayResultRequest;
import com.lorderen.app.payment.bean.request.SignOrderRequest;
import com.lorderen.app.payment.bean.response.ArgeementResultResponse;
import com.lorderen.app.payment.bean.response.CashierResponse;
import com.lorderen.app.payment.bean.response.CouponResponse;
import com.lorderen.app.payment.bean.response.DiscountResponse;
import com.lorderen.app.payment.bean.response.PayResponse;
import com.lorderen.app.payment.bean.response.PayResultResponse;
import com.lorderen.app.payment.bean.response.SignOrderResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 收银台接口：每个请求的完整地址由调用方拼好（支付服务或授权服务的根地址 + 路径）。
 */
public interface PaymentApi {

    /**
     * These Observables are cold: nothing is sent until subscribe, and each new subscription sends
     * the request again.
     */
    @POST
    Observable<BaseAuthResp<String>> authorize(@Url String url, @Body AuthRequest request);

    /**
     * Uses the same request and response types as authorize; only the URL the caller passes
     * differs.
     */
    @POST
    Observable<BaseAuthResp<String>> refreshAuthorization(@Url String url, @Body AuthRequest request);

    @POST
    Observable<BaseResp<CashierResponse>> prepareCheckout(@Url String url, @Body CashierRequest request);

    /**
     * Coupons and activities come back as lists inside BaseResp, while signOrder and orderToPay
     * return single objects.
     */
    @POST
    Observable<BaseResp<List<CouponResponse>>> queryCoupons(@Url String url, @Body CouponRequest request);

    @POST
    Observable<BaseResp<List<DiscountResponse>>> queryActivities(@Url String url, @Body DiscountRequest request);

    @POST
    Observable<BaseResp<SignOrderResponse>> signOrder(@Url String url, @Body SignOrderRequest request);

    @POST
    Observable<BaseResp<PayResponse>> orderToPay(@Url String url, @Body PayRequest request);

    @POST
    Observable<BaseResp<PayResultResponse>> queryPayResult(@Url String url, @Body PayResultRequest request);

    @POST
    Observable<BaseResp<ArgeementResultResponse>> queryAgreementResult(@Url String url, @Body ArgeementResultRequest request);
}
