/*
 * Robolectric tests that drive the settings screens and check what each one leaves behind. Each
 * test builds its activities with Robolectric and taps or types through the helpers shared from
 * AccountScreensTest and HelpFeedbackTest. Work that answers later is waited for with await. The
 * test then asserts on one of these: the backend store reached through AccountScreensTest.backend,
 * the next started intent, the last toast, or events posted on the default EventBus. Tests that
 * act for an account call logIn first. The agreements test opens its list before that call.
 */
package com.lorderen.app.donghu.ui.account;

import static com.lorderen.app.donghu.ui.account.AccountScreensTest.await;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.certifiedByPassword;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.logIn;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.nextStarted;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.tap;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.text;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.toast;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.type;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.user;
import static com.lorderen.app.donghu.ui.account.HelpFeedbackTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.event.EventMessage;
import com.lorderen.app.donghu.ui.login.activity.auth.IdentityAuthActivity;
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.EditPhoneActivity;
import com.lorderen.app.donghu.ui.servicecenter.preference.PreferenceActivity;
import com.lorderen.app.donghu.ui.servicecenter.signout.RevokeAccountCancelActivity;
import com.lorderen.app.donghu.ui.setting.activity.AboutUsActivity;
import com.lorderen.app.donghu.ui.setting.activity.AccountInfoActivity;
import com.lorderen.app.donghu.ui.setting.activity.AgreementDetailActivity;
import com.lorderen.app.donghu.ui.setting.activity.PrivacyProtocolActivity;
import com.lorderen.trackbase.link.LoginManager;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings (preferences, agreements, about-us share, account info), revoking a deletion and changing the mobile. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends AccountPageTestBase {

    @Test
    public void travelPreferencesShowTheChosenAndSaveANewChoice() throws Exception {
        logIn("13800000001");
        Activity page = Robolectric.buildActivity(PreferenceActivity.class,
                new Intent(app, PreferenceActivity.class).putExtra("from", PreferenceActivity.SETTING)).setup().get();
        // The button's count comes from the preferences already stored for the user, so the test
        // waits for it before changing the choice.
        await(() -> "确认（已选1个）".equals(text(page, R.id.btn_commit)));
        // The assertion below expects two names, so this tap adds a second choice next to the
        // stored one.
        tapText(page, "公交");
        tap(page, R.id.btn_commit);
        // The page finishes after saving, so waiting for that keeps the store from being read
        // before the write.
        await(page::isFinishing);
        // Preferences are stored per user id, here U100001, as objects whose names are compared in
        // stored order.
        assertEquals("[\"公交\",\"地铁\"]", names(AccountScreensTest.backend.store.userCenter
                .getAsJsonObject("preferences").getAsJsonArray("U100001")));
    }

    /**
     * Keeps only each element's "name" field, in order. For example,
     * [{"name":"公交",…},{"name":"地铁",…}] becomes ["公交","地铁"]. An element without a name adds a JSON
     * null.
     */
    private static String names(com.google.gson.JsonArray chosen) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        chosen.forEach(e -> out.add(e.getAsJsonObject().get("name")));
        return out.toString();
    }

    @Test
    public void agreementsListOpensAnAgreementAccountInfoAsksForTheIdentityCheck() throws Exception {
        Activity list = Robolectric.buildActivity(PrivacyProtocolActivity.class).setup().get();
        // Clearing first leaves the intent started by the next tap as the only one queued.
        shadowOf(app).clearNextStartedActivities();
        tapText(list, "如何开通乘车码？");
        // Peeking leaves the intent queued, so nextStarted can still check its class while the
        // extras are reused below.
        Intent agreement = shadowOf(app).peekNextStartedActivity();
        assertEquals(AgreementDetailActivity.class.getName(), nextStarted());
        // The detail page is built from that exact intent, so the extras that pick the agreement
        // carry over.
        Activity detail = Robolectric.buildActivity(AgreementDetailActivity.class, agreement).setup().get();
        assertEquals("在首页点击“乘车码”，完成实名认证并绑定支付渠道后即可开通。", text(detail, R.id.tv_content).trim());

        // The account-info part needs a signed-in user. The agreement part above runs without one.
        logIn("13800000001");
        Activity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        tap(info, R.id.view_phone);
        // getNextStartedActivity takes the intent off the queue that was cleared just before the
        // tap.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IdentityAuthActivity.class.getName(), next.getComponent().getClassName());
        // CHANGE_MOBILE is the same scene that mobileChangedByCodeThenLoggedOut passes the
        // password check with.
        assertEquals("CHANGE_MOBILE", next.getStringExtra("scene"));
    }

    @Test
    public void aboutUsSharesTheAppToAPlatform() throws Exception {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        tap(about, R.id.btn_share);
        tapText(about, "微信");
        // Waits for the share result shown as a toast before reading the record of shares.
        await(() -> "onSucceed".equals(toast()));
        // WeChat, with no text of the page's own
        assertEquals("WEIXIN|null", ShareAction.shared.get(ShareAction.shared.size() - 1));
    }

    @Test
    public void revokingAnAppliedDeletionRestoresTheAccount() throws Exception {
        logIn("13800000002");
        // Puts the account into the applying-for-deletion state directly in the backend before the
        // page opens.
        user("13800000002").status = "CANCEL_APPLYING";
        Activity revoke = Robolectric.buildActivity(RevokeAccountCancelActivity.class,
                new Intent(app, RevokeAccountCancelActivity.class).putExtra(RevokeAccountCancelActivity.AUTH_TOKEN, LoginManager.getAccessToken())).setup().get();
        tap(revoke, R.id.btn_revoke_apply_cancel);
        await(revoke::isFinishing);
        // RESULT_OK is what the caller of this page receives once the revoke has gone through.
        assertEquals(Activity.RESULT_OK, shadowOf(revoke).getResultCode());
        // The backend has set the account back to its enabled status.
        assertEquals("ENABLE", user("13800000002").status);
    }

    @Test
    public void mobileChangedByCodeThenLoggedOut() throws Exception {
        logIn("13800000001");
        // Passes the identity check by password for the CHANGE_MOBILE scene and returns the intent
        // it started.
        Intent next = certifiedByPassword("13800000001", "CHANGE_MOBILE");
        assertEquals(EditPhoneActivity.class.getName(), next.getComponent().getClassName());
        AccountScreensTest.Events events = new AccountScreensTest.Events();
        // Registering before the page is built means no event posted during the change can be
        // missed.
        org.greenrobot.eventbus.EventBus.getDefault().register(events);
        Activity edit = Robolectric.buildActivity(EditPhoneActivity.class, next).setup().get();
        type(edit, R.id.edt_phone, "13800000009");
        tap(edit, R.id.tv_countdown);
        // The code is read from the backend's store. The wait covers the asynchronous send
        // request.
        await(() -> AccountScreensTest.backend.store.lastSmsCode("13800000009") != null);
        type(edit, R.id.edt_sms, AccountScreensTest.backend.store.lastSmsCode("13800000009"));
        ((CheckBox) edit.findViewById(R.id.ckb_agreement)).setChecked(true);
        tap(edit, R.id.btn_confirm);
        // A successful change of mobile ends in a Logout event rather than a page result.
        await(() -> events.seen.stream().anyMatch(e -> e instanceof EventMessage.Logout));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(events);
    }
}
