/*
 * Runs WeChat contract signing behind an empty layout. initView reads the signData, flowId and
 * authCode extras, then authorizes with authCode. On success it queries the agreement result for
 * flowId; on failure it reports code 2000 through WeixinPaySign and finishes. Query answers arrive
 * as PayPageState events whose orderNo carries the sign status. An enabled event for a contract
 * not yet signed opens the WeChat signing page and sets pendingSignResult, so onResume queries
 * once more when the user returns. Every answer except that one reports a result and closes the
 * page.
 */
package com.lorderen.app.payment.activity;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.bean.request.ArgeementResultRequest;
import com.lorderen.app.payment.open.AuthResultCallBack;
import com.lorderen.app.payment.open.AuthResultVO;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.app.payment.open.Payment;
import com.lorderen.app.payment.sign.WeixinPaySign;
import com.lorderen.trackbase.checkout.CheckoutRepository;
import com.lorderen.trackbase.payment.PayPageState;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class BDWeixinSignActivity extends BDPayBaseActivity {

    /**
     * Passed to WeChat as pre_entrustweb_id when the signing page is opened.
     */
    public String signData = "";//微信签约参数
    /**
     * Identifies the contract in both agreement result queries.
     */
    public String flowId = "";//签约需要用到的参数
    public String authCode = "";//签约需要用到的参数

    //中间页拉起微信签约唤起
    public boolean pendingSignResult = false;

    @Override
    public int setLayout() {
        return R.layout.activity_payment_empty;
    }

    @Override
    public void initView() {
        super.initView();
        // All three values come from intent extras and may be null if the caller leaves them out.
        signData = getIntent().getStringExtra("data");
        flowId = getIntent().getStringExtra("flowId");
        authCode = getIntent().getStringExtra("authCode");

        // Cleared so a fresh start never runs the onResume query before WeChat has been opened.
        pendingSignResult = false;

        //授权
        CheckoutRepository.getInstance().authorize(this, authCode, new AuthResultCallBack() {
            @Override
            public void onAuthResult(AuthResultVO payResult) {
                // 9999 marks a successful authorization; any other code ends the flow here.
                if (payResult.getCode() == 9999) {
                    //签约结果查询
                    ArgeementResultRequest request = new ArgeementResultRequest();
                    request.setFlowId(flowId);
                    // The answer comes back as a PayPageState event handled in onMessageEvent.
                    CheckoutRepository.getInstance().queryAgreementResult(BDWeixinSignActivity.this, request, true);
                } else {
                    PayResultVO payResultVO = new PayResultVO();
                    // Code 2000 marks a failed authorization, distinct from 9999 for signed and
                    // 1000 for not signed.
                    payResultVO.setCode(2000);
                    payResultVO.setMsg(payResult.getMsg());
                    WeixinPaySign.getInstance().setPaySignResult(payResultVO);
                    BDWeixinSignActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onMessageEvent(Object msg) {
        super.onMessageEvent(msg);
        if (msg instanceof PayPageState) {
            PayPageState event = (PayPageState) msg;
            if (event.activity instanceof BDWeixinSignActivity) {
                // For this page the orderNo field carries the sign status code rather than an
                // order number.
                String authType = event.orderNo;

                //签约的中间页
                if (event.enabled) {
                    // "01" means the contract is already signed, so success is reported without
                    // opening WeChat.
                    if (authType.equals("01")) {
                        //已签约
                        PayResultVO payResultVO = new PayResultVO();
                        payResultVO.setCode(9999);
                        payResultVO.setMsg("已签约");
                        WeixinPaySign.getInstance().setPaySignResult(payResultVO);
                        BDWeixinSignActivity.this.finish();
                    } else {
                        //微信未签约
                        //微信appid
                        String appId = Payment.getInstance().getPayConfig().getWxAppId();
                        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                        // The app must be registered with the configured WeChat app id before a
                        // request can be sent.
                        api.registerApp(appId);
                        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
                        req.businessType = 12;
                        HashMap<String, String> map = new HashMap<>();
                        // The signing data is passed to WeChat under the pre_entrustweb_id key.
                        map.put("pre_entrustweb_id", signData);
                        req.queryInfo = map;
                        api.sendReq(req);
                        // Set after the request is sent so onResume, run when the user comes back
                        // from WeChat, queries the result once.
                        pendingSignResult = true;
                    }
                } else {
                    PayResultVO payResultVO = new PayResultVO();
                    // "01" gives 9999 "已签约", while "00" or "02" give 1000 "未签约".
                    if (authType.equals("01")) {
                        payResultVO.setCode(9999);
                        payResultVO.setMsg("已签约");
                    } else if (authType.equals("00") || authType.equals("02")) {
                        payResultVO.setCode(1000);
                        payResultVO.setMsg("未签约");
                    }
                    WeixinPaySign.getInstance().setPaySignResult(payResultVO);
                    // The page closes after any answer that reaches this branch.
                    BDWeixinSignActivity.this.finish();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingSignResult) {
            // Cleared before querying so a later resume does not start a second query.
            pendingSignResult = false;
            //三方签约结果查询
            ArgeementResultRequest request = new ArgeementResultRequest();
            request.setFlowId(flowId);
            // This query passes false where the one after authorization passes true.
            CheckoutRepository.getInstance().queryAgreementResult(this, request, false);
        }
    }
}
