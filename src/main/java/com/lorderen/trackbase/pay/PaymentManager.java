/*
 * Starts payments through WeChat (mini program or app pay), Alipay (mini program through a URI
 * scheme, or a direct task on a background thread), UnionPay and a CCB variant of WeChat pay, and
 * passes results back through callbacks. One lazily created instance holds three public callback
 * fields, and each notify method rewrites the result code and message before invoking its
 * callback, doing nothing when that callback is null. Several paths re-enable the cashier pay
 * button through the static BDCashierActivity.instance. Static flags (AlipayState.isDirect,
 * DataConstant.isCCBWXPay, UnionPayConfig.serverMode) are written here and keep their values
 * across calls.
 */
package com.lorderen.trackbase.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.payment.activity.BDCashierActivity;
import com.lorderen.app.payment.activity.BDMiddleActivity;
import com.lorderen.app.payment.activity.BDPayResultActivity;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.open.AuthResultCallBack;
import com.lorderen.app.payment.open.AuthResultVO;
import com.lorderen.app.payment.open.PayResultCallBack;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.app.payment.open.Payment;
import com.lorderen.app.payment.wx.WxApiManager;
import com.lorderen.trackbase.alipay.AlipayDirectTask;
import com.lorderen.trackbase.alipay.AlipayState;
import com.lorderen.trackbase.ccb.CcbPayHelper;
import com.lorderen.trackbase.checkout.UnionPayConfig;
import com.lorderen.trackbase.util.TrackLogger;
import com.lorderen.trackbase.unionpay.UnionPayLauncher;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.net.URLEncoder;

/**
 * 支付
 */
public class PaymentManager {

    /**
     * Created by the first getInstance call; the notify calls inside this class go through
     * getInstance, so callbacks set on this object are the ones invoked.
     */
    public static PaymentManager sInstance;

    /**
     * Receives results from notifyPayResult; when null, results are logged and dropped.
     */
    public PayResultCallBack payResultCallback;

    /**
     * Invoked only by notifyAuthOnlyResult.
     */
    public AuthResultCallBack authOnlyCallback;

    /**
     * Invoked only by notifyAuthResult, which, unlike the auth-only path, logs nothing.
     */
    public AuthResultCallBack authCallback;

    /**
     * Synchronized so two threads making the first call cannot create two instances.
     */
    public static synchronized PaymentManager getInstance() {
        if (sInstance == null) {
            sInstance = new PaymentManager();
        }
        return sInstance;
    }

    /**
     * 唤起微信小程序支付
     * @param data  拼接在小程序页面路径后的参数
     */
    public void launchWeChatMiniProgram(Activity activity, String data) {
        // 唤起微信
        WxApiManager wxApiManager = WxApiManager.getInstance(activity);
        // The null check comes after registration; if wxApi is still null, the request is skipped
        // but the pay button below is still re-enabled.
        wxApiManager.registerWxApi();
        if (wxApiManager.wxApi != null) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = DataConstant.wxMiniProgramAppid; // 填小程序原始id
            // Data is appended verbatim, not URL-encoded as on the Alipay path, e.g. data
            // "a=1&b=2" gives path + "?a=1&b=2".
            req.path = DataConstant.wxMiniProgramPath + "?" + data;  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // Uses the same environment value that launchUnionPay maps to a server mode.
            req.miniprogramType = Payment.getInstance().getPayConfig().getEnvironment();
            TrackLogger.debug("微信小程序支付--> appId:" + req.userName + "---->path:" + req.path + "---->type:" + req.miniprogramType);
            wxApiManager.wxApi.sendReq(req);
        }
        // The button is re-enabled as soon as the request is sent, before any result arrives.
        if (BDCashierActivity.instance != null) {
            BDCashierActivity.instance.btnPay.setClickable(true);
        }
    }

    /**
     * 唤起支付宝小程序支付
     * @param prepayInfo 小程序参数，编码后拼接在页面路径后
     */
    public void launchAlipayMiniProgram(Activity activity, String prepayInfo) {
        boolean isDefault = AlipayState.isDirect;
        String appId = DataConstant.aliMiniProgramAppid;   //小程序原始 iD
        String page = DataConstant.aliMiniProgramPath;   //小程序页面路径
        // 小程序传入的参数
        String scheme = "alipays://platformapi/startapp?" + "appId=" + appId + "&page=" + page + "?";

        boolean canPay = false;
        Uri uri = null;
        final PackageManager pm = activity.getPackageManager();
        // 检查是否安装了支付宝
        Intent launchIntent = pm.getLaunchIntentForPackage("com.eg.android.AlipayGphone");
        if (launchIntent != null) {
            canPay = true;
        }

        if (canPay) {   // 调用支付宝支付
            try {
                // Encoding keeps prepayInfo as one value inside the outer URI, e.g. "a=1&b=2"
                // becomes "a%3D1%26b%3D2".
                String param = URLEncoder.encode(prepayInfo, "UTF-8");
                scheme = scheme + param;
                TrackLogger.debug("支付宝小程序支付--> scheme:" + scheme + "---->query:" + prepayInfo);

                uri = Uri.parse(scheme);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 直连支付宝支付
    public final void launchAlipayDirect(Activity activity, String orderInfo, boolean isDefault) {
        // Null or empty orderInfo re-enables the button and returns without a callback.
        if (TextUtils.isEmpty(orderInfo)) {
            if (BDCashierActivity.instance != null) {
                BDCashierActivity.instance.btnPay.setClickable(true);
            }
            return;
        }

        // Stored in a static flag that launchAlipayMiniProgram also reads; it stays until the next
        // direct launch.
        AlipayState.isDirect = isDefault;

        // With no activity this only logs; the button stays disabled and no result is reported.
        if (activity == null) {
            TrackLogger.info("拉起支付宝 ------- activity is null");
        } else {
            TrackLogger.info("开始拉起直连支付宝 -------");
            // The task runs on a new thread, so this method returns at once and the outcome comes
            // from AlipayDirectTask.
            Runnable alipayRunnable = new AlipayDirectTask(activity, orderInfo);
            Thread alipayThread = new Thread(alipayRunnable);
            alipayThread.start();
        }
    }

    // 微信支付
    public final void launchWeChatPay(Context context, String orderInfo, boolean isDefault) {
        // Same empty-input rule as the direct Alipay path.
        if (TextUtils.isEmpty(orderInfo)) {
            if (BDCashierActivity.instance != null) {
                BDCashierActivity.instance.btnPay.setClickable(true);
            }
            return;
        }

        WxApiManager wxApiManager = WxApiManager.getInstance(context);
        wxApiManager.registered = isDefault;
        // Cleared here so a plain WeChat payment is not sent to the CCB flow; startCcbWxPay sets
        // it again after this call returns.
        DataConstant.isCCBWXPay = false;
        if (!TextUtils.isEmpty(orderInfo)) {
            wxApiManager.registerWxApi();
            TrackLogger.info("开始拉起直连微信支付 -------");
            // Fields are read by exact key, and a missing key leaves that PayReq field null; if
            // parsing yields null, no request is sent but the button is still re-enabled.
            JSONObject jsonObject = JSON.parseObject(orderInfo);
            if (jsonObject != null) {
                PayReq req = new PayReq();
                req.appId = jsonObject.getString("appId");  //appid从订单参数中获取
                req.partnerId = jsonObject.getString("partnerId");
                req.prepayId = jsonObject.getString("prepayId");
                req.nonceStr = jsonObject.getString("nonceStr");
                req.timeStamp = jsonObject.getString("timeStamp");
                req.packageValue = jsonObject.getString("packageValue");
                req.sign = jsonObject.getString("sign");
                wxApiManager.wxApi.sendReq(req);
            }
            if (BDCashierActivity.instance != null) {
                BDCashierActivity.instance.btnPay.setClickable(true);
            }
        } else {  // 错误处理
            if (BDCashierActivity.instance != null) {
                BDCashierActivity.instance.btnPay.setClickable(true);
            }
            // 回调错误信息
            PayResultVO payResultVO = new PayResultVO();
            payResultVO.setCode(3001);
            payResultVO.setMsg("orderInfo is null");
            PaymentManager.getInstance().notifyPayResult(payResultVO);
        }
    }

    // 建行微信支付：orderInfo 为建行下单参数（JSON，含 pubparam 与微信支付参数）
    public void startCcbWxPay(Activity activity, String orderInfo) {
        // clear() drops parameters from any earlier call before each top-level key of orderInfo is
        // copied as a string.
        JSONObject jsonObject = JSON.parseObject(orderInfo);
        CcbPayHelper helper = CcbPayHelper.Holder.INSTANCE;
        helper.payParams.clear();
        if (jsonObject != null) {
            for (String key : jsonObject.keySet()) {
                helper.payParams.put(key, jsonObject.getString(key));
            }
        }
        // The whole JSON is passed on, and launchWeChatPay reads only the WeChat fields from it.
        launchWeChatPay(activity, orderInfo, false);
        // launchWeChatPay resets the flag; the WeChat answer goes to the CCB flow in WXPayEntryActivity
        DataConstant.isCCBWXPay = true;
    }

    // 银联支付
    public void launchUnionPay(Activity activity, String orderInfo) {
        // Environment 1 or 2 selects "01", any other value "00"; e.g. environment 2 gives "01".
        // The mode is both stored statically and passed to the launcher.
        String serverMode = "00";
        int environment = Payment.getInstance().getPayConfig().getEnvironment();
        if (environment == 1 || environment == 2) {
             serverMode = "01";
        } else {
            serverMode = "00";
        }
        UnionPayConfig.serverMode = serverMode;
        TrackLogger.debug("银联支付--> tn:" + orderInfo + "  serverMode:" + UnionPayConfig.serverMode);
        UnionPayLauncher.launch(activity, null, null, orderInfo, serverMode);
    }

    // 唤起支付结果页面
    public void showPayResult(Context context, PayResultVO payResultVO) {
        // Three outcomes: no config shows the default result screen; a config asking for a result
        // screen shows a custom or default one; otherwise the screens are closed and the callback
        // is notified.
        if (Payment.getInstance().getPayConfig() != null) {
            if (Payment.getInstance().getPayConfig().isNeedResultActivity()) {
                Class resultActivity = Payment.getInstance().getPayConfig().getResultActivity();
                if (resultActivity == null) {
                    // The default screen gets no payResultVO, and the cashier screens are not
                    // finished on this branch.
                    Intent intent = new Intent(context, BDPayResultActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, resultActivity);
                    Bundle bundle = new Bundle();
                    // Same rewrite as notifyPayResult: 9999 keeps its code with a success message,
                    // any other code becomes 1000 with a failure message, e.g. 3001 becomes 1000
                    // "支付失败".
                    if (payResultVO.getCode() != 9999) {
                        payResultVO.setCode(1000);
                        payResultVO.setMsg("支付失败");
                    } else {
                        payResultVO.setMsg("支付成功");
                    }
                    // The result goes to the custom screen as a Serializable extra under the key
                    // "data".
                    bundle.putSerializable("data",payResultVO);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    // The cashier and middle screens are finished only after the result screen is
                    // started.
                    if (BDCashierActivity.instance != null) {
                        BDCashierActivity.instance.finish();
                    }
                    if (BDMiddleActivity.instance != null) {
                        BDMiddleActivity.instance.finish();
                    }
                }
            } else {
                if (BDCashierActivity.instance != null) {
                    BDCashierActivity.instance.finish();
                }
                if (BDMiddleActivity.instance != null) {
                    BDMiddleActivity.instance.finish();
                }
                // notifyPayResult applies the code rewrite again here, and since 9999 and 1000 map
                // to themselves the result is unchanged.
                PaymentManager.getInstance().notifyPayResult(payResultVO);
            }
        } else {
            Intent intent = new Intent(context, BDPayResultActivity.class);
            context.startActivity(intent);
        }
    }

    // 回调支付结果
    public void notifyPayResult(PayResultVO payResultVO) {
        // Logged before the null check, so results are logged even with no callback; the VO passed
        // in is changed in place.
        TrackLogger.debug("notifyPayResult: " + payResultVO.toString());
        if (payResultCallback != null) {
            if (payResultVO.getCode() != 9999) {
                payResultVO.setCode(1000);
                payResultVO.setMsg("支付失败");
            } else {
                payResultVO.setMsg("支付成功");
            }
            payResultCallback.onPayResult(payResultVO);
        }
    }

    // 回调仅授权结果
    public void notifyAuthOnlyResult(AuthResultVO authResultVO) {
        // Same rewrite as for payments, with authorization messages, applied only when a callback
        // is set.
        TrackLogger.debug("notifyAuthOnlyResult: " + authResultVO.toString());
        if (authOnlyCallback != null) {
            if (authResultVO.getCode() != 9999) {
                authResultVO.setCode(1000);
                authResultVO.setMsg("授权失败");
            } else {
                authResultVO.setMsg("授权成功");
            }
            authOnlyCallback.onAuthResult(authResultVO);
        }
    }


    // 回调授权结果
    public void notifyAuthResult(AuthResultVO authResultVO) {
        // Unlike notifyAuthOnlyResult, nothing is logged, and a null callback silently drops the
        // result.
        if (authCallback != null) {
            if (authResultVO.getCode() != 9999) {
                authResultVO.setCode(1000);
                authResultVO.setMsg("授权失败");
            } else {
                authResultVO.setMsg("授权成功");
            }
            authCallback.onAuthResult(authResultVO);
        }
    }
}
