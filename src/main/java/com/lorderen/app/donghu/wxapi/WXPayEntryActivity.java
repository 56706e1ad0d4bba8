/*
 * Receives WeChat Open SDK responses for payment. onCreate passes the launching intent to an
 * IWXAPI, which dispatches back to onReq or onResp on this activity. For a pay response, onResp
 * reports success to the callback held by the WeChatManager singleton, if one is registered. The
 * activity then finishes after every response.
 */
package com.lorderen.app.donghu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lorderen.trackbase.wechat.WeChatManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  public IWXAPI wxApi;
  public WeChatManager callbackHolder = WeChatManager.getInstance();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    wxApi.handleIntent(getIntent(), this);
  }


  @Override
  public void onResp(BaseResp resp) {
    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
      if (WeChatManager.getInstance().callback != null) {
        // Only errCode 0 counts as success, so every nonzero code reports false.
        boolean payReult = resp.errCode == 0;
        WeChatManager.getInstance().callback.callback(payReult);
      }
    }
    // This call is outside the type check, so the screen closes for every response type and not
    // only for payment responses.
    finish();
  }

  @Override
  public void onReq(BaseReq baseReq) {
    int type = baseReq.getType();

  }

}
