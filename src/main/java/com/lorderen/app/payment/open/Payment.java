/*
 * Single entry point that apps call to open the cashier screen, launch direct payments, request
 * sign-up data and fetch auth tokens. It keeps the Application and the current PayConfig; init
 * must run before setPayConfig, because the first init replaces the config with a blank one. Each
 * payment or auth call first stores its callback in the shared PaymentManager, so a later call
 * replaces an earlier call's listener, and validation failures are reported through that same
 * callback. openPayActivity hands order data to the cashier screen through static DataConstant
 * fields rather than Intent extras.
 */
package com.lorderen.app.payment.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorderen.app.payment.activity.BDCashierActivity;
import com.lorderen.app.payment.bean.request.AuthRequest;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.sign.AliPaySign;
import com.lorderen.app.payment.sign.PaySignCallBack;
import com.lorderen.app.payment.sign.WeixinPaySign;
import com.lorderen.trackbase.checkout.CheckoutRepository;
import com.lorderen.trackbase.util.TrackLogger;
import com.lorderen.trackbase.pay.PaymentManager;

public class Payment {

    private static Payment instance;

    /**
     * Synchronized lazy creation so concurrent first calls share one instance.
     */
    public static synchronized Payment getInstance() {
        if (null == instance) {
            instance = new Payment();
        }
        return instance;
    }

    private Application mApplication;

    private PayConfig mPayConfig;

    /**
     * 初始化SDK
     *
     * @param pApplication
     */
    public void init(Application pApplication) {
        // Only the first call has effect; later calls, even with another Application, are ignored
        // and do not reset the config.
        if(mApplication == null){
            mApplication = pApplication;
            // This blank config has null authPath and platCode, so openPayActivity and getAuth
            // reject every request until setPayConfig supplies a built config.
            mPayConfig = new PayConfig();
            TrackLogger.log("Success init paymentsdk sdk version 1.5.1 code 18");
        }
    }

    /**
     * 打开收银台界面 回调方式接收返回数据
     *
     * @param pActivity
     * @param pParamVO
     */
    public void openPayActivity(Context pActivity, ParamVO pParamVO, PayResultCallBack payResultCallBack) {
        // Set before validation so the failures below reach this caller's callback.
        PaymentManager.getInstance().payResultCallback = payResultCallBack;
        if (null == pParamVO || TextUtils.isEmpty(pParamVO.getOrderId())) {
            PayResultVO payResultVO = new PayResultVO();
            payResultVO.setCode(3001);
            payResultVO.setMsg("params is missing");
            TrackLogger.log("openPayActivity params is missing");
            PaymentManager.getInstance().notifyPayResult(payResultVO);
            return;
        }

        // mPayConfig must be non-null here, so init or setPayConfig must have run. Example:
        // authPath empty and platCode set passes; both empty gives code 3001.
        if (TextUtils.isEmpty(mPayConfig.getAuthPath()) && TextUtils.isEmpty(mPayConfig.getPlatCode())) {
            PayResultVO resultVO = new PayResultVO();
            resultVO.setCode(3001);
            resultVO.setMsg("openPayActivity platCode is null");
            PaymentManager.getInstance().notifyPayResult(resultVO);
            return;
        }

        // These static fields are overwritten on each call; merchantName is reset to empty rather
        // than kept from a previous order.
        DataConstant.orderId = pParamVO.getOrderId();
        DataConstant.authCode = pParamVO.getAuthCode();
        DataConstant.templateCode = pParamVO.getTemplateCode();
        DataConstant.merchantName = "";
        DataConstant.wxMiniProgramAppid = pParamVO.getWxMiniProgramAppid();
        DataConstant.wxMiniProgramPath = pParamVO.getWxMiniProgramPath();
        DataConstant.aliMiniProgramAppid = pParamVO.getAliMiniProgramAppid();
        DataConstant.aliMiniProgramPath = pParamVO.getAliMiniProgramPath();

        TrackLogger.log("orderId = " + DataConstant.orderId);
        startPayActivity(pActivity);
    }


    /**
     * 获取微信与支付宝支付签约信息
     * @param context                   上下文
     * @param paramVO                    参数相关信息
     * @param type     参数 ALIPAY 代表支付宝，WEIXIN 代表微信
     * @param paySignCallBack     回调对象
     */
    public void signByParams(Context context, SignParamVO paramVO, String type, PaySignCallBack paySignCallBack) {
        // Invalid input returns silently without calling paySignCallBack, so the caller gets no
        // notice of the failure.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        if (paramVO == null || paySignCallBack == null ||
                TextUtils.isEmpty(paramVO.getAuthCode()) ||
                TextUtils.isEmpty(paramVO.getFlowId()) ||
                TextUtils.isEmpty(paramVO.getSignInfo())) {
            return;
        }

        // Matched ignoring case, so "alipay" works too; any type other than the two handled here
        // does nothing.
        if (type.equalsIgnoreCase("ALIPAY")) {
            AliPaySign.getInstance().startAliPaySign(context, paramVO, paySignCallBack);
        }

        if (type.equalsIgnoreCase("WEIXIN")) {
            WeixinPaySign.getInstance().startWeixinPaySign(context, paramVO, paySignCallBack);
        }

    }

    /**
     * 单一的支付宝支付。
     * @param activity
     * @param prePayCode
     * @param callBack 回调对象
     */
    public void startAliPay(Activity activity, String prePayCode, PayResultCallBack callBack) {
        // Stored before launching, replacing any earlier payment listener; prePayCode is passed on
        // unchecked.
        PaymentManager.getInstance().payResultCallback = callBack;
        PaymentManager.getInstance().launchAlipayDirect(activity, prePayCode, true);

    }

    /**
     * 单一的微信支付。
     * @param context
     * @param prePayCode
     * @param callBack 回调对象
     */
    public void startWxPay(Context context, String prePayCode, PayResultCallBack callBack) {
        PaymentManager.getInstance().payResultCallback = callBack;
        PaymentManager.getInstance().launchWeChatPay(context, prePayCode,true);
    }

    public void getAuth(String pAuthCode, AuthResultCallBack authResultCallBack) {
        // Uses a separate slot from payResultCallback, so an auth call does not replace a pending
        // payment listener.
        PaymentManager.getInstance().authOnlyCallback = authResultCallBack;

        if (TextUtils.isEmpty(pAuthCode)) {
            AuthResultVO payResultVO = new AuthResultVO();
            payResultVO.setCode(2000);
            payResultVO.setMsg("authCode is null");
            PaymentManager.getInstance().notifyAuthOnlyResult(payResultVO);
            return;
        }


        if (TextUtils.isEmpty(mPayConfig.getAuthPath()) && TextUtils.isEmpty(mPayConfig.getPlatCode())) {
            AuthResultVO payResultVO = new AuthResultVO();
            payResultVO.setCode(2000);
            payResultVO.setMsg("platCode is null");
            PaymentManager.getInstance().notifyAuthOnlyResult(payResultVO);
            return;
        }

        AuthRequest authRequest = new AuthRequest();
        authRequest.setAuthCode(pAuthCode);
        authRequest.setPlatCode(mPayConfig.getPlatCode());
        // Input errors above use code 2000; this request's outcome is not returned by this method.
        CheckoutRepository.getInstance().requestAuthToken(null, authRequest, true);
    }

    private void startPayActivity(Context pActivity) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so pActivity should be an Activity context.
        Intent intent = new Intent(pActivity, BDCashierActivity.class);
        pActivity.startActivity(intent);
    }

    /**
     * Null until init runs.
     */
    public Context getContext() {
        return mApplication;
    }

    public PayConfig getPayConfig() {
        return mPayConfig;
    }


    public void setPayConfig(PayConfig payConfig) {
        this.mPayConfig = payConfig;
    }

}
