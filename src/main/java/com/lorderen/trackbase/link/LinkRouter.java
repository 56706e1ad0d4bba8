/*
 * Routes link targets to in-app screens, web pages, other apps, and Alipay or WeChat mini
 * programs, using only static methods and no shared mutable state. dispatchByType picks a handler
 * from an integer type. handlePutting reads a Putting's extended config, gates on login, and picks
 * a handler from link-type strings. openDeepLink parses donghuapp URIs and forwards them by host
 * to handleNative, openH5 or openOutApp. Screens and intents start through ActivityUtils, and user
 * feedback goes through ToastUtils.
 */
package com.lorderen.trackbase.link;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.event.EventMessage;
import com.lorderen.app.donghu.h5.H5Activity;
import com.lorderen.app.donghu.model.data.WeChatBean;
import com.lorderen.app.donghu.model.response.Putting;
import com.lorderen.app.donghu.ui.login.activity.LoginActivity;
import com.lorderen.app.donghu.utils.CommonJumpUtils;
import org.greenrobot.eventbus.EventBus;
import com.lorderen.trackbase.request.Request;
import com.lorderen.trackbase.request.RequestDispatcher;
import com.lorderen.trackbase.wechat.WeChatManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.HashMap;

public class LinkRouter {

    // ===============================
    // Type 常量
    // ===============================
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetained {}

    /**
     * Values accepted by dispatchByType; any other int matches no case and nothing happens.
     */
    public static final int TYPE_URI = 0;
    public static final int TYPE_H5 = 1;
    public static final int TYPE_BROWSER = 2;
    public static final int TYPE_ALIPAY = 3;
    public static final int TYPE_WECHAT = 4;
    public static final int TYPE_NONE = 5;

    // 微信相关常量
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    // 微信包名
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    // 支付宝包名
    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";


    /**
     * Only referenced as a case label in checkScheme.
     */
    public static final String APP_SCHEME = "lsbangdao://massapp?";

    // ===============================
    // 主入口：根据 type 分发
    // ===============================
    public static void dispatchByType(@SourceRetained int type, String url) {
        // TYPE_URI and TYPE_NONE go to checkScheme and checkNone, which open nothing; each other
        // type starts an external app, a browser or an in-app page.
        switch (type) {
            case TYPE_URI:
                checkScheme(url);
                break;

            case TYPE_H5:
                openH5(url);
                break;

            case TYPE_BROWSER:
                openBrowser(url);
                break;

            case TYPE_ALIPAY:
                // 支付宝小程序
                openAlipayMini(url);
                break;

            case TYPE_WECHAT:
                // 微信小程序
                openWeChatMini(url);
                break;

            case TYPE_NONE:
                // 啥都不做
                checkNone(url);
                break;
        }
    }

    /**
     * Starts an activity from the link's data alone, with no action set. FLAG_ACTIVITY_NEW_TASK
     * lets the start work from a non-activity context. Empty or null links are ignored.
     */
    public static void openUri(String link){
        if (!TextUtils.isEmpty(link)){
            Intent intent = new Intent();
            Uri uri = Uri.parse(link);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Maps a native action name to a side effect. Three names become named requests, each with an
     * empty parameter map, sent through the RequestDispatcher singleton. "nearyby" posts a tab
     * switch on the default EventBus, and unknown names do nothing.
     */
    public static void handleNative(String nativeUrl, JSONObject param){
        HashMap<String, Object> paramMap = new HashMap<>();

        //native动作执行
        switch (nativeUrl){
            case "mine_info":
                Request requestMineInfo = new Request.Builder().name("mine_info").params(paramMap).build();
                RequestDispatcher.getInstance().dispatch(requestMineInfo);
                break;
            case "setting":
                Request request = new Request.Builder().name("setting").params(paramMap).build();
                RequestDispatcher.getInstance().dispatch(request);
                break;
            case "delete_account":
                Request requestDeleteAccount = new Request.Builder().name("delete_account").params(paramMap).build();
                RequestDispatcher.getInstance().dispatch(requestDeleteAccount);
                break;
            case "nearyby":
                // param is null-checked before reading type. The second SwitchMainTab argument is
                // 1 only for type "charging", otherwise 0, so {"type":"charging"} posts
                // SwitchMainTab(1, 1).
                String type = param == null ? null : param.getString("type");
                EventBus.getDefault().post(new EventMessage.SwitchMainTab(1,TextUtils.equals(type,"charging") ? 1 : 0));
                break;
        }
    }

    /**
     * The login check comes first, so a logged-out user is sent to LoginActivity and no link
     * opens. getUseNew chooses the fields that drive routing: appLinkType with the app* fields, or
     * the legacy linkType with appLink and outerLink.
     */
    public static void handlePutting(Putting putting) {
        boolean needLogin = putting.getExtendCfg().getNeedLogin();
        boolean hasLogin = LoginManager.isLoggedIn();
        if (needLogin && !hasLogin) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        String legacyLinkType = putting.getExtendCfg().getLinkType();
        String appLinkType = putting.getExtendCfg().getAppLinkType();
        if(putting.getExtendCfg().getUseNew()){
            if (TextUtils.equals(appLinkType,"inner")){
                String appInnerLink = putting.getExtendCfg().getAppInnerLink();
                openDeepLink(appInnerLink, needLogin);
            }
            else if(TextUtils.equals(appLinkType,"outer")){
                String appOuterLink = putting.getExtendCfg().getAppOuterLink();
                // In the new scheme "outer" links go through openH5WithToken, so a logged-in
                // user's token is appended; the legacy "outer" branch below uses plain openH5.
                openH5WithToken(appOuterLink, needLogin);
            } else if(TextUtils.equals(appLinkType,"outApp")){
                String appOuterAndroid = putting.getExtendCfg().getAppOuterAndroid();
                openOutApp(appOuterAndroid);
            } else if(TextUtils.equals(appLinkType,"none")){
                String linkTip = putting.getExtendCfg().getLinkTip();
                if (!TextUtils.isEmpty(linkTip)){
                    ToastUtils.showShort(linkTip);
                }
            } else if(TextUtils.equals(appLinkType,"miniAlipay")){
                String appMiniId = putting.getExtendCfg().getAppMiniAliId();
                String appMiniPath = putting.getExtendCfg().getAppMiniPath();
                String appMiniExtra = putting.getExtendCfg().getAppMiniExtra();
                CommonJumpUtils.jumpAlipayApp(appMiniId, appMiniPath, appMiniExtra);
            } else if(TextUtils.equals(appLinkType,"miniWx")){
                String appMiniWxId = putting.getExtendCfg().getAppMiniWxId();
                String appMiniPath = putting.getExtendCfg().getAppMiniPath();
                String appMiniExtra = putting.getExtendCfg().getAppMiniExtra();
                CommonJumpUtils.launchWeChatMiniProgramSimple(appMiniWxId, appMiniPath, appMiniExtra);
            }
        } else {
            String link = putting.getExtendCfg().getAppLink();
            if (TextUtils.equals(legacyLinkType, "inner")) {
                openDeepLink(link, needLogin);
            } else if (TextUtils.equals(legacyLinkType, "outer")) {
                String outerLink = putting.getExtendCfg().getOuterLink();
                openH5(outerLink);
            } else if (TextUtils.equals(legacyLinkType, "none")) {
                ToastUtils.showShort(putting.getExtendCfg().getLinkTip());
            } else if (TextUtils.equals(legacyLinkType, "miniAlipay")) {
                String outerLink = putting.getExtendCfg().getOuterLink();
                //指定支付宝小程序启动
                openUri(outerLink);
            } else if (TextUtils.equals(legacyLinkType, "miniWx")) {
                // The legacy WeChat target passes outerLink as the mini program user name and an
                // empty type string to queueWeChatMini.
                String outerLink = putting.getExtendCfg().getOuterLink();
                String path = putting.getExtendCfg().getOuterPath();
                //指定微信小程序启动
                queueWeChatMini(outerLink, path,"");
            } else {
                // Legacy types that match no branch still open appLink as a deep link when it is
                // non-empty; the new scheme has no such fallback, so an unknown appLinkType does
                // nothing.
                if (!TextUtils.isEmpty(link)) {
                    openDeepLink(link, needLogin);
                }
            }
        }
    }

    /**
     * Acts only on links with the donghuapp scheme and silently ignores others. The host picks the
     * target (native, h5 or out_app), the url query parameter carries the payload, and param is an
     * optional JSON object for native actions.
     */
    public static void openDeepLink(String url, boolean needLogin) {
        // The method is public, so the login gate is kept here as well as in handlePutting.
        if (needLogin && !LoginManager.isLoggedIn()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("无跳转链接");
            return;
        }
       try {
           Uri uri = Uri.parse(url);
           String scheme = uri.getScheme();
           if (TextUtils.equals(scheme, "donghuapp")) {
               String host = uri.getHost();
               String innerUrl = uri.getQueryParameter("url");
               String paramKey = uri.getQueryParameter("param");
               // A malformed param value makes fastjson throw, and the catch below then drops the
               // whole link without opening anything.
               JSONObject param = JSON.parseObject(paramKey);
               if (!TextUtils.isEmpty(innerUrl)) {
                   innerUrl = Uri.decode(innerUrl);
                   if (!TextUtils.isEmpty(innerUrl)) {
                       if (TextUtils.equals(host, "native")) {
                           handleNative(innerUrl, param);
                       } else if (TextUtils.equals(host, "h5")) {
                           openH5(innerUrl);
                       } else if (TextUtils.equals(host, "out_app")) {
                           openOutApp(innerUrl);
                       }
                   }
               }
           }
       }catch (Exception ignored){

       }
    }

    /**
     * Wraps the user name, path and type in a WeChatBean and hands it to the WeChatManager
     * singleton, which does the launch; unlike openWeChatMini there is no install check here.
     */
    public static void queueWeChatMini(String userName, String path, String type) {
        WeChatBean bean = new WeChatBean();
        bean.userName = userName;
        bean.path = path;
        bean.miniProgramType = type;
        WeChatManager.getInstance().launchMiniProgram(bean);
    }

    /**
     * Sends an ACTION_VIEW intent for the URI so another app can handle it; unlike openUri and
     * openBrowser it sets no NEW_TASK flag.
     */
    public static void openOutApp(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            ActivityUtils.startActivity(intent);
        }
    }

    public static void openAlipayMini(String url) {
        // 1. 检查支付宝是否安装
        if (!AppUtils.isAppInstalled(ALIPAY_PACKAGE)) {
            ToastUtils.showLong("请先安装支付宝客户端");
            return;
        }
        Uri uri = Uri.parse(url);
        String appId = uri.getQueryParameter("appId");
        String page = uri.getQueryParameter("page");
        String query = uri.getQueryParameter("query");
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("alipays://platformapi/startapp?");
            builder.append("appId=").append(appId);
            //如果指定页面打开
            if (!TextUtils.isEmpty(page)) {
                builder.append("&").append("page=").append(page);
            }
            //如果携带小程序参数
            if (!TextUtils.isEmpty(query)) {
                // Only query is encoded again, since it is itself a parameter string: a=1&b=2
                // becomes a%3D1%26b%3D2, so its & and = stay inside the query value. appId and
                // page are appended as getQueryParameter decoded them.
                query = URLEncoder.encode(query, "UTF-8");
                builder.append("&").append("query=").append(query);
            }
            Intent aliIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
            ActivityUtils.startActivity(aliIntent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static void openBrowser(String url) {
        // 跳转到系统自带浏览器
        if (TextUtils.isEmpty(url)) return;

        // Any failure to start the intent is caught and only printed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(content_url);
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkScheme(String url) {
        if (TextUtils.isEmpty(url))
            return;

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();

        String host = uri.getHost();
        // 暂未对任何 scheme 做处理
        switch (scheme + "://" + host) {
            case APP_SCHEME:
                break;
        }
    }

    public static void openH5(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Empty URLs are dropped; the page opens from the top activity reported by ActivityUtils.
        H5Activity.Companion.start(ActivityUtils.getTopActivity(), url, null);
    }

    public static void openH5WithToken(String url, boolean needLogin){
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (LoginManager.isLoggedIn()){
            url = url + (url.contains("?") ? "&" : "?") + "authToken=" + LoginManager.getToken();
        }
        H5Activity.Companion.start(ActivityUtils.getTopActivity(), url, null);
    }


    public static void openWeChatMini(String url) {
        // 1. 检查微信是否安装
        if (!AppUtils.isAppInstalled(WECHAT_PACKAGE)) {
            ToastUtils.showLong("请先安装微信客户端");
            return;
        }

        // The install check runs before this empty check, so without WeChat the toast shows even
        // for an empty URL.
        if (TextUtils.isEmpty(url)) return;

        // 2. 解析 URL 参数
        Uri uri = Uri.parse(url);
        String userName = uri.getQueryParameter("userName"); // gh_xxxx
        String path = uri.getQueryParameter("path");         // pages/index/index
        String type = uri.getQueryParameter("type");         // test / preview / release

        // 3. 发起请求
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), WECHAT_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;

        // 4. 设置版本模式
        if ("test".equals(type)) {
            req.miniprogramType = 1;
        } else if ("preview".equals(type)) {
            req.miniprogramType = 2;
        } else {
            // 默认正式版
            req.miniprogramType = 0;
        }

        api.sendReq(req);
    }

    public static void checkNone(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
    }
}
