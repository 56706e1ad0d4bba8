/*
 * Runs the account screens under Robolectric against a shared Backend, with a user logged in
 * through Logins and the profile saved as the login screen would. Helpers tap with 600 ms of
 * looper time between taps, read toasts, search the window (including DialogX dialogs) for text,
 * and walk the identity check by password. Tests assert on the backend's store (users, SMS log and
 * hit counts), and restore user fields they change. After each test, preferences and the app's
 * repeat-click timestamp are reset.
 */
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
import com.lorderen.app.donghu.Logins;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.model.repository.UserRepository;
import com.lorderen.app.donghu.MainActivity;
import com.lorderen.app.donghu.event.EventMessage;
import com.lorderen.app.donghu.ui.old.OpenOrCloseOldActivity;
import com.lorderen.app.donghu.model.enum_.AuthType;
import com.lorderen.app.donghu.ui.login.activity.EditNickNameActivity;
import com.lorderen.app.donghu.ui.login.activity.UserInfoActivity;
import com.lorderen.app.donghu.ui.login.activity.auth.IdentityAuthDetailActivity;
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.EditPhoneActivity;
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.EditPwdActivity;
import com.lorderen.app.donghu.ui.servicecenter.signout.SignOutActivity;
import com.lorderen.app.donghu.ui.servicecenter.signout.SignOutHintActivity;
import com.luck.picture.lib.entity.LocalMedia;
import org.robolectric.shadows.ShadowToast;
import com.lorderen.app.donghu.ui.main.MineFragment;
import com.lorderen.app.donghu.ui.main.carcode.activitys.PayChannelManageActivity;
import com.lorderen.app.donghu.ui.setting.activity.SettingActivity;
import com.lorderen.backend.Backend;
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
    /**
     * Package-private and static, so the helpers reach its store.
     */
    static Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    @Before
    public void agreed() {
        // DialogX must know the application before the screens here show their dialogs.
        DialogX.init(app);
        SpUtils.getInstance().putBoolean("PrivacyIsAgree", true);
    }

    @After
    public void forget() throws Exception {
        SpUtils.instances.clear();
        // the app's repeat-click guard keeps one time for all views, and each test's clock starts anew
        java.lang.reflect.Field last = Class.forName("com.lorderen.lib.mvvmhelper.ext.ClickExtKt").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    /**
     * Up to 250 rounds of main-looper idling and 20 ms sleeps. It fails the test if the condition
     * never holds.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 250 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in by password as the login screen does, over a plain screen (the push alias binds to the top one); returns that screen. */
    static PayChannelManageActivity logIn(String mobile) throws Exception {
        PayChannelManageActivity host = Robolectric.buildActivity(PayChannelManageActivity.class).setup().get();
        // Users seeded without a password log in by SMS code through the backend instead.
        if (user(mobile).password != null) {
            Logins.byPassword(mobile);
        } else {
            Logins.bySms(backend, mobile);
        }
        // After setting the phone, runBlocking waits for the suspending profile request, so the
        // profile is saved before the method returns.
        LoginManager.setPhone(mobile);
        // as the login screen does next: the user's profile kept
        LoginManager.saveUserInfo(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UserRepository.INSTANCE.getUserInfo().await(continuation)));
        return host;
    }

    static String nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Returns the class name of the started screen, waiting like await until one starts.
        return next[0].getComponent().getClassName();
    }


    /** Whether the screen (its dialogs included, which DialogX adds to the window) shows this text. */
    static boolean shows(Activity activity, String wanted) {
        // Breadth-first walk from the decor view, matching only shown TextViews whose text
        // contains the wanted text. It returns false once the whole tree has been searched.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(wanted)) return true;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }

    static com.lorderen.backend.Store.User user(String mobile) {
        // Throws NoSuchElementException when no seeded user has this mobile.
        return backend.store.users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().get();
    }

    /** A person's tap: some time after the last one (the app ignores a second tap within 500 ms). */
    static void tap(Activity activity, int id) {
        // Advancing the looper clock by 600 ms puts each tap outside the app's 500 ms repeat
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        activity.findViewById(id).performClick();
    }

    /** The text of the app's last toast (shown in a view of its own). */
    static String toast() {
        // Null when no toast was shown. Otherwise the first TextView in the toast's view gives the
        // text, or the shadow's recorded text when there is none.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        if (toast.getView() != null) views.add(toast.getView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView) return ((TextView) v).getText().toString();
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Passes the identity check by password for a scene; the screen it opens next. */
    static Intent certifiedByPassword(String mobile, String scene) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, IdentityAuthDetailActivity.class).putExtra("phone", mobile)
                .putExtra("auth_type", AuthType.LOGIN_PWD).putExtra("scene", scene);
        Activity check = Robolectric.buildActivity(IdentityAuthDetailActivity.class, intent).setup().get();
        // The password typed is the seeded one, which the password-change test restores after it
        // runs.
        type(check, R.id.edt_pwd_auth, "abc12345");
        // Clears starts made so far, so the wait returns the screen the check opens.
        shadowOf(app).clearNextStartedActivities();
        tap(check, R.id.btn_login);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Receives the app's events as MainActivity does. */
    public static class Events {
        final java.util.List<Object> seen = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(Object event) {
            seen.add(event);
        }
    }

    @Test
    public void minePageShowsMemberCountsAndOpensItsMenu() throws Exception {
        PayChannelManageActivity host = logIn("13800000001");
        // Replaces the host's content with the mine page, which then loads the member data for the
        // logged-in user.
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, MineFragment.Companion.create()).commitNow();
        await(() -> "获得勋章:3".equals(text(host, R.id.medal_text)));
        assertEquals("320", text(host, R.id.tv_member_points));
        assertEquals("2", text(host, R.id.tv_card_num));
        assertEquals("东湖用户", text(host, R.id.user_name));
        // The prize count endpoint is requested exactly once by the page.
        assertEquals(1, backend.hits("xuzhou-biz-server/api/prize/queryCount"));
        shadowOf(app).clearNextStartedActivities();
        tap(host, R.id.item_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted());
    }

    @Test
    public void profileNicknameSavedAvatarUploadedEmptyNicknameRefused() throws Exception {
        logIn("13800000001");
        Activity edit = Robolectric.buildActivity(EditNickNameActivity.class).setup().get();
        // A nickname of spaces only gets a toast and sends no update request.
        type(edit, R.id.edt_nickname, "  ");
        tap(edit, R.id.btn_change_nickname);
        await(() -> "请输入昵称".equals(toast()));
        assertEquals(0, backend.hits("digital-base-server/user/updateUserInfo"));
        type(edit, R.id.edt_nickname, "湖畔");
        tap(edit, R.id.btn_change_nickname);
        // A valid nickname is sent and the screen finishes. The backend user then holds the new
        // name.
        await(edit::isFinishing);
        assertEquals("湖畔", user("13800000001").nickName);

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        java.io.File picture = java.io.File.createTempFile("avatar", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The cut path points to a three-byte temp file. Calling the camera callback directly with
        // it starts the upload as a picker result would.
        LocalMedia media = new LocalMedia();
        media.setCutPath(picture.getPath());
        new UserInfoActivity.CameraResultCallback(info).onResult(new java.util.ArrayList<>(java.util.List.of(media)));
        await(() -> user("13800000001").avatar != null);
        // The uploaded avatar is saved on the backend as a URL under /files/upload/, and
        // LoginManager ends up holding the same URL.
        assertTrue(user("13800000001").avatar.contains("/files/upload/"));
        await(() -> user("13800000001").avatar.equals(LoginManager.getAvatar()));
    }

    @Test
    public void identityCheckBySmsOpensTheSceneScreenWithAnAccessKey() throws Exception {
        logIn("13800000001");
        Intent intent = new Intent(app, IdentityAuthDetailActivity.class).putExtra("phone", "13800000001")
                .putExtra("auth_type", AuthType.PHONE_NUM).putExtra("scene", "CHANGE_MOBILE");
        // The count is taken before building, because the screen requests a code as soon as it
        // starts.
        int sent = backend.store.smsLog.size();
        Activity check = Robolectric.buildActivity(IdentityAuthDetailActivity.class, intent).setup().get();
        await(() -> backend.store.smsLog.size() > sent);
        // A wrong code shows a toast and opens nothing. The backend's last code for the number
        // then opens the change-mobile screen.
        type(check, R.id.edt_sms, "000000");
        tap(check, R.id.btn_login);
        await(() -> toast() != null);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        type(check, R.id.edt_sms, backend.store.lastSmsCode("13800000001"));
        tap(check, R.id.btn_login);
        assertEquals(EditPhoneActivity.class.getName(), nextStarted());
    }

    @Test
    public void identityCheckForALoginSendsTheCodeToThePhoneBeingLoggedIn() throws Exception {
        // With no one logged in, the code goes to the phone named in the intent, which is the
        // first log entry after the count.
        Intent intent = new Intent(app, IdentityAuthDetailActivity.class).putExtra("phone", "13800000002")
                .putExtra("auth_type", AuthType.PHONE_NUM).putExtra("scene", "LOGIN");
        int sent = backend.store.smsLog.size();
        Robolectric.buildActivity(IdentityAuthDetailActivity.class, intent).setup();
        await(() -> backend.store.smsLog.size() > sent);
        assertTrue(backend.store.smsLog.get(sent).startsWith("[sms] to 13800000002 (CERTIFY)"));
    }

    @Test
    public void passwordChangedByCodeThenLoggedOut() throws Exception {
        logIn("13800000001");
        Intent next = certifiedByPassword("13800000001", "CHANGE_PWD");
        assertEquals(EditPwdActivity.class.getName(), next.getComponent().getClassName());
        Events events = new Events();
        // Registered before the edit screen is built, so no Logout posted after the change is
        // missed.
        org.greenrobot.eventbus.EventBus.getDefault().register(events);
        int sent = backend.store.smsLog.size();
        Activity edit = Robolectric.buildActivity(EditPwdActivity.class, next).setup().get();
        await(() -> backend.store.smsLog.size() > sent);
        type(edit, R.id.edt_sms, backend.store.lastSmsCode("13800000001"));
        type(edit, R.id.edt_pwd, "new12345");
        tap(edit, R.id.btn_confirm);
        await(() -> events.seen.stream().anyMatch(e -> e instanceof EventMessage.Logout));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(events);
        assertEquals("new12345", user("13800000001").password);
        // Restores the seeded password, which password logins in other tests use.
        user("13800000001").password = "abc12345";
    }

    @Test
    public void deletionRefusedWithArrearsAppliedWithout() throws Exception {
        // This user has unpaid orders, so continuing shows the refusal text.
        logIn("13800000002");
        Activity hint = Robolectric.buildActivity(SignOutHintActivity.class).setup().get();
        tap(hint, R.id.btn_continue);
        await(() -> shows(hint, "需先结清所有未支付/欠费订单"));

        logIn("13800000001");
        Activity hint2 = Robolectric.buildActivity(SignOutHintActivity.class).setup().get();
        tap(hint2, R.id.btn_continue);
        await(() -> shows(hint2, "确定申请账号注销?"));
        // After the arrears check passes and the identity check for CANCEL, continuing marks the
        // user CANCEL_APPLYING. The test then restores ENABLE.
        Intent next = certifiedByPassword("13800000001", "CANCEL");
        assertEquals(SignOutActivity.class.getName(), next.getComponent().getClassName());
        Activity signOut = Robolectric.buildActivity(SignOutActivity.class, next).setup().get();
        tap(signOut, R.id.btn_continue);
        await(() -> shows(signOut, "账号注销成功"));
        assertEquals("CANCEL_APPLYING", user("13800000001").status);
        user("13800000001").status = "ENABLE";
    }

    @Test
    public void settingsSwitchElderModeAndLogOut() throws Exception {
        logIn("13800000001");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        tap(setting, R.id.old_change);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Builds the elder-mode screen from the intent that the settings tap started. Opening
        // elder mode sets it in LoginManager and finishes that screen.
        Activity old = Robolectric.buildActivity(OpenOrCloseOldActivity.class, next[0]).setup().get();
        tap(old, R.id.open_old);
        assertTrue(LoginManager.isOldMode());
        assertTrue(old.isFinishing());

        tap(setting, R.id.tv_logout);
        await(() -> shows(setting, "确定退出登录吗"));
        // btn_ok sits in the dialog on the window, so it is clicked directly after advancing the
        // clock past the repeat window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        setting.getWindow().getDecorView().findViewById(R.id.btn_ok).performClick();
        // Confirming logs out and starts main.
        await(() -> !LoginManager.isLoggedIn());
        assertEquals(MainActivity.class.getName(), nextStarted());
    }
}
