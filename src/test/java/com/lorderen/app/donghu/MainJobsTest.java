/*
 * Drives MainActivity and the screens it opens under Robolectric, against a Backend started once
 * for the class whose base URL reaches NetHttpClient through a system property. Each test begins
 * with preferences that record consent and a later start, and with the app's Flutter side started.
 * The tests then check native routes pushed from Dart, replies on the method channel, the update
 * dialog and its download, advert dialogs, push links, the notification prompt, and session
 * refresh and logout. Replies from other threads are awaited by idling the main looper and
 * sleeping in turns. After each test the cached SpUtils instances are dropped, so the next test
 * reads fresh preferences.
 */
package com.lorderen.app.donghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.kongzue.dialogx.DialogX;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.base.FlutterChildBoostActivity;
import com.lorderen.app.donghu.event.EventMessage;
import com.lorderen.app.donghu.h5.H5Activity;
import com.lorderen.app.donghu.model.response.LoginResp;
import com.lorderen.app.donghu.model.response.Putting;
import com.lorderen.app.donghu.ui.login.activity.LoginActivity;
import com.lorderen.app.donghu.ui.pushreceive.PushReceiveActivity;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.config3.AppConfig;
import com.lorderen.trackbase.dialog.HomeAdDialog;
import com.lorderen.trackbase.link.LinkRouter;
import com.lorderen.trackbase.link.LoginManager;
import com.lorderen.trackbase.location2.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import io.flutter.plugin.common.MethodChannel;

/** The main screen's jobs beyond the start chain: Flutter routes and channel, update, adverts, push, notices, session. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Request path whose hit count the backend keeps; the update test compares counts before and
     * after a second MainActivity start to know that its version check has run.
     */
    private static final String VERSION_PATH = "base-server/api/edition/setting/getVersionInfo";
    /**
     * Shared by every test in the class: created before the first test and stopped after the last.
     * Tests that change its store undo those changes in a finally block.
     */
    private static Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Drops cached SpUtils instances before anything runs, so no preferences held from an
        // earlier test class reach these tests.
        SpUtils.instances.clear();
        // The seed's version data offers 1.0.46 with a dialog, which is what the update assertions
        // below rely on.
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        // Must be set before any activity is built, so every request the app makes goes to this
        // backend.
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    /** Agreed before: the app starts its Flutter side, as App does at start once the terms are agreed. */
    @Before
    public void agreedAppStarted() {
        // DialogX needs the application before any screen here shows one of its dialogs.
        DialogX.init(app);
        // Consent stored and isFirst set to "0", so the app behaves as on a start after the terms
        // were agreed.
        SpUtils.getInstance().putBoolean("PrivacyIsAgree", true);
        SpUtils.getInstance().putString("isFirst", "0");
        // Runs only after the two preferences are set, matching the order App uses.
        App.Companion.initFlutter();
    }

    @After
    public void forgetPreferences() {
        SpUtils.instances.clear();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    /**
     * Checks the condition first, so a condition already true costs no wait. Otherwise it runs up
     * to 250 rounds of looper idling plus a 20 ms sleep, about five seconds, and then fails the
     * test if the condition is still false.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 250 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    private Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent. getNextStartedActivity removes the intent it
        // returns, so successive calls yield starts in order.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private void assertStarted(Class<? extends Activity> activity) throws InterruptedException {
        assertEquals(activity.getName(), started().getComponent().getClassName());
    }

    private static MainActivity main() {
        // setup takes the activity through create, start and resume, so its tabs and start-up
        // requests are already under way when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int tab(MainActivity main) {
        // Index of the page shown in the main pager. Here 1 is the nearby tab and 3 is the tab
        // that shophome selects.
        return ((ViewPager2) main.findViewById(R.id.vp_home_pager)).getCurrentItem();
    }

    /** Calls a method on the app's channel as the Flutter page does; the reply, or null when none comes. */
    private static Object flutter(String method, Map<String, Object> arguments) throws InterruptedException {
        // One-element arrays let the anonymous Result write its outcome back to this method.
        Object[] reply = {null};
        boolean[] replied = {false};
        // The test fails at once if invokeFromDart returns false. A reply can arrive later, which
        // is why the loop below waits for it.
        assertTrue(MethodChannel.invokeFromDart("com.bd.donghu", method, arguments, new MethodChannel.Result() {
            public void success(Object result) {
                reply[0] = result;
                replied[0] = true;
            }

            // An error reply leaves replied false, so the loop runs all its rounds and null comes
            // back.
            public void error(String code, String message, Object details) {
            }

            public void notImplemented() {
            }
        }));
        // Waits up to 100 rounds, about two seconds. When no success arrives in that time the
        // method returns null, the same value a success(null) would give.
        for (int i = 0; i < 100 && !replied[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return reply[0];
    }

    @Test
    public void flutterRoutesOpenTheirNativePages() throws Exception {
        MainActivity main = main();
        FlutterBoost boost = FlutterBoost.instance();
        // The route name is spelled as the app registers it. With type charging the route switches
        // the pager to tab 1 and starts no activity.
        boost.pushNativeRouteFromDart("nearyby", Map.<String, Object>of("type", "charging"));
        assertEquals(1, tab(main));
        boost.pushNativeRouteFromDart("shophome", null);
        assertEquals(3, tab(main));
        // Clears starts queued so far, so started() returns the intent from the webView route.
        shadowOf(app).clearNextStartedActivities();
        // The url argument is percent-encoded. The route decodes it before putting it into the H5
        // intent, as the next assertions show.
        boost.pushNativeRouteFromDart("webView", Map.<String, Object>of("url", "https%3A%2F%2Fh5.example%2Fnews%3Fid%3D7"));
        Intent h5 = started();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("https://h5.example/news?id=7", h5.getStringExtra(H5Activity.INTENT_KEY_URL));
        boost.pushNativeRouteFromDart("myorder", null);
        Intent order = started();
        // myorder opens a child Flutter container whose url extra is "order", not a native page.
        assertEquals(FlutterChildBoostActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("order", order.getStringExtra("url"));
        boost.pushNativeRouteFromDart("login", null);
        assertStarted(LoginActivity.class);

        // Registers a package under this name with the shadow package manager, so the miniAlipay
        // route finds the app installed.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        shadowOf(app.getPackageManager()).installPackage(alipay);
        // The started intent carries the path unchanged as its data.
        boost.pushNativeRouteFromDart("miniAlipay", Map.<String, Object>of("path", "alipays://platformapi/startapp?appId=2021001&page=pages/index"));
        assertEquals("alipays://platformapi/startapp?appId=2021001&page=pages/index", started().getDataString());
    }

    @Test
    public void channelAnswersFromTheAppsState() throws Exception {
        MainActivity main = main();
        // Before any login the channel reports false. Logins.byPassword then logs in through the
        // backend, which changes the reply to true.
        assertEquals(false, flutter("getLoginStatus", null));
        LoginResp login = Logins.byPassword("13800000001");
        assertEquals(true, flutter("getLoginStatus", null));
        assertEquals(login.getAccessToken(), flutter("getToken", null));
        // With refreshToken "1" the channel returns a newly issued token, not the cached one.
        // LoginManager then holds that same new token.
        Object refreshed = flutter("getToken", Map.<String, Object>of("refreshToken", "1"));
        assertNotEquals(login.getAccessToken(), refreshed);
        assertEquals(LoginManager.getAccessToken(), refreshed);
        assertEquals("1.0.45", flutter("getAppVersion", null));
        // Every other reply here comes straight from app state: the build's version name,
        // connectivity and AppConfig's device id.
        assertEquals(true, flutter("isInternetConnectionAvailable", null));
        assertEquals(AppConfig.INSTANCE.getDeviceId(), flutter("getDeviceId", null));
        // the seed offers 1.0.46 with a dialog: Main's start stored that an update is needed
        await(() -> SpUtils.getInstance().getBoolean("is_need_update"));
        assertEquals(true, flutter("isNeedUpdate", null));

        // Without location permissions the check answers false and getLocation answers the empty
        // string.
        assertEquals(false, flutter("checkIsGrantedLocation", null));
        assertEquals("", flutter("getLocation", null));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(true, flutter("checkIsGrantedLocation", null));
        // Once both permissions are granted, the reply is "lat,lng" text whose first number starts
        // with 30.59 and whose second starts with 114.30.
        assertTrue(String.valueOf(flutter("getLocation", null)).matches("30\\.59\\d*,114\\.30\\d*"));

        // Both the index and the type are passed as strings.
        flutter("switchMainTab", Map.<String, Object>of("index", "1", "type", "parking"));
        assertEquals(1, tab(main));
        // After logout, a token request with refreshToken "1" returns the empty string rather than
        // a new token.
        assertEquals(true, flutter("logout", null));
        assertEquals(false, flutter("getLoginStatus", null));
        assertEquals("", flutter("getToken", Map.<String, Object>of("refreshToken", "1")));
    }

    @Test
    public void updateDownloadsThePackageForTheInstallerAtMostThriceADay() throws Exception {
        MainActivity main = main();
        View screen = main.getWindow().getDecorView();
        // DialogX adds its dialogs to the activity's window, so the update dialog's button is
        // found in the decor view.
        await(() -> screen.findViewById(R.id.btn_ok) != null);
        shadowOf(app).clearNextStartedActivities();
        screen.findViewById(R.id.btn_ok).performClick();
        Intent install = started();
        // The started intent's type is the Android package-archive MIME type, which hands the file
        // to the installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer is handed the downloaded file (through the file provider): the package the stand-in serves
        try (ZipFile apk = new ZipFile(new File(app.getCacheDir(), install.getData().getLastPathSegment()))) {
            // The file is looked up in the cache directory by the intent data's last path segment.
            // Its manifest entry must name version 1.0.46.
            String manifest = new String(apk.getInputStream(apk.getEntry("META-INF/MANIFEST.MF")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(manifest.contains("Version-Name: 1.0.46"));
        }

        // A show count of 3 means the update dialog has already been shown three times today, so
        // the next start must not show it.
        SpUtils.getInstance().putInt("update_dialog_show_count", 3);
        // The count is read before the second start, so the wait below sees that start's own
        // request.
        int asked = backend.hits(VERSION_PATH);
        MainActivity again = main();
        await(() -> backend.hits(VERSION_PATH) > asked);
        // The pause and the extra idle give a dialog that would follow the reply time to appear,
        // before the test asserts that none did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getWindow().getDecorView().findViewById(R.id.btn_ok));
    }

    @Test
    public void popupAdvertsRouteTheirLinks() throws Exception {
        // the home advert needs a login: a guest's tap opens login
        MainActivity main = main();
        // The home advert dialog is shown on MainActivity's start, after its data comes back.
        await(() -> ShadowDialog.getLatestDialog() instanceof HomeAdDialog);
        Dialog home = ShadowDialog.getLatestDialog();
        shadowOf(app).clearNextStartedActivities();
        // The tap dismisses the dialog first and then opens login, because the advert needs a
        // login and no one is logged in.
        home.findViewById(R.id.ad_iv).performClick();
        assertFalse(home.isShowing());
        assertStarted(LoginActivity.class);

        // the mine advert comes with the first tap on the mine tab; its inner link opens H5
        JsonObject mine = backend.store.stands.get(1).getAsJsonObject().deepCopy();
        mine.addProperty("standCode", "mine-dialog");
        JsonObject link = mine.getAsJsonArray("puttingList").get(0).getAsJsonObject().getAsJsonObject("extendCfg");
        // No login needed, plus a new-style inner link whose url parameter is percent-encoded. The
        // H5 intent below carries that url decoded.
        link.addProperty("needLogin", false);
        link.addProperty("useNew", true);
        link.addProperty("appLinkType", "inner");
        link.addProperty("appInnerLink", "donghuapp://h5?url=https%3A%2F%2Fh5.example%2Fmine");
        backend.store.stands.add(mine);
        try {
            // ll_icon5 is the mine tab. The first tap on it requests its advert, so a dialog other
            // than the home one appears.
            main.findViewById(R.id.ll_icon5).performClick();
            await(() -> ShadowDialog.getLatestDialog() != home);
            ShadowDialog.getLatestDialog().findViewById(R.id.ad_iv).performClick();
            Intent h5 = started();
            assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
            assertEquals("https://h5.example/mine", h5.getStringExtra(H5Activity.INTENT_KEY_URL));
        } finally {
            // Removing the copy returns the stand list to its seed contents for the other tests.
            backend.store.stands.remove(mine);
        }

        // an old-style outer link is a web address, opened in H5 too
        JsonObject outer = backend.store.stands.get(1).getAsJsonObject().getAsJsonArray("puttingList").get(0).getAsJsonObject().deepCopy();
        outer.getAsJsonObject("extendCfg").addProperty("needLogin", false);
        outer.getAsJsonObject("extendCfg").addProperty("linkType", "outer");
        outer.getAsJsonObject("extendCfg").addProperty("outerLink", "https://h5.example/outer");
        // Gson builds the Putting from the edited JSON.
        LinkRouter.handlePutting(new com.google.gson.Gson().fromJson(outer, Putting.class));
        assertEquals("https://h5.example/outer", started().getStringExtra(H5Activity.INTENT_KEY_URL));
    }

    private static void pushTapped(String url, boolean needLogin) {
        // Builds PushReceiveActivity with the extras a tapped notification carries.
        Robolectric.buildActivity(PushReceiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), PushReceiveActivity.class)
                .putExtra("jumpUrl", url).putExtra("isNeedLogin", needLogin)).setup();
    }

    @Test
    public void pushLinksRouteAtOnceOrAfterSplash() throws Exception {
        // The param query value is raw JSON, not encoded. Since no MainActivity exists yet, the
        // link cannot be routed at once and splash is started.
        pushTapped("donghuapp://native?url=nearyby&param={\"type\":\"charging\"}", false);
        assertStarted(SplashActivity.class);
        // The new main screen applies the link kept from the push, moving to tab 1, and then
        // clears the stored jumpUrl.
        MainActivity main = main();
        assertEquals(1, tab(main));
        assertTrue(SpUtils.getInstance().getString("jumpUrl").isEmpty());
        // a nearby link without a param opens the nearby tab too
        EventBus.getDefault().post(new EventMessage.SwitchMainTab(0));
        pushTapped("donghuapp://native?url=nearyby", false);
        assertEquals(1, tab(main));

        shadowOf(app).clearNextStartedActivities();
        pushTapped("donghuapp://h5?url=https%3A%2F%2Fh5.example%2Fnews", false);
        Intent h5 = started();
        assertEquals("https://h5.example/news", h5.getStringExtra(H5Activity.INTENT_KEY_URL));
        shadowOf(app).clearNextStartedActivities();
        // With isNeedLogin true and no user logged in, the push opens login instead of H5.
        pushTapped("donghuapp://h5?url=https%3A%2F%2Fh5.example%2Forder", true);
        assertStarted(LoginActivity.class);
    }

    @Test
    public void notificationPromptShowsWhileOffAtMostWeekly() throws Exception {
        main();
        // Notifications are turned off after main is built; checkNotificationStatus then shows the
        // prompt only while they are off.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        flutter("checkNotificationStatus", null);
        assertEquals(1, prompts());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).findFirst().get();
        // The title is compared with the app's own text.
        assertEquals("开启通知", shadowOf(prompt).getTitle().toString());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A second check soon after the first adds no prompt, because the last prompt time is
        // recent.
        flutter("checkNotificationStatus", null);
        assertEquals(1, prompts());
        // Moves the stored prompt time eight days back (8 × 86,400,000 ms), formatted with
        // TimeUtils' default pattern. The next check is then past the weekly limit and prompts
        // again.
        SpUtils.getInstance().putString("sp_notification_time", TimeUtils.millis2String(System.currentTimeMillis() - 8 * 86400000L));
        flutter("checkNotificationStatus", null);
        assertEquals(2, prompts());
    }

    private static long prompts() {
        // Counts every AlertDialog shown so far. ShadowDialog keeps dismissed dialogs in this list
        // too, so the count only grows.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count();
    }

    @Test
    public void sessionRefreshesOnForegroundAndLogoutOpensLogin() throws Exception {
        // a fresh process: none of the app's activities started, no app-status listener yet
        Field instance = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Object status = instance.get(null);
        Collection<?> listeners = null;
        // Sets the foreground count to 0, the background flag to false and empties the status
        // listeners. The listener collection is kept for the final assertion.
        for (String name : new String[]{"mForegroundCount", "mIsBackground", "mStatusListeners"}) {
            Field field = status.getClass().getDeclaredField(name);
            field.setAccessible(true);
            if (field.getType() == int.class) field.setInt(status, 0);
            else if (field.getType() == boolean.class) field.setBoolean(status, false);
            else (listeners = (Collection<?>) field.get(status)).clear();
        }
        LoginResp login = Logins.byPassword("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Sending main to the background alone must not refresh the session, so the refresh token
        // stays the login's.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getRefreshToken(), LoginManager.getRefreshToken());
        // Coming back to the foreground triggers a refresh, which replaces the refresh token while
        // the user stays logged in.
        main.restart().start().resume();
        await(() -> !login.getRefreshToken().equals(LoginManager.getRefreshToken()));
        assertTrue(LoginManager.isLoggedIn());

        shadowOf(app).clearNextStartedActivities();
        // Logout(true) opens login and clears the session, leaving an empty refresh token.
        EventBus.getDefault().post(new EventMessage.Logout(true));
        assertStarted(LoginActivity.class);
        assertFalse(LoginManager.isLoggedIn());
        assertTrue(LoginManager.getRefreshToken().isEmpty());
        // the main screen's foreground listener goes with it
        main.pause().stop().destroy();
        // Once main is destroyed, the status listener it registered is gone.
        assertTrue(listeners.isEmpty());
    }
}
