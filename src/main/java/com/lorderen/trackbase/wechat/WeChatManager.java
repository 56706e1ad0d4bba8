/*
 * Eagerly created singleton that opens WeChat mini programs and holds the receiver for the pay
 * result.
 */
package com.lorderen.trackbase.wechat;

import com.blankj.utilcode.util.Utils;
import com.lorderen.app.donghu.model.data.WeChatBean;
import com.lorderen.trackbase.link.LinkRouter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台：拉起微信小程序（版本类型：test 开发版，preview 体验版，其余正式版）
 */
public final class WeChatManager {

    private static final WeChatManager INSTANCE = new WeChatManager();

    public static WeChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * 微信支付结果的接收方（WXPayEntryActivity 交给它）：paid 为 true 表示支付成功
     */
    public interface PayCallback {
        void callback(boolean paid);
    }

    /**
     * Holds one receiver at a time, so a later assignment replaces the earlier one.
     */
    public PayCallback callback;

    /**
     * Creates a fresh API handle with the application context on every call and fills the request
     * from the bean. A null or unrecognised type falls through to the release build.
     */
    public void launchMiniProgram(WeChatBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), LinkRouter.WECHAT_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = bean.userName;
        req.path = bean.path;
        if ("test".equals(bean.miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
        } else if ("preview".equals(bean.miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        api.sendReq(req);
    }
}
