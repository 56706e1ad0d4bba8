/*
 * Runs the start chain under Robolectric against a Backend shared by the class. It covers the
 * first-start consent dialog, visitor mode and the guide; the later-start terms check and token
 * refresh; the splash advert's countdown and link; and the main screen's tabs, scan guard, back
 * handling and update dialog. Tests set preferences and the backend's version record before
 * building activities, and read the activities started through the shadow application. Cached
 * SpUtils instances are cleared after each test.
 */
package com.lorderen.app.donghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorderen.app.donghu.adapter.CommonFragmentStateAdapter;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.h5.H5Activity;
import com.lorderen.app.donghu.model.response.LoginResp;
import com.lorderen.app.donghu.scan.ScanFragment;
import com.lorderen.app.donghu.ui.login.activity.LoginActivity;
import com.lorderen.app.donghu.ui.main.NearStationFragment;
import com.lorderen.app.donghu.ui.screenad.FullScreenAdActivity;
import com.lorderen.app.donghu.ui.steer.SteerActivity;
import com.lorderen.app.donghu.ui.visitormode.VisitorModeActivity;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.analytics.Analytics;
import com.lorderen.trackbase.config.UrlConfig;
import com.lorderen.trackbase.config3.AppConfig;
import com.lorderen.trackbase.link.LoginManager;
import com.lorderen.trackbase.location2.SpUtils;
import com.google.gson.JsonObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The start chain (splash, privacy, guide, advert, main) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * Shared across the tests. The version record and stand list in its store are edited by tests
     * and put back.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SpUtils.instances.clear();
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        // Must be set before any activity is built, so the app's requests reach this backend.
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    /** The key-value store caches its preferences: the next test's app must start on its own. */
    @After
    public void forgetPreferences() {
        SpUtils.instances.clear();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 250 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * Returns null when nothing was started. Each call removes the intent it returns.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits like await for a start, since some screens start activities after a network reply.
     */
    private static void assertStarted(Class<? extends Activity> activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted()) != null);
        assertEquals(activity.getName(), next[0].getComponent().getClassName());
    }

    /**
     * Stores consent and isFirst "0", the preferences a start after agreeing leaves behind.
     */
    private static void agreedBefore() {
        SpUtils.getInstance().putBoolean("PrivacyIsAgree", true);
        SpUtils.getInstance().putString("isFirst", "0");
    }

    /**
     * Writes the backend's version record, which the next version check returns. Tests that raise
     * the version set it back to 1.0.45 with minimum 1.0.40.
     */
    private static void setVersion(String version, String minVersion, String warnType) {
        backend.store.version.put("version", version);
        backend.store.version.put("minVersion", minVersion);
        backend.store.version.put("warnType", warnType);
    }

    @Test
    public void firstStartAsksForConsentThenGuidesToMain() throws Exception {
        // With no preferences stored, splash shows the privacy dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tvMessage);
        // The message's first clickable span opens H5 on the user policy URL.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        Intent h5 = nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(UrlConfig.getUserPolicyUrl(), h5.getStringExtra(H5Activity.INTENT_KEY_URL));

        // Disagreeing opens visitor mode, finishes splash and leaves consent unset.
        dialog.findViewById(R.id.btn_disagree).performClick();
        assertStarted(VisitorModeActivity.class);
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getInstance().getBoolean("PrivacyIsAgree"));
        VisitorModeActivity visitor = Robolectric.buildActivity(VisitorModeActivity.class).setup().get();
        visitor.findViewById(R.id.checkAllServiceTv).performClick();
        assertStarted(SplashActivity.class);

        // A new splash shows the consent dialog again. The engine is taken and UMConfigure.appKey
        // is nulled first, so the assertions below prove that agreeing started analytics, set the
        // app key and created a new Flutter engine.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Object engineBefore = FlutterBoost.instance().getEngine();
        UMConfigure.appKey = null;
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree_continue).performClick();
        assertTrue(Analytics.instance().getStarted());
        assertEquals(AppConfig.INSTANCE.getAppKey(), UMConfigure.appKey);
        assertNotEquals(engineBefore, FlutterBoost.instance().getEngine());
        assertStarted(SteerActivity.class);

        SteerActivity steer = Robolectric.buildActivity(SteerActivity.class).setup().get();
        RecyclerView pages = steer.findViewById(R.id.pic_rv);
        // Scrolls to the third guide page and idles so its view is laid out; its enter button then
        // opens main.
        pages.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_enter_iv).performClick();
        assertStarted(MainActivity.class);
    }

    @Test
    public void laterStartChecksTermsAndRefreshesTokens() throws Exception {
        agreedBefore();
        // Only the privacy version is stored below the one the backend returns (agreeing later
        // stores 2). The dialog's first link therefore opens the privacy page.
        SpUtils.getInstance().putInt("privacy_agreement_last_version", 1);
        SpUtils.getInstance().putInt("user_agreement_last_version", 2);
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView one = ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
        ((Spanned) one.getText()).getSpans(0, one.length(), ClickableSpan.class)[0].onClick(one);
        assertEquals("https://h5.example/agreement/privacy.html", nextStarted().getStringExtra(H5Activity.INTENT_KEY_URL));

        // With both versions at 1, the dialog shows the update title, and agreeing stores the
        // backend's privacy version, 2.
        SpUtils.getInstance().putInt("privacy_agreement_last_version", 1);
        SpUtils.getInstance().putInt("user_agreement_last_version", 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("协议更新提示", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btn_agree_continue).performClick();
        assertEquals(2, SpUtils.getInstance().getInt("privacy_agreement_last_version"));

        LoginResp resp = Logins.byPassword("13800000001");
        // Drops the intent left by the previous agree, so the next assertion sees this splash's
        // start.
        nextStarted();
        // When logged in, splash refreshes tokens before going to the advert, so the refresh token
        // changes and an auth token is held.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertStarted(FullScreenAdActivity.class);
        assertNotEquals(resp.getRefreshToken(), LoginManager.getRefreshToken());
        assertFalse(LoginManager.getAuthToken().isEmpty());

        // If the refresh fails, both tokens are cleared, yet splash still goes on to the advert.
        LoginManager.setRefreshToken("expired-refresh-token");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertStarted(FullScreenAdActivity.class);
        assertTrue(LoginManager.getAuthToken().isEmpty());
        assertTrue(LoginManager.getRefreshToken().isEmpty());
    }

    @Test
    public void splashAdvertCountsDownAndOpensMainWithItsLink() throws Exception {
        agreedBefore();
        ActivityController<FullScreenAdActivity> ad = Robolectric.buildActivity(FullScreenAdActivity.class).setup();
        TextView skip = ad.get().findViewById(R.id.count_down_tv);
        // The countdown becomes visible only after the advert has loaded.
        await(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("跳过3", skip.getText().toString());
        // One second of looper time lowers the countdown by one.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("跳过2", skip.getText().toString());
        ad.get().findViewById(R.id.ad_iv).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Tapping the advert opens main with the tapped putting as a serializable extra.
        assertNotNull(main.getExtras().getSerializable("putting"));

        JsonObject stand = backend.store.stands.get(0).getAsJsonObject();
        // With the first stand removed, the advert screen goes straight to main.
        backend.store.stands.remove(0);
        try {
            Robolectric.buildActivity(FullScreenAdActivity.class).setup();
            assertStarted(MainActivity.class);
        } finally {
            // The stand is put back in the finally block, even when the assertion fails.
            backend.store.stands.add(stand);
        }
    }

    /** A person's tap on a tab's label lands on the clickable view that holds it. */
    private static void tapTab(Activity main, String label) {
        // Finds views in the navigation bar whose text matches the label, then climbs to the first
        // clickable ancestor. found.get(0) throws if no view has the label.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        main.findViewById(R.id.navigationBar).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        View tab = found.get(0);
        while (!tab.isClickable()) tab = (View) tab.getParent();
        assertTrue(tab.isShown());
        tab.performClick();
    }

    @Test
    public void mainSwitchesTabsGuardsScanAndExitsOnDoubleBack() throws Exception {
        agreedBefore();
        // The current version equals the app's 1.0.45, so no update dialog covers the screen.
        setVersion("1.0.45", "1.0.40", "WINDOW");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // the home advert shows the picture its data names, served by the backend
        await(() -> {
            Dialog ad = ShadowDialog.getLatestDialog();
            return ad != null && ad.findViewById(R.id.ad_iv) != null
                    && ((android.widget.ImageView) ad.findViewById(R.id.ad_iv)).getDrawable() != null;
        });
        ViewPager2 pager = main.findViewById(R.id.vp_home_pager);
        CommonFragmentStateAdapter<?> tabs = (CommonFragmentStateAdapter<?>) pager.getAdapter();
        assertEquals(5, tabs.getItemCount());
        assertTrue(tabs.getItem(0) instanceof FlutterBoostFragment);
        assertTrue(tabs.getItem(1) instanceof NearStationFragment);
        assertTrue(tabs.getItem(2) instanceof ScanFragment);
        assertTrue(tabs.getItem(3) instanceof FlutterBoostFragment);
        assertTrue(tabs.getItem(4) instanceof FlutterBoostFragment);
        tapTab(main, "附近");
        assertEquals(1, pager.getCurrentItem());
        tapTab(main, "我的");
        assertEquals(4, pager.getCurrentItem());
        // Drops any pending start, so the assertion below sees only the scan tab's.
        nextStarted();
        // Without a login, the scan tab opens login and the pager stays on the mine tab.
        tapTab(main, "扫一扫");
        assertStarted(LoginActivity.class);
        assertEquals(4, pager.getCurrentItem());

        // The first back press does not move the task to the back; only the second one does.
        main.onBackPressed();
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        // the second press sends the app to the back (its exit, 300 ms later, is not run: it ends the process)
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void mainShowsTheUpdateDialogForANewerVersionOnly() throws Exception {
        agreedBefore();
        // With 1.0.46 as both the version and the minimum, the dialog names 1.0.46, and cancelling
        // it finishes main.
        setVersion("1.0.46", "1.0.46", "WINDOW");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getWindow().getDecorView().findViewById(R.id.tv_ver) != null);
        assertEquals("1.0.46", ((TextView) main.getWindow().getDecorView().findViewById(R.id.tv_ver)).getText().toString());
        main.getWindow().getDecorView().findViewById(R.id.btn_cancel).performClick();
        assertTrue(main.isFinishing());

        setVersion("1.0.45", "1.0.40", "WINDOW");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the version endpoint has been hit at least twice, then idles so any dialog
        // from the reply would be shown before the check.
        await(() -> backend.hits("base-server/api/edition/setting/getVersionInfo") >= 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getWindow().getDecorView().findViewById(R.id.tv_ver));
    }
}
