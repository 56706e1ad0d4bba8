/*
 * Drives each login screen as a person would, typing into fields and tapping views, against a
 * Backend that is started once for the whole class. SMS codes are read from the backend's smsLog,
 * and outcomes are checked as toasts, started activities, LoginManager's user and the users in the
 * store. Tests share the static backend with its changing store, the smsRead mark and JVM-wide
 * system properties. Each test begins with DialogX bound to the current application and the click
 * time reset. Each one ends only after any loading dialog has closed, with the cached preferences
 * and the Alipay code cleared.
 */
package com.lorderen.app.donghu.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lorderen.app.donghu.Logins;
import com.lorderen.app.donghu.MainActivity;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.ext.DialogXExtKtKt;
import com.lorderen.app.donghu.model.enum_.ContactCustomer;
import com.lorderen.app.donghu.ui.login.activity.BindAccountActivity;
import com.lorderen.app.donghu.ui.login.activity.LoginActivity;
import com.lorderen.app.donghu.ui.login.activity.LoginPwdActivity;
import com.lorderen.app.donghu.ui.login.activity.LoginSmsActivity;
import com.lorderen.app.donghu.ui.login.activity.SettingPwdActivity;
import com.lorderen.app.donghu.ui.login.activity.auth.ContactCustomerActivity;
import com.lorderen.app.donghu.ui.login.activity.auth.RetrievePwdActivity;
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.BindPhoneActivity;
import com.lorderen.backend.Backend;
import com.lorderen.backend.Store;
import com.lorderen.trackbase.link.LoginManager;
import com.lorderen.trackbase.location2.SpUtils;
import com.kongzue.dialogx.DialogX;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The login jobs (SMS/password login and register, first password, Alipay + bind phone, forgotten password,
 *  the other login screens) through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * One backend for all tests, so users registered and passwords changed by one test stay in the
     * store for the tests after it.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Drops cached SpUtils instances from earlier test classes before this class starts.
        SpUtils.instances.clear();
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    /** DialogX follows this test's application. */
    @Before
    public void freshApp() throws Exception {
        DialogX.init(RuntimeEnvironment.getApplication());
        forgetLastClick();
    }

    /** Requests still answering close their shared loading dialog before the next test's app starts. */
    @After
    public void forgetPreferences() throws Exception {
        // A request still answering after its test would otherwise close the shared dialog during
        // the next test. If it does not close within about 5 s, the teardown fails.
        await(() -> DialogXExtKtKt.getLoadingDialog() == null);
        SpUtils.instances.clear();
        // Cleared so that a later test's Alipay tap does not reuse this test's auth code.
        System.clearProperty("alipay.auth.code");
        forgetLastClick();
    }

    /** The no-repeat click time outlives a test, the clock it was read from does not. */
    private static void forgetLastClick() throws Exception {
        java.lang.reflect.Field last = Class.forName("com.lorderen.lib.mvvmhelper.ext.ClickExtKt").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * Checks once, then up to 250 rounds of idling the main looper and sleeping 20 ms (about 5 s),
     * and fails the test if the condition never holds.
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

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass changes the given intent in place, so the caller's extras travel with it, and
        // an intent taken from awaitStarted is pointed at the same class again.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A person's tap: apart from the last one by more than the no-repeat interval. */
    private static void tap(Activity a, int id) {
        // The 600 ms clock advance puts each tap past the repeat-click interval of the one before.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        View v = a.findViewById(id);
        // A view that is hidden or not laid out fails the test here instead of being clicked where
        // no person could tap it.
        assertTrue(v.isShown() && v.getWidth() > 0);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast, whether plain or on the toast utility's own view. */
    private static String toast() {
        // Returns null when no toast has shown. A toast with only a custom view has no plain text,
        // so its view is searched instead.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    /**
     * Depth-first, returning the first TextView with non-empty text.
     */
    private static String textIn(View v) {
        if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = textIn(((ViewGroup) v).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(toast()));
    }

    /**
     * Each poll removes an intent from the application's queue, and the first one found must be
     * for cls. An older unread intent would fail the assertion.
     */
    private static Intent awaitStarted(Class<? extends Activity> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Number of smsLog entries already read; sms() accepts only entries beyond it.
     */
    private static int smsRead;

    /** The code of the next SMS the stand-in sends to the number, as the person reads it off the phone. */
    private static String sms(String mobile) throws InterruptedException {
        // Waits until the log has grown past the mark and its newest entry is addressed to this
        // number. For example, with smsRead at 3, a send to 13800000002 makes the size 4 and the
        // condition holds.
        await(() -> backend.store.smsLog.size() > smsRead
                && backend.store.smsLog.get(backend.store.smsLog.size() - 1).contains(" to " + mobile + " "));
        // Moves the mark to the end of the log, so the same code is never read twice.
        smsRead = backend.store.smsLog.size();
        return backend.store.lastSmsCode(mobile);
    }

    private static Store.User user(String mobile) {
        // Null when no user in the store has that mobile.
        return backend.store.users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private static LoginActivity loginWithPhone(String phone) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_phone, phone);
        // Ticks the agreement box, which the code request and login expect.
        tap(login, R.id.ckb_agreement);
        return login;
    }

    @Test
    public void smsCodeLogsInAKnownNumberAndRegistersANewOne() throws Exception {
        LoginActivity login = loginWithPhone("13800000002");
        tap(login, R.id.tv_get_captcha);
        type(login, R.id.edt_captcha, sms("13800000002"));
        // The newest log entry carries the SMS_LOGIN tag for this request.
        assertTrue(backend.store.smsLog.get(backend.store.smsLog.size() - 1).contains("(SMS_LOGIN)"));
        tap(login, R.id.btn_login);
        awaitStarted(MainActivity.class);
        assertEquals("U100002", LoginManager.getUserInfo().userId);

        // An unknown number goes through the same screen, gets registered in the store and is sent
        // on to set a first password, while the login screen finishes.
        LoginActivity register = loginWithPhone("13900000011");
        tap(register, R.id.tv_get_captcha);
        type(register, R.id.edt_captcha, sms("13900000011"));
        tap(register, R.id.btn_login);
        awaitStarted(SettingPwdActivity.class);
        // The login screen finishes once the password screen has started.
        assertTrue(register.isFinishing());
        assertNotNull(user("13900000011"));
    }

    @Test
    public void smsLoginChecksPhoneAgreementAndCode() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // A seven-digit number is refused with a toast before any code is asked for.
        type(login, R.id.edt_phone, "1380000");
        tap(login, R.id.tv_get_captcha);
        awaitToast("请输入正确的手机号");

        type(login, R.id.edt_phone, "13800000001");
        // With the agreement unticked, the code request first shows a confirmation inside the
        // activity's window. Its OK button ticks the box, as the assertion below checks.
        tap(login, R.id.tv_get_captcha);
        View decor = login.getWindow().getDecorView();
        await(() -> decor.findViewById(R.id.btn_ok) != null);
        decor.findViewById(R.id.btn_ok).performClick();
        // The tap on the OK button is what ticked the agreement box.
        assertTrue(((android.widget.CheckBox) login.findViewById(R.id.ckb_agreement)).isChecked());

        tap(login, R.id.tv_get_captcha);
        String code = sms("13800000001");
        // Types whichever of two codes is sure to differ from the one sent, so the login must
        // fail.
        type(login, R.id.edt_captcha, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.btn_login);
        awaitToast("验证码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLogsInAndWrongOrUnsetOnesAnswer() throws Exception {
        LoginActivity login = loginWithPhone("13900000012");
        // Switches the screen to password login. 13900000012 has no password in the store, which
        // gives the unset-password toast.
        tap(login, R.id.tv_change_login_way);
        type(login, R.id.edt_pwd, "abc12345");
        tap(login, R.id.btn_login);
        awaitToast("该账号未设置密码，请试试其他验证方式");

        // A known number with the wrong password, then the right one, on the same screen.
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_pwd, "abc99999");
        tap(login, R.id.btn_login);
        awaitToast("手机号或密码错误");

        type(login, R.id.edt_pwd, "abc12345");
        tap(login, R.id.btn_login);
        awaitStarted(MainActivity.class);
        assertEquals("U100001", LoginManager.getUserInfo().userId);
    }

    @Test
    public void firstPasswordIsTypedTwiceAlike() throws Exception {
        // Logs in outside the screens. The SMS this sends is never read by sms(), so the mark is
        // moved past it to keep later reads in step.
        Logins.bySms(backend, "13800000002");
        // Keeps the shared smsRead mark in step for tests that run after this one.
        smsRead = backend.store.smsLog.size();

        SettingPwdActivity setPwd = open(SettingPwdActivity.class);
        type(setPwd, R.id.edt_pwd, "abc12345");
        type(setPwd, R.id.edt_pwd_again, "abc12346");
        tap(setPwd, R.id.btn_commit);
        awaitToast("两次密码输入不一致");
        type(setPwd, R.id.edt_pwd_again, "abc12345");
        tap(setPwd, R.id.btn_commit);
        awaitStarted(MainActivity.class);
        assertEquals("abc12345", user("13800000002").password);
    }

    @Test
    public void alipayCodeLogsInAndANewAccountBindsAPhone() throws Exception {
        // The auth code is set by system property before the tap. With this code the login ends as
        // U100001, and a code the store does not know leads to phone binding.
        System.setProperty("alipay.auth.code", "alipay-auth-100001");
        LoginActivity login = loginWithPhone("");
        tap(login, R.id.iv_login_alipay);
        awaitStarted(MainActivity.class);
        assertEquals("U100001", LoginManager.getUserInfo().userId);

        System.setProperty("alipay.auth.code", "alipay-auth-new-person");
        LoginActivity again = loginWithPhone("");
        tap(again, R.id.iv_login_alipay);
        // The bind screen is built from the intent the Alipay login started, so it gets that
        // intent's extras.
        BindPhoneActivity bind = open(BindPhoneActivity.class, awaitStarted(BindPhoneActivity.class));
        type(bind, R.id.edt_phone, "13900000013");
        tap(bind, R.id.tv_countdown);
        type(bind, R.id.edt_sms, sms("13900000013"));
        type(bind, R.id.edt_pwd, "abc12345");
        tap(bind, R.id.ckb_agreement);
        tap(bind, R.id.btn_confirm);
        awaitStarted(MainActivity.class);
        assertNotNull(user("13900000013"));
        assertEquals(user("13900000013").userId, LoginManager.getUserInfo().userId);
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        // No tap asks for a code here: opening the screen with the phone extra is enough for a
        // code to be sent, or sms() would time out.
        RetrievePwdActivity retrieve = open(RetrievePwdActivity.class, new Intent().putExtra("phone", "13800000003"));
        type(retrieve, R.id.edt_sms, sms("13800000003"));
        type(retrieve, R.id.edt_pwd, "xyz12345");
        tap(retrieve, R.id.btn_login);
        awaitToast("重置密码成功，请重新登录");
        assertEquals("xyz12345", user("13800000003").password);
    }

    @Test
    public void otherLoginScreensWorkWhenStarted() throws Exception {
        // Like the reset screen, opening this one with a phone extra sends the code.
        LoginSmsActivity sms = open(LoginSmsActivity.class, new Intent().putExtra("phone", "13800000002"));
        type(sms, R.id.edt_sms, sms("13800000002"));
        tap(sms, R.id.btn_login);
        awaitStarted(MainActivity.class);
        assertEquals("U100002", LoginManager.getUserInfo().userId);

        LoginPwdActivity pwd = open(LoginPwdActivity.class, new Intent().putExtra("phone", "13800000001"));
        type(pwd, R.id.edt_pwd, "abc12345");
        tap(pwd, R.id.btn_login);
        awaitStarted(MainActivity.class);
        assertEquals("U100001", LoginManager.getUserInfo().userId);

        ContactCustomerActivity contact = open(ContactCustomerActivity.class,
                new Intent().putExtra("Contact_Customer", ContactCustomer.NOT_MY_ACCOUNT));
        tap(contact, R.id.fl_contact_customer);
        // The contact screen dials the number fixed for the NOT_MY_ACCOUNT case.
        assertEquals("tel:10086", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        BindAccountActivity account = open(BindAccountActivity.class, new Intent().putExtra("phone", "13800000001"));
        // The phone extra appears in masked form in the description.
        assertEquals("请为账号138000*0001设置登录密码",
                ((TextView) account.findViewById(R.id.tv_desc)).getText().toString());
    }
}
