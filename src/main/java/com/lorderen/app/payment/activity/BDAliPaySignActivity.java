/*
 * Runs an Alipay agreement-signing flow behind an empty layout. initView reads the URL, flow id
 * and auth code from the intent and starts authorization. On auth code 9999 it queries the
 * agreement result for the flow id; on any other code it publishes a 2000 result to AliPaySign and
 * finishes. The query answer arrives as a PayPageState in onMessageEvent. In H5 mode an unsigned
 * state opens the signing page with request code 1001, and returning from that page triggers
 * another query.
 */
package com.lorderen.app.payment.activity;

import android.content.Intent;
import android.net.Uri;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.bean.request.ArgeementResultRequest;
import com.lorderen.app.payment.open.AuthResultCallBack;
import com.lorderen.app.payment.open.AuthResultVO;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.app.payment.sign.AliPaySign;
import com.lorderen.trackbase.checkout.CheckoutRepository;
import com.lorderen.trackbase.payment.PayPageState;
import com.lorderen.trackbase.util.TrackLogger;

import java.net.URLEncoder;

public class BDAliPaySignActivity extends BDPayBaseActivity {

    public String payUrl = "";
    public String flowId = "";
    public String authCode = "";

    @Override
    public void initView() {
        super.initView();
        payUrl = getIntent().getStringExtra("data");
        flowId = getIntent().getStringExtra("flowId");
        authCode = getIntent().getStringExtra("authCode");
        CheckoutRepository.getInstance().authorize(this, authCode, new AuthResultCallBack() {
            @Override
            public void onAuthResult(AuthResultVO authResultVO) {
                if (authResultVO.getCode() == 9999) {
                    ArgeementResultRequest request = new ArgeementResultRequest();
                    request.setFlowId(flowId);
                    // This query passes true, while the query made after returning from the
                    // signing page passes false.
                    CheckoutRepository.getInstance().queryAgreementResult(BDAliPaySignActivity.this, request, true);
                } else {
                    PayResultVO payResultVO = new PayResultVO();
                    payResultVO.setCode(2000);
                    payResultVO.setMsg(authResultVO.getMsg());
                    // Failed authorization is reported as code 2000 and keeps the message from the
                    // auth result.
                    AliPaySign.getInstance().setPaySignResult(payResultVO);
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by both signing launches in onMessageEvent, so only a
        // return from the signing page re-queries the agreement.
        if (requestCode == 1001) {
            ArgeementResultRequest request = new ArgeementResultRequest();
            request.setFlowId(flowId);
            CheckoutRepository.getInstance().queryAgreementResult(this, request, false);
            TrackLogger.info("back --------- finish");
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof PayPageState) {
            PayPageState state = (PayPageState) event;
            // Events are shared across screens, so only states whose activity is this class are
            // handled.
            if (state.activity instanceof BDAliPaySignActivity) {
                // In this event, orderNo carries the sign status and enabled carries the H5 flag.
                String isSign = state.orderNo;
                boolean isH5 = state.enabled;
                if (isH5){
                    // If the agreement is already signed in H5 mode, the flow ends with 9999 and
                    // nothing is opened.
                    if(isSign.equals("01")){

                        PayResultVO payResultVO = new PayResultVO();
                        payResultVO.setCode(9999);
                        payResultVO.setMsg("已签约");
                        AliPaySign.getInstance().setPaySignResult(payResultVO);
                        finish();

                    }else{
                        try {
                            if(payUrl.startsWith("https://openapi.alipay.com/gateway.do?")){
                                String orderStr = URLEncoder.encode(payUrl.substring(38), "UTF-8");

                                String alipays = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params="+orderStr;

                                Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipays));
                                startActivityForResult(alipayIntent,1001);

                            }else{
                                // Any other URL is opened unchanged with ACTION_VIEW.
                                Intent pluginIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
                                startActivityForResult(pluginIntent, 1001);
                            }
                        } catch (Exception e) {
                        }
                    }

                }else{
                    // Outside H5 mode the status is reported at once: 9999 when orderNo is "01",
                    // 1000 otherwise. Then the screen closes.
                    PayResultVO payResultVO = new PayResultVO();
                    if(isSign.equals("01")){
                        payResultVO.setCode(9999);
                        payResultVO.setMsg("已签约");
                    }else{
                        payResultVO.setCode(1000);
                        payResultVO.setMsg("未签约");
                    }

                    AliPaySign.getInstance().setPaySignResult(payResultVO);
                    finish();
                }
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_payment_empty;
    }
}
