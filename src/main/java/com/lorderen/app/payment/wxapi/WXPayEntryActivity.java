/*
 * Receives the result callbacks that the WeChat OpenSDK delivers to this activity and turns them
 * into payment outcomes. onCreate and onNewIntent pass the incoming intent to the shared wxApi
 * held by WxApiManager, and the SDK then calls back into onReq or onResp. When
 * DataConstant.isCCBWXPay is set, a successful payment starts a query through CcbPayHelper and
 * posts an order check whose reply goes to CcbPayCallback, while a cancel or failure is reported
 * to the helper directly. Otherwise a pay response is mapped to a PayResultVO and passed to
 * PaymentManager. The activity finishes after every pay response except the isCCBWXPay success
 * path, which does not call finish here.
 */
package com.lorderen.app.payment.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.app.payment.open.Payment;
import com.lorderen.app.payment.wx.WxApiManager;
import com.lorderen.trackbase.ccb.CcbPayCallback;
import com.lorderen.trackbase.ccb.CcbPayHelper;
import com.lorderen.trackbase.ccb.CcbRequestUtil;
import com.lorderen.trackbase.pay.PaymentManager;
import com.lorderen.trackbase.util.TrackLogger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调Activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a manager, an intent or an API object there is nothing to dispatch, so the
        // activity closes at once instead of staying open with no content.
        if (WxApiManager.getInstance(this) == null || getIntent() == null || WxApiManager.getInstance(this).wxApi == null) {
            TrackLogger.debug("WXPay.getInstance(this).getApi() == null || getIntent()==null onCreate");
            finish();
            return;
        }
        WxApiManager.getInstance(this).wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest delivery, so later reads see this
        // intent rather than the one that first started the activity.
        setIntent(intent);
        if (WxApiManager.getInstance(this) == null) {
            TrackLogger.debug("WXPay.getInstance(this).getApi() == null onNewIntent");
            return;
        }
        if (intent == null || WxApiManager.getInstance(this).wxApi == null) {
            TrackLogger.debug("Intent == null onNewIntent");
            return;
        }
        WxApiManager.getInstance(this).wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The message string is built only when debug logging is on.
        if (TrackLogger.debugEnabled) {
            String result = "WXPayEntryActivity baseResp.getType " + baseResp.getType() + " baseResp.errStr " + baseResp.errStr + " baseResp.errCode " + baseResp.errCode;
            TrackLogger.debug(result);
        }
        // This branch returns in every case, so the general mapping below never runs while
        // isCCBWXPay is set.
        if (DataConstant.isCCBWXPay){
            CcbPayHelper ccbPayHelper = CcbPayHelper.Holder.INSTANCE;
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                int errCode = baseResp.errCode;
                if (errCode == BaseResp.ErrCode.ERR_OK) {
                    // On success nothing is reported yet: the helper starts its query, and the
                    // order is checked with a request built from the MERCHANTID, BRANCHID and
                    // ORDERID values taken out of the stored pubparam string; CcbPayCallback gets
                    // the helper and this activity to handle the reply.
                    ccbPayHelper.startQuery(this);
                    String pubParam = ccbPayHelper.payParams.get("pubparam");
                    CcbRequestUtil.post("https://ibsbjstar.ccb.com.cn/CCBIS/ccbMain",
                            "CCB_IBSVersion=V6&PT_STYLE=3&TXCODE=SDK4CX&TYPE=2&MERCHANTID=" + CcbRequestUtil.getParamValue(pubParam, "MERCHANTID=")
                                    + "&BRANCHID=" + CcbRequestUtil.getParamValue(pubParam, "BRANCHID=")
                                    + "&ORDERID=" + CcbRequestUtil.getParamValue(pubParam, "ORDERID="),
                            new CcbPayCallback(ccbPayHelper, this));
                } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {//支付取消
                    // Cancel is reported as code 2 and any other error as code 1 with the SDK code
                    // appended, so errCode -1 gives a message ending in "errCode:-1".
                    ccbPayHelper.notifyPayResult(2, "取消支付");
                    finish();
                } else {
                    ccbPayHelper.notifyPayResult(1, "支付失败\n 参考码errCode:" + baseResp.errCode);
                    finish();
                }
            } else {
                baseResp.getType();
                finish();
            }
            return;
        }
        // The cast is valid only because the type check has matched a mini program launch
        // response.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            TrackLogger.debug("微信小程序回调:" + ((WXLaunchMiniProgram.Resp) baseResp).extMsg);
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//微信支付回调
            PayResultVO resultVO = new PayResultVO();
            // ERR_OK maps to 9999, ERR_USER_CANCEL to 1003 and ERR_COMM to 1000 with the SDK's
            // errStr as message; any other errCode sends the PayResultVO without a code or message
            // set by this switch.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK://支付成功
                    resultVO.setCode(9999);
                    resultVO.setMsg(Payment.getInstance().getContext().getString(R.string.pay_success));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://支付取消
                    resultVO.setCode(1003);
                    resultVO.setMsg(Payment.getInstance().getContext().getString(R.string.pay_cancel));
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    resultVO.setCode(1000);
                    resultVO.setMsg(baseResp.errStr);
                    break;
                default:
                    break;
            }
            // The result is forwarded only while the manager reports registered, but the activity
            // finishes either way.
            if (WxApiManager.getInstance(this).registered) {
                PaymentManager.getInstance().notifyPayResult(resultVO);
            }
            finish();
        }
    }
}
