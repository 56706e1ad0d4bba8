/*
 * Receives the WeChat SDK's result for a pay request and hands it to the shared PayResultHolder
 * listener as a success flag. onCreate registers the SDK and passes the launching intent to it,
 * which calls back onResp on this activity, and the activity then closes itself.
 */
package com.lorderen.app.xzjk.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lorderen.trackbase.e8.PayResultHolder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;
    public PayResultHolder resultHolder = PayResultHolder.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The SDK reads the launching intent and calls onResp or onReq on this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //支付结果回调
            if (PayResultHolder.getInstance().listener != null) {
                // An errCode of 0 reports true; any other code reports false.
                PayResultHolder.getInstance().listener.onPayResult(resp.errCode == 0);
            }
        }
        // Runs for every response type, so the activity closes after any response.
        WXPayEntryActivity.this.finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }
}
