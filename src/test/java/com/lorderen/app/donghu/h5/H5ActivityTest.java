/*
 * Robolectric tests that drive the H5 container the way page script would. openPage launches
 * H5Activity with URL, then finds H5Fragment, its BDWebView and the object registered as the
 * "_bdbridge" JavaScript interface. call() invokes a bridge method, runs the main looper and
 * parses the JSON the bridge handed to the page's callback through evaluated JavaScript. Side
 * effects are read from started intents, from events collected by the two EventBus subscribers and
 * from shadows of system services, while PlaceNames gives Geocoder fixed answers. SpUtils
 * instances, the click guard's last tap time and the EventBus registration are reset around every
 * test.
 */
package com.lorderen.app.donghu.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.MainActivity;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.databinding.FragmentH5Binding;
import com.lorderen.app.donghu.event.EventMessage;
import com.lorderen.app.donghu.h5.bdbridge.BDWebView;
import com.lorderen.app.donghu.ui.login.activity.LoginActivity;
import com.lorderen.app.payment.activity.BDCashierActivity;
import com.lorderen.trackbase.link.LoginManager;
import com.lorderen.trackbase.location2.SpUtils;
import com.hjq.permissions.PermissionFragment;
import com.kongzue.dialogx.DialogX;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The H5 container as a page meets it: the page calls window._bdbridge.call("namespace.method", args, callbackId). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = H5ActivityTest.PlaceNames.class)
public class H5ActivityTest {
    /**
     * Every test opens this address, and the first test checks that the WebView loaded it
     * unchanged.
     */
    private static final String URL = "https://portal.example/#/pages/nearby/station-detail/index?stationId=S1";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The two subscribers fill this list in arrival order. Tests take entries with remove(0), so
     * each event is consumed once, oldest first.
     */
    private final List<Object> events = new ArrayList<>();
    private ActivityController<H5Activity> controller;
    private H5Activity activity;
    private H5Fragment fragment;
    private FragmentH5Binding page;
    private BDWebView webView;
    /**
     * The object registered under "_bdbridge", cast to BDWebView, on which tests call the bridge
     * directly. webView above is the view itself, whose shadow records loads, scripts and
     * navigation.
     */
    private BDWebView bridge;
    /**
     * Counts the bridge calls made so far and is used to build unique callback ids, so the first
     * call() uses cb1.
     */
    private int calls;

    /** The reverse geocoder of this phone: names the place at any point but the open sea at 0,0. */
    @Implements(Geocoder.class)
    public static class PlaceNames {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            if (lat == 0 && lng == 0) return Collections.emptyList();
            Address address = new Address(Locale.CHINA);
            address.setCountryName("中国");
            address.setAdminArea("湖北省");
            address.setLocality("武汉市");
            address.setFeatureName("光谷广场");
            address.setLatitude(lat);
            address.setLongitude(lng);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void openPage() throws Exception {
        // Dropping the cached SpUtils instances keeps values stored by an earlier test out of this
        // one, and closePage clears them again.
        SpUtils.instances.clear();
        // a fresh app start: no tap yet for the app's double-tap guard (the test clock restarts with each test)
        Field lastTap = Class.forName("com.lorderen.lib.mvvmhelper.ext.ClickExtKt").getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        DialogX.init(app);
        // Registered before the page opens so that any event posted while it starts is caught.
        // closePage unregisters, so the default bus keeps no earlier test instance.
        EventBus.getDefault().register(this);
        // setup() runs create, start and resume, so the fragment and its WebView exist for the
        // lookups below.
        controller = Robolectric.buildActivity(H5Activity.class,
                new Intent(app, H5Activity.class).putExtra(H5Activity.INTENT_KEY_URL, URL)).setup();
        activity = controller.get();
        fragment = (H5Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_webview);
        page = fragment.mBinding;
        // The BDWebView is the first child of the fragment's flWebview container.
        webView = (BDWebView) page.flWebview.getChildAt(0);
        // The shadow returns the object that was added with addJavascriptInterface under this
        // name.
        bridge = (BDWebView) shadowOf(webView).getJavascriptInterface("_bdbridge");
    }

    @After
    public void closePage() {
        EventBus.getDefault().unregister(this);
        // Teardown is skipped when the activity is already destroyed; otherwise the activity is
        // taken through pause, stop and destroy.
        if (!activity.isDestroyed()) controller.pause().stop().destroy();
        SpUtils.instances.clear();
    }

    /**
     * Only this event type and SwitchMainTab are recorded; any other event on the bus is ignored.
     */
    @Subscribe
    public void onEvent(EventMessage.H5FinishNearByEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(EventMessage.SwitchMainTab event) {
        events.add(event);
    }

    /**
     * Runs every task already due on the main looper without moving the clock, which is how bridge
     * answers and broadcasts get delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's pace: the next tap comes a second later. */
    private static void later() {
        // Moving the clock a second lets delayed tasks run and keeps the next tap from being taken
        // as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Calls the bridge as the page does; returns what reached the page's callback, or null. */
    private JSONObject call(String method, String args) {
        // Ids run cb1, cb2 and so on, so each answer can be matched to its call.
        String id = "cb" + ++calls;
        // bridge.call answers at once with an acknowledgement whose code must be 0. The method's
        // own answer arrives later, through evaluated JavaScript.
        assertEquals(0, JSON.parseObject(bridge.call(method, args, id)).getIntValue("code"));
        idle();
        // Returns null when the method has not answered yet, for example while it waits for a
        // permission result or for another screen.
        return result(id);
    }

    /** What the bridge last handed to the page's callback {@code id}, or null. */
    private JSONObject result(String id) {
        // Only the last evaluated script is checked, so an answer that was already followed by
        // another script is not found.
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        String head = "window[\"" + id + "\"](";
        if (js == null || !js.contains(head)) return null;
        // The payload is the text between the callback's opening parenthesis and the last closing
        // one: from window["cb2"]({"msg":"x"}) it takes {"msg":"x"}.
        return JSON.parseObject(js.substring(js.indexOf(head) + head.length(), js.lastIndexOf(')')));
    }

    private Intent nextStarted() {
        // Pops the oldest activity start recorded by the shadow application. Each call consumes
        // one start, so reads must follow start order.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Registers a package with the shadow package manager, so the bridge's checks for an installed
     * app find it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Sets the active network to a connected Wi-Fi network or to none, then broadcasts
     * CONNECTIVITY_ACTION and idles so that listeners react before this returns.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** The page loads with the app's UA, shows its title, goes back through history, hands other schemes out, and shows the offline view with retry. */
    @Test
    public void opensUrlWithTitleHistoryLinksAndOfflineRetry() {
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getUserAgentString().endsWith("donghuapp"));
        assertTrue(page.titleBar.isShown());
        // The chrome client is called directly with a title, and the fragment's title view shows
        // it.
        webView.getWebChromeClient().onReceivedTitle(webView, "充电站详情");
        assertEquals("充电站详情", page.tvTitle.getText().toString());

        // A tel: link returns true, so the WebView does not load it, and an ACTION_VIEW intent
        // carrying the same URI is started instead. An https link returns false and stays in the
        // WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:027-88888888"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:027-88888888", dial.getDataString());
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://portal.example/#/b"));

        // With history available, back goes back once in the WebView and leaves the activity open.
        shadowOf(webView).setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        // With no history left, the back icon finishes the activity once a second has passed since
        // the last tap.
        later();
        page.ivBack.performClick();
        assertTrue(activity.isFinishing());

        // Going offline shows the reload button, and tapping it while still offline does not
        // reload.
        setOnline(false);
        View retry = fragment.requireView().findViewById(R.id.btn_reload);
        assertTrue(retry.isShown());
        retry.performClick();
        assertEquals(0, shadowOf(webView).getReloadInvocations());
        // Back online, the retry reloads once and the offline view goes away.
        setOnline(true);
        retry.performClick();
        idle();
        assertFalse(retry.isShown());
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    /** lorderen.page — share button and share, new page, tab jumps, out apps, nearby search result, close. */
    @Test
    public void pageApiSharesOpensSwitchesAndCloses() {
        // The umeng.share.choice property is set before the share button is tapped, and the
        // resulting share is read from the last entry of ShareAction.shared.
        System.setProperty("umeng.share.choice", "result");
        // isNeed "1" shows the share button along with the title and URL it will share. isNeed "0"
        // later hides it again.
        call("lorderen.page.bd_isNeedShareBtn", "{\"isNeed\":\"1\",\"title\":\"光谷站\",\"webpageUrl\":\"https://portal.example/s\"}");
        assertTrue(page.shareIv.isShown());
        page.shareIv.performClick();
        idle();
        // The recorded entry pairs the channel with the title and URL, which are joined by a
        // space.
        assertEquals("WEIXIN|光谷站 https://portal.example/s", ShareAction.shared.get(ShareAction.shared.size() - 1));
        call("lorderen.page.bd_isNeedShareBtn", "{\"isNeed\":\"0\"}");
        assertFalse(page.shareIv.isShown());
        // bd_share_page answers its callback directly with code 9999, without going through the
        // button.
        assertEquals(9999, call("lorderen.page.bd_share_page", "{\"title\":\"光谷站\",\"webpageUrl\":\"https://portal.example/s\"}").getIntValue("code"));
        call("lorderen.page.bd_setNavBarHidden", "{\"isHidden\":\"1\"}");
        assertFalse(page.titleBar.isShown());

        // openPage opens the new address in another H5Activity, passing it in the same URL extra.
        call("lorderen.page.openPage", "{\"url\":\"https://h5.example/#/b\"}");
        assertEquals("https://h5.example/#/b", nextStarted().getStringExtra(H5Activity.INTENT_KEY_URL));
        // The index arrives as a string and becomes the int 3 in the SwitchMainTab event, and
        // MainActivity is started as well.
        call("lorderen.page.switchToTab", "{\"index\":\"3\"}");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(3, ((EventMessage.SwitchMainTab) events.remove(0)).index);
        // With the Alipay package installed, bd_openMiniAlipay builds an alipays: address from
        // appMiniAliId and path and starts it.
        install("com.eg.android.AlipayGphone");
        call("lorderen.page.bd_openMiniAlipay", "{\"appMiniAliId\":\"2021000\",\"path\":\"pages/index\"}");
        assertEquals("alipays://platformapi/startapp?appId=2021000&page=pages/index", nextStarted().getDataString());
        // bd_openOutApp hands appLink to the system unchanged.
        call("lorderen.page.bd_openOutApp", "{\"appLink\":\"weixin://\"}");
        assertEquals("weixin://", nextStarted().getDataString());

        // goBack uses the WebView history once the WebView reports that it can go back.
        shadowOf(webView).setCanGoBack(true);
        call("lorderen.page.goBack", "{}");
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // The native_url is a donghuapp: address whose url "nearyby" and param type "charging"
        // produce tab 1 and sub tab 1 in the event. The page then finishes.
        call("lorderen.page.jumpNative", "{\"native_url\":\"donghuapp://native?url=nearyby&param={\\\"type\\\":\\\"charging\\\"}\"}");
        EventMessage.SwitchMainTab near = (EventMessage.SwitchMainTab) events.remove(0);
        assertEquals(1, near.index);
        assertEquals(Integer.valueOf(1), near.subTab);
        assertTrue(activity.isFinishing());
        // closePage for the nearby page posts H5FinishNearByEvent with the search text and the
        // coordinates, kept as the strings that were sent.
        call("lorderen.page.closePage", "{\"page\":\"nearby\",\"search_text\":\"光谷广场\",\"lat\":\"30.50\",\"lng\":\"114.40\"}");
        EventMessage.H5FinishNearByEvent search = (EventMessage.H5FinishNearByEvent) events.remove(0);
        assertEquals("光谷广场", search.searchText);
        assertEquals("114.40", search.lng);
    }

    /** lorderen.device — system info, vibrate, phone, clipboard, SMS, rotation. */
    @Test
    public void deviceApiReachesThePhone() {
        // The data field is itself a JSON string, so it is parsed a second time.
        JSONObject info = JSON.parseObject(call("lorderen.device.getSystemInfo", "{}").getString("data"));
        assertEquals("Android", info.getString("platform"));
        call("lorderen.device.startVibrate", "{}");
        assertEquals(200, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        // Some methods take a bare JSON string rather than an object as their arguments, as
        // callPhone does here.
        call("lorderen.device.callPhone", "\"10086\"");
        Intent phone = nextStarted();
        // ACTION_CALL places the call itself rather than opening the dialer.
        assertEquals(Intent.ACTION_CALL, phone.getAction());
        assertEquals("tel:10086", phone.getDataString());
        call("lorderen.device.copyToClipboard", "\"DH20260001\"");
        assertEquals("DH20260001", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        call("lorderen.device.sendSms", "{\"phoneNumber\":\"10086\",\"message\":\"CXYE\"}");
        Intent sms = nextStarted();
        // The number goes into an smsto: URI and the text into the sms_body extra.
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("CXYE", sms.getStringExtra("sms_body"));
        // The orientation name maps to the matching ActivityInfo constant.
        call("lorderen.device.rotateScreen", "{\"screenOrientation\":\"landscape\"}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    /** lorderen.map / lorderen.permission — location with and without permission, navigation in map apps. */
    @Test
    public void mapApiLocatesAndNavigates() {
        // Without location permission, getLocation gives no answer yet and asks for permission
        // through the permissions library's PermissionFragment.
        assertNull(call("lorderen.map.getLocation", "{}"));
        // The test finds that fragment among the activity's framework fragments and delivers a
        // denial of both location permissions, as the system would.
        activity.getFragmentManager().getFragments().stream().filter(f -> f instanceof PermissionFragment).findFirst().get()
                .onRequestPermissionsResult(1025,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // The denial reaches the callback of the pending getLocation call, whose id is cb plus the
        // current call count, with a message.
        assertEquals("无定位权限", result("cb" + calls).getString("msg"));
        // Granting both permissions at the application level lets getLocationPermission answer at
        // once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(9999, call("lorderen.permission.getLocationPermission", "{}").getIntValue("code"));
        // A GPS last known location is reverse geocoded through PlaceNames, so the city comes from
        // the shadow and the longitude from the location itself.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5053);
        fix.setLongitude(114.4036);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        JSONObject place = JSON.parseObject(call("lorderen.map.getLocation", "{}").getString("data"));
        assertEquals("武汉市", place.getString("city"));
        assertEquals(114.4036, place.getDoubleValue("longitude"), 1e-6);
        // a fix with no place to name still gets an answer
        fix.setLatitude(0);
        fix.setLongitude(0);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        JSONObject nowhere = call("lorderen.map.getLocation", "{}");
        assertNotNull(nowhere);
        assertEquals(9998, nowhere.getIntValue("code"));

        // With the Gaode package installed, the navigation intent targets that package and carries
        // dname as a query parameter.
        install("com.autonavi.minimap");
        call("lorderen.map.gaodeNavi", "{\"dname\":\"光谷广场\"}");
        Intent gaode = nextStarted();
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        assertEquals("光谷广场", gaode.getData().getQueryParameter("dname"));
        install("com.tencent.map");
        // tencentNavi joins dlat and dlon into tocoord as latitude, a comma, then longitude.
        call("lorderen.map.tencentNavi", "{\"dlat\":30.5053,\"dlon\":114.4036,\"dname\":\"光谷广场\"}");
        assertEquals("30.5053,114.4036", nextStarted().getData().getQueryParameter("tocoord"));
        // The Baidu map package was never installed, so a dialog shows a message saying so.
        call("lorderen.map.baiduNavi", "{\"dname\":\"光谷广场\"}");
        TextView missing = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("您尚未安装百度地图", missing.getText().toString());
    }

    /** lorderen.media (the picked picture comes back as path + Base64; preview) and lorderen.ui (pickers return the choice). */
    @Test
    public void mediaAndPickersReturnTheChoice() throws Exception {
        // Storage permission is granted first, so the chooser opens without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "pile.png");
        // A small PNG on disk gives the bridge a real file to read back as Base64.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        later();
        // Called directly with the id pick rather than through call(), because the answer comes
        // only after the picker returns.
        bridge.call("lorderen.media.chooseImage", "{\"isEnableCrop\":false,\"maxSelectNum\":1}", "pick");
        idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        LocalMedia chosen = new LocalMedia();
        chosen.setCompressPath(picture.getPath());
        // The picker's result listener is called directly, with the file given as the chosen
        // item's compressed path.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(chosen)));
        idle();
        JSONObject result = result("pick");
        assertEquals(9999, result.getIntValue("code"));
        // data is a JSON array string. Its first entry returns the compressed path as picPath and
        // the file's contents as picBase64.
        JSONObject image = JSON.parseArray(result.getString("data")).getJSONObject(0);
        assertEquals(picture.getPath(), image.getString("picPath"));
        assertFalse(image.getString("picBase64").isEmpty());
        later();
        // Preview opens at position 1, the second image, in the transparent preview activity.
        call("lorderen.media.previewImages", "{\"images\":[\"https://img.example/a.png\",\"https://img.example/b.png\"],\"position\":1}");
        assertEquals(PictureSelectorTransparentActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The city picker is answered by tapping its confirm button. Its text field joins
        // province, city and district with spaces and trims the result.
        bridge.call("lorderen.ui.cityPicker", "{\"title\":\"选择城市\"}", "city");
        idle();
        tapOk();
        JSONObject city = JSON.parseObject(result("city").getString("data"));
        assertFalse(city.getString("province").isEmpty());
        assertEquals((city.getString("province") + " " + city.getString("city") + " " + city.getString("district")).trim(), city.getString("text"));
        // The date picker's confirm returns text as a four-digit year, a month and a day joined by
        // hyphens.
        bridge.call("lorderen.ui.datePicker", "{\"title\":\"出生日期\"}", "date");
        idle();
        tapOk();
        JSONObject date = JSON.parseObject(result("date").getString("data"));
        assertTrue(date.getString("text").matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    /**
     * Clicks the last view under the activity's decor view whose text contains 确定, taken as the
     * confirm button of the picker shown most recently.
     */
    private void tapOk() {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        idle();
    }

    /** lorderen.user.getToken (login first when the page needs it), lorderen.sp remove/getAll/clearAll (lorderen.buried.send: TrackingTest). */
    @Test
    public void userTokenStorageAndBuriedEvent() {
        // With no token and isNeedLogin "true", getToken gives no answer and opens the login
        // screen.
        assertNull(call("lorderen.user.getToken", "{\"isNeedLogin\":\"true\"}"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once a token is saved, the same call answers with that token as its data.
        LoginManager.saveAuthToken("at-123");
        JSONObject token = call("lorderen.user.getToken", "{\"isNeedLogin\":\"true\"}");
        assertEquals(9999, token.getIntValue("code"));
        assertEquals("at-123", token.getString("data"));

        call("lorderen.sp.put", "{\"key\":\"a\",\"value\":\"1\"}");
        call("lorderen.sp.put", "{\"key\":\"b\",\"value\":\"2\"}");
        // remove takes the key as a bare JSON string.
        call("lorderen.sp.remove", "\"a\"");
        // getAll returns the stored pairs as a JSON object string, which here holds only b.
        JSONObject all = JSON.parseObject(call("lorderen.sp.getAll", "{}").getString("data"));
        assertEquals("2", all.getString("b"));
        assertFalse(all.containsKey("a"));
        call("lorderen.sp.clearAll", "{}");
        // After clearAll, the stored pairs come back as an empty JSON object.
        assertEquals("{}", call("lorderen.sp.getAll", "{}").getString("data"));
    }

    /** lorderen.pay — bd_appPay opens the cashier for the order; a pay the cashier refuses reaches the page as the code maps it. */
    @Test
    public void payOpensTheCashierAndAnswersFailure() {
        // bd_appPay opens the cashier for the order and leaves the callback unanswered for now.
        assertNull(call("lorderen.pay.bd_appPay", "{\"orderId\":\"O1\",\"authCode\":\"A1\",\"orderSign\":\"S1\"}"));
        assertEquals(BDCashierActivity.class.getName(), nextStarted().getComponent().getClassName());
        // thirdPay with only an order sign answers with code 9998.
        JSONObject thirdPay = call("lorderen.pay.thirdPay", "{\"orderSign\":\"S1\"}");
        assertEquals(9998, thirdPay.getIntValue("code"));
    }
}
