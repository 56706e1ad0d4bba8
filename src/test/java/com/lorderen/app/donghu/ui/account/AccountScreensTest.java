package com.lorderen.app.donghu.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kongzue.dialogx.DialogX;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.model.repository.UserRepository;
import com.lorderen.app.donghu.model.request.LoginRequest;
import com.lorderen.app.donghu.ui.main.MineFragment;
import com.lorderen.app.donghu.ui.main.carcode.activitys.PayChannelManageActivity;
import com.lorderen.app.donghu.ui.setting.activity.SettingActivity;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.crypto.CryptoUtils;
import com.lorderen.trackbase.link.LoginManager;
import com.lorderen.trackbase.location2.SpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The native account screens (mine, profile, identity, password/mobile, deletion, settings, help, feedback) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    @Before
    public void agreed() {
        DialogX.init(app);
        SpUtils.getInstance().putBoolean("PrivacyIsAgree", true);
    }

    @After
    public void forget() {
        SpUtils.instances.clear();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 250 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in by password as the login screen does, over a plain screen (the push alias binds to the top one); returns that screen. */
    private static PayChannelManageActivity logIn(String mobile) throws Exception {
        PayChannelManageActivity host = Robolectric.buildActivity(PayChannelManageActivity.class).setup().get();
        LoginRequest request = new LoginRequest();
        request.setMobile(CryptoUtils.encrypt("", mobile));
        request.setPassword(CryptoUtils.encrypt("", "abc12345"));
        request.setLoginType("");
        com.lorderen.app.donghu.model.response.LoginResp resp = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UserRepository.INSTANCE.login(request).await(continuation));
        LoginManager.setAccessToken(resp.getAccessToken());
        LoginManager.setRefreshToken(resp.getRefreshToken());
        // as the login screen does next: the user's profile kept
        LoginManager.saveUserInfo(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UserRepository.INSTANCE.getUserInfo().await(continuation)));
        return host;
    }

    private String nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void minePageShowsMemberCountsAndOpensItsMenu() throws Exception {
        PayChannelManageActivity host = logIn("13800000001");
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, MineFragment.Companion.create()).commitNow();
        await(() -> "320".equals(text(host, R.id.tv_member_points)));
        assertEquals("2", text(host, R.id.tv_card_num));
        assertEquals("获得勋章:3", text(host, R.id.medal_text));
        assertEquals("东湖用户", text(host, R.id.user_name));
        assertEquals(1, backend.hits("xuzhou-biz-server/api/prize/queryCount"));
        shadowOf(app).clearNextStartedActivities();
        host.findViewById(R.id.item_setting).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted());
    }
}
