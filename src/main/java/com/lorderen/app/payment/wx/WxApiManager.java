/*
 * Lazily creates one WxApiManager around the first Context passed in and registers the WeChat SDK
 * API with the app id from the payment configuration. When the app id is empty, it makes the
 * cashier pay button clickable again and reports a PARAM_ERROR result through PaymentManager
 * instead of registering. wxApi stays null until registerWxApi succeeds.
 */
package com.lorderen.app.payment.wx;

import android.content.Context;
import android.text.TextUtils;

import com.lorderen.app.payment.activity.BDCashierActivity;
import com.lorderen.app.payment.constant.CommonConstant;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.app.payment.open.Payment;
import com.lorderen.trackbase.util.TrackLogger;
import com.lorderen.trackbase.pay.PaymentManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiManager {
    public static WxApiManager instance;
    public Context context;
    public IWXAPI wxApi;
    public boolean registered;

    public WxApiManager(Context context) {
        this.context = context;
    }

    /**
     * The Context of later calls is ignored once the instance exists, and both the method and the
     * inner block lock on WxApiManager.class.
     */
    public static synchronized WxApiManager getInstance(Context context) {
        WxApiManager wxApiManager;
        synchronized (WxApiManager.class) {
            if (instance == null) {
                instance = new WxApiManager(context);
            }
            wxApiManager = instance;
        }
        return wxApiManager;
    }

    public void registerWxApi() {

        String appId = Payment.getInstance().getPayConfig().getWxAppId();
        if (TextUtils.isEmpty(appId)) {
            if (BDCashierActivity.instance != null) {
                // Only when a cashier activity exists is its pay button made clickable again, so
                // the user can press it after this failure.
                BDCashierActivity.instance.btnPay.setClickable(true);
            }

            PayResultVO resultVO = new PayResultVO();
            resultVO.setCode(CommonConstant.PARAM_ERROR);
            resultVO.setMsg("wxappId is null");
            PaymentManager.getInstance().notifyPayResult(resultVO);
            return;
        }
        // The app id is copied into DataConstant.wxAppId before the API object is created and
        // registered.
        DataConstant.wxAppId = appId;
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp(appId);
        TrackLogger.log("wxAppId: " + appId);
    }
}
