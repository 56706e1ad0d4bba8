/*
 * Handles page-level requests from H5: share-button state and sharing, opening mini programs,
 * external apps and browsers, and hiding the title bar. It also closes pages, goes back, jumps to
 * native tabs and opens new H5 pages. Most methods parse params with fastjson, then either start
 * an activity through ActivityUtils or post an EventMessage on the default EventBus. In the
 * EventBus case the visible change is made by that event's subscriber. Only bd_share_page replies
 * through its callback.
 */
package com.lorderen.app.donghu.h5.jsapi;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.MainActivity;
import com.lorderen.app.donghu.event.EventMessage;
import com.lorderen.app.donghu.h5.H5Activity;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.app.donghu.model.data.WeChatBean;
import com.lorderen.app.donghu.utils.CommonJumpUtils;
import com.lorderen.app.donghu.utils.ShareHelper;
import com.lorderen.trackbase.callback.Consumer;
import org.greenrobot.eventbus.EventBus;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 页面操作模块
 */
public class JSAPI_Page {

    /**
     * Held weakly so the bridge does not keep the activity alive; get() can return null once the
     * activity is collected.
     */
    private final WeakReference<AppCompatActivity> mActivityWR;

    public JSAPI_Page(WeakReference<AppCompatActivity> mActivityWR) {
        this.mActivityWR = mActivityWR;
    }

    /**
     * 是否显示分享按钮，isNeed 为 1 时附带分享内容
     */
    @JavascriptInterface
    public void bd_isNeedShareBtn(Object params, JsCallback<JSONObject> handler) {
        JSONObject jsonObject = JSON.parseObject(params.toString());
        String isNeed = jsonObject.getString("isNeed");
        // Only an isNeed of "1" attaches share content. Any other value, including a missing key,
        // posts the event with a null bean.
        if (TextUtils.equals(isNeed, "1")) {
            WeChatBean bean = new WeChatBean();
            bean.webpageUrl = jsonObject.getString("webpageUrl");
            bean.userName = jsonObject.getString("userName");
            bean.miniProgramType = jsonObject.getString("miniProgramType");
            bean.path = jsonObject.getString("path");
            bean.title = jsonObject.getString("title");
            bean.description = jsonObject.getString("description");
            bean.imgUrl = jsonObject.getString("imgUrl");
            EventBus.getDefault().post(new EventMessage.WebViewIsNeedShareEvent(isNeed, bean));
        } else {
            EventBus.getDefault().post(new EventMessage.WebViewIsNeedShareEvent(isNeed, null));
        }
    }

    /**
     * 后台跳转（跳转小程序，支付宝）
     */
    @JavascriptInterface
    public void bd_openMiniAlipay(Object params) {
        JSONObject jsonObject = JSON.parseObject(params.toString());
        String appMiniAliId = jsonObject.getString("appMiniAliId");
        String path = jsonObject.getString("path");
        String extraData = jsonObject.getString("extraData");
        // An empty or missing id does nothing; path and extraData may be null when passed on.
        if (!TextUtils.isEmpty(appMiniAliId)) {
            CommonJumpUtils.jumpAlipayApp(appMiniAliId, path, extraData);
        }
    }

    /**
     * 后台跳转（跳转小程序，微信）
     */
    @JavascriptInterface
    public void bd_openMiniWx(Object params) {
        JSONObject jsonObject = JSON.parseObject(params.toString());
        String envVersion = "default";
        String appMiniWxId = jsonObject.getString("appMiniWxId");
        String path = jsonObject.getString("path");
        String extraData = jsonObject.getString("extraData");
        String miniType;
        // With envVersion set to "default", this branch is taken and miniType is "0".
        if (TextUtils.equals("default", envVersion)) {
            miniType = "0"; // 正式版本, 其他版本: (0_正式版，1_开发版，2_体验版)
        } else {
            miniType = jsonObject.getString("miniprogramType"); // 其他版本: (0_正式版，1_开发版，2_体验版)
        }
        if (!TextUtils.isEmpty(appMiniWxId)) {
            CommonJumpUtils.launchWeChatMiniProgram(appMiniWxId, path, extraData, miniType);
        }
    }

    /**
     * 跳转其他第三方
     */
    @JavascriptInterface
    public void bd_openOutApp(Object params, JsCallback<JSONObject> handler) {
        JSONObject jsonObject = JSON.parseObject(params.toString());
        String appLink = jsonObject.getString("appLink");
        // An empty appLink does nothing. Otherwise the link is opened with ACTION_VIEW, so the
        // system picks an app registered for its scheme.
        if (!TextUtils.isEmpty(appLink)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(appLink));
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * 跳转其他浏览器页面
     */
    @JavascriptInterface
    public void bd_openOutBrowser(Object params, JsCallback<JSONObject> handler) {
        JSONObject jsonObject = JSON.parseObject(params.toString());
        String urlAddressStr = jsonObject.getString("url");
        // The url is opened with ACTION_VIEW, letting the system choose the browser or app for its
        // scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlAddressStr));
        ActivityUtils.startActivity(intent);
    }

    /**
     * 是否隐藏标题栏
     */
    @JavascriptInterface
    public void bd_setNavBarHidden(Object params, JsCallback<JSONObject> handler) {
        JSONObject jsonObject = JSON.parseObject(params.toString());
        String isHidden = jsonObject.getString("isHidden");
        // "1" hides the bar; any other value or a missing key posts false.
        boolean isHiddenBoolean = TextUtils.equals("1", isHidden);
        EventBus.getDefault().post(new EventMessage.WebViewIsHiddenNaviEvent(isHiddenBoolean));
    }

    /**
     * 分享到微信网页
     */
    @JavascriptInterface
    public void bd_share_page(Object params, JsCallback<JSONObject> handler) {
        JSONObject jsonObject = JSON.parseObject(params.toString());
        WeChatBean bean = new WeChatBean();
        bean.webpageUrl = jsonObject.getString("webpageUrl");
        bean.userName = jsonObject.getString("userName");
        bean.miniProgramType = jsonObject.getString("miniProgramType");
        bean.path = jsonObject.getString("path");
        bean.title = jsonObject.getString("title");
        bean.description = jsonObject.getString("description");
        bean.imgUrl = jsonObject.getString("imgUrl");
        // The share callback's Boolean decides the reply: true sends SUCCESS_CODE, false sends
        // FAIL_CODE.
        ShareHelper.shareWebPage(bean, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean value) {
                LogUtils.d("bd_share_page value = " + value);
                ResultJson resultJson = value ? new ResultJson(ResultJson.SUCCESS_CODE, "分享成功") : new ResultJson(ResultJson.FAIL_CODE, "分享失败");
                handler.onResult(resultJson.getJsonObj());
            }
        });
    }


    /**
     * 关闭当前页面，page 为 nearby 时先通知附近页面
     */
    @JavascriptInterface
    public void closePage(Object params) {
        JSONObject jsonObject = JSON.parseObject(params.toString());
        String page = jsonObject.getString("page");
        // Only page "nearby" posts the search text and coordinates, all kept as strings. The
        // activity is finished in every case once it is still referenced.
        if (!TextUtils.isEmpty(page) && "nearby".equals(page)) {
            String searchText = jsonObject.getString("search_text");
            String lat = jsonObject.getString("lat");
            String lng = jsonObject.getString("lng");
            EventMessage.H5FinishNearByEvent event = new EventMessage.H5FinishNearByEvent(searchText, lat, lng);
            EventBus.getDefault().post(event);
        }
        if (mActivityWR.get() != null) {
            mActivityWR.get().finish();
        }
    }

    /**
     * 返回H5上一页
     */
    @JavascriptInterface
    public void goBack(Object params) {
        // The back navigation is done by the event's subscriber; the reference check skips the
        // post once the activity is gone.
        if (mActivityWR.get() != null) {
            EventBus.getDefault().post(new EventMessage.WebViewGoBack());
        }
    }

    /**
     * 跳转原生页面，native_url 形如 donghuapp://native?url=...&param=...
     */
    @JavascriptInterface
    public void jumpNative(Object params) {
        LogUtils.d("jumpNative msg = " + params.toString());
        String url = JSON.parseObject(params.toString()).getString("native_url");
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (StringUtils.equals(uri.getScheme(), "donghuapp") && StringUtils.equals(uri.getHost(), "native")) {
                String nodeUrl = uri.getQueryParameter("url");
                String param = uri.getQueryParameter("param");
                LogUtils.d("jumpNative url = " + nodeUrl + " param = " + param);
                if (!TextUtils.isEmpty(nodeUrl)) {
                    // Only "nearyby" is matched; any other value falls through with no action.
                    switch (nodeUrl) {
                        case "nearyby":
                            if (!TextUtils.isEmpty(param)) {
                                String pt = JSON.parseObject(param).getString("type");
                                // "charging" gives type 1, while "parking" or any other value
                                // gives 0.
                                int type = StringUtils.equals(pt, "charging") ? 1 : (StringUtils.equals(pt, "parking") ? 0 : 0);
                                // The top activity is finished first, then tab 1 is requested with
                                // the computed type.
                                ActivityUtils.getTopActivity().finish();
                                EventBus.getDefault().post(new EventMessage.SwitchMainTab(1, type));
                            }
                            break;
                    }
                }
            }
        }

    }

    /**
     * 新开一个页面
     */
    @JavascriptInterface
    public void openPage(Object params) {
        if (mActivityWR.get() != null) {
            // The url field opens a new H5Activity started from the held activity; the third
            // argument is null.
            H5Activity.Companion.start(mActivityWR.get(), JSON.parseObject(params.toString()).getString("url"), null);
        }
    }

    /**
     * APP内切换Tab页，例如：index=2，缺省或无法解析时为0
     */
    @JavascriptInterface
    public void switchToTab(Object params, JsCallback<JSONObject> handler) {
        // An index of "2" gives 2. A value such as "abc" throws NumberFormatException, which is
        // logged, and index stays 0.
        String indexStr = JSON.parseObject(params.toString()).getString("index");
        int index = 0;
        if (!TextUtils.isEmpty(indexStr)) {
            try {
                index = Integer.parseInt(indexStr);
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
            }
        }
        // Home is started first, then the tab index is posted for the subscriber that switches
        // tabs.
        MainActivity.startHome(mActivityWR.get());
        EventBus.getDefault().post(new EventMessage.SwitchMainTab(index));
    }
}
