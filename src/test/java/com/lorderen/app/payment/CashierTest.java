/*
 * Runs the payment SDK's cashier flows end to end under Robolectric, against a Backend started
 * fresh for each test. Each test enters through the Payment singleton or PaymentLauncher, then
 * follows the flow one screen at a time: next() takes the intent the current screen started and
 * builds the activity it names. waitFor pumps the main looper while backend replies arrive on
 * other threads. Results the SDK hands back collect in results, where 9999 is success and 1000 is
 * failure. setUp resets the singleton's config and the static sign-mode flag, and tearDown stops
 * the backend and clears the base-URL property.
 */
package com.lorderen.app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.payment.activity.BDAliPaySignActivity;
import com.lorderen.app.payment.activity.BDCashierActivity;
import com.lorderen.app.payment.activity.BDCouponActivity;
import com.lorderen.app.payment.activity.BDMiddleActivity;
import com.lorderen.app.payment.activity.BDPayResultActivity;
import com.lorderen.app.payment.activity.BDWebViewActivity;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.open.AuthResultVO;
import com.lorderen.app.payment.open.ParamVO;
import com.lorderen.app.payment.open.PayConfig;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.app.payment.open.Payment;
import com.lorderen.app.payment.open.SignParamVO;
import com.lorderen.backend.Backend;
import com.lorderen.backend.CashierApi;
import com.lorderen.trackbase.link.PaymentLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The cashier SDK's jobs (pay an order, coupons, results, timeout, agreement signing, auth token) against the backend stand-in's cashier paths. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    /**
     * ORDER is a payable order of ¥25.80 in the seeded backend, EXPIRED is past its deadline, and
     * AUTH is the auth code the backend answers with a token.
     */
    private static final String ORDER = "PO2026121300001", EXPIRED = "PO2026121300002", AUTH = "AUTH-DH-20261213";
    private Backend backend;
    private Activity host;
    private final List<PayResultVO> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The backend's address is read back through baseUrl(), so the pay base path and the
        // auth-token base path both point at it.
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        Payment.getInstance().init(RuntimeEnvironment.getApplication());
        Payment.getInstance().setPayConfig(new PayConfig.Builder().setBasePath(backend.baseUrl())
                .setAuthTokenBasePath(backend.baseUrl()).setPlatCode(PaymentLauncher.PLAT_CODE).build());
        // The flag is static and would otherwise keep whatever value an earlier test left in it.
        DataConstant.isOrderSignMode = false;
        host = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Only the H5 test sets this property, but clearing it on every test keeps a later test
        // from reaching a stopped backend.
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    /**
     * Tries up to 500 rounds of idle plus a 20 ms sleep, about 10 s in all. The main looper must
     * be idled each round, because callbacks posted from network threads only run then. The final
     * assert fails with "timed out" if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The next screen the given one opened, started with its intent. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so the same screen's next
        // start is the one a later call sees.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen's views and first requests are live
        // when it returns.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private BDCashierActivity openCashier(String orderId) throws InterruptedException {
        ParamVO paramVO = new ParamVO();
        paramVO.setOrderId(orderId);
        paramVO.setAuthCode(AUTH);
        Payment.getInstance().openPayActivity(host, paramVO, results::add);
        BDCashierActivity cashier = next(host, BDCashierActivity.class).get();
        // cashierResponse is filled in once the cashier's order query has answered; until then the
        // order fields are empty.
        waitFor(() -> cashier.cashierResponse != null);
        return cashier;
    }

    private static void tapRow(RecyclerView list, int position) {
        // The list is given a 1080x1920 layout so its rows are bound. Without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void tapDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<TextView> found = new ArrayList<>();
        // Checks only the cancel and submit buttons of the latest dialog. If neither has the given
        // text, get(0) throws and fails the test.
        for (int id : new int[]{R.id.btn_cancel_pay, R.id.btn_submit}) {
            TextView button = dialog.findViewById(id);
            if (button.getText().toString().equals(text)) found.add(button);
        }
        found.get(0).performClick();
    }

    /** Picks 云闪付 and pays: the middle page hands the order to UnionPay, which has no plugin here. */
    private ActivityController<BDMiddleActivity> payWithUnion(BDCashierActivity cashier) throws InterruptedException {
        // Row 3 is 云闪付, because row 0 is the title row and rows 1 to 3 are the three channels, as
        // the H5 test asserts.
        tapRow(cashier.paymentRecyclerView, 3);
        cashier.btnPay.performClick();
        // Paying first goes through the backend, so the middle screen starts only after its reply
        // arrives.
        waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        return next(cashier, BDMiddleActivity.class);
    }

    @Test
    public void h5PayOpensTheCashierForTheSignedOrder() throws Exception {
        // An empty PayConfig leaves the SDK with no base path. PaymentLauncher then has to reach
        // the backend through the base-URL system property set on the next line.
        Payment.getInstance().setPayConfig(new PayConfig());
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
        PaymentLauncher.startPayment(host, ORDER, "OS-7f3a9c21", results::add);
        BDCashierActivity cashier = next(host, BDCashierActivity.class).get();
        waitFor(() -> cashier.cashierResponse != null);

        assertEquals("停车费-东湖路停车场", cashier.tvOrderContent.getText().toString());
        assertEquals("¥25.80", cashier.tvOrderCost.getText().toString());
        // The countdown may already have ticked past 00:15:00, so both 00:15:ss and 00:14:ss are
        // accepted.
        assertTrue(cashier.tvOrderTime.getText().toString(), cashier.tvOrderTime.getText().toString().matches("00:1[45]:\\d\\d"));
        // the title row, then the three channels, the first one chosen
        assertEquals(4, cashier.adapter.getItemCount());
        assertEquals("支付宝", cashier.adapter.getItem(1).getChannelName());
        assertTrue(cashier.adapter.getItem(1).isSel());
        assertEquals("云闪付", cashier.adapter.getItem(3).getChannelName());
    }

    @Test
    public void aChosenCouponLowersTheAmountToPay() throws Exception {
        BDCashierActivity cashier = openCashier(ORDER);
        // Usable and unusable coupons are loaded separately from the cashier response, so both are
        // waited for.
        waitFor(() -> cashier.canUseCoupons != null && cashier.unusableCoupons != null);
        assertEquals("¥25.80", cashier.tvSubtotal.getText().toString());

        cashier.findViewById(R.id.layout_coupon).performClick();
        // peek leaves the intent queued for next(), and this same intent is later needed to route
        // the coupon screen's result back.
        Intent toCoupons = shadowOf(cashier).peekNextStartedActivity();
        BDCouponActivity coupons = next(cashier, BDCouponActivity.class).get();
        tapRow(coupons.canRecyclerView, 0);
        coupons.submitButton.performClick();
        // Delivers the coupon screen's result intent to the cashier as if the coupon screen had
        // finished with RESULT_OK.
        shadowOf(cashier).receiveResult(toCoupons, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());

        assertEquals("-¥5.00", cashier.tvOrderCoupon.getText().toString());
        // The subtotal is 25.80 minus the 5.00 coupon, which is 20.80.
        assertEquals("¥20.80", cashier.tvSubtotal.getText().toString());
    }

    @Test
    public void unpaidOrderLeftAtTheCashierReportsFailureToTheCaller() throws Exception {
        BDCashierActivity cashier = openCashier(ORDER);
        BDMiddleActivity middle = payWithUnion(cashier).get();
        // The backend still holds the order as PAY_WAIT, since no UnionPay payment ran.
        assertEquals("PAY_WAIT", CashierApi.last.state(ORDER));

        // Leaving takes two confirmations. The middle screen's back asks once ("确认"), then the
        // cashier's back asks again ("确定离开"). The caller gets its result only after the second.
        middle.onBackPressed();
        tapDialogButton("确认");
        assertTrue(middle.isFinishing());
        cashier.onBackPressed();
        tapDialogButton("确定离开");

        // Exactly one result reaches the caller, so backing out of the middle screen alone
        // reported nothing.
        assertEquals(1, results.size());
        assertEquals(1000, results.get(0).getCode());
        assertEquals("支付失败", results.get(0).getMsg());
    }

    @Test
    public void paidOrderShowsTheResultPageAndReports9999() throws Exception {
        BDCashierActivity cashier = openCashier(ORDER);
        ActivityController<BDMiddleActivity> middle = payWithUnion(cashier);
        // The order is marked paid on the backend, as if the wallet had completed it.
        CashierApi.last.pay(ORDER);
        // back from the wallet: the middle page asks for the result at once
        middle.pause().resume();
        waitFor(() -> shadowOf(middle.get()).peekNextStartedActivity() != null);

        BDPayResultActivity result = next(middle.get(), BDPayResultActivity.class).get();
        waitFor(() -> result.payResult != null);
        assertEquals("¥25.80", result.realCostText.getText().toString());
        assertEquals("云闪付", result.payChannelNameText.getText().toString());
        result.onBackPressed();
        assertEquals(9999, results.get(0).getCode());
    }

    @Test
    public void leavingTheResultPageWhenItsQueryFailedReportsFailure() throws Exception {
        BDCashierActivity cashier = openCashier(ORDER);
        ActivityController<BDMiddleActivity> middle = payWithUnion(cashier);
        CashierApi.last.pay(ORDER);
        middle.pause().resume();
        waitFor(() -> shadowOf(middle.get()).peekNextStartedActivity() != null);
        // the result page covers the middle one, and its query finds no backend: it fails and says so
        middle.pause();
        backend.stop();
        int toasts = ShadowToast.shownToastCount();
        BDPayResultActivity result = next(middle.get(), BDPayResultActivity.class).get();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        result.onBackPressed();
        assertEquals(1000, results.get(0).getCode());
    }

    /** An H5 channel (易宝支付, H5PAY): the middle page opens the channel's pay page for the order in the cashier's web page. */
    @Test
    public void h5ChannelOpensItsPayPage() throws Exception {
        // This order's first and default channel is the H5 one, so no row is tapped before paying.
        BDCashierActivity cashier = openCashier("PO2026121300003");
        cashier.btnPay.performClick();
        waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        // Two hops: the cashier starts the middle screen, and the middle screen starts the web
        // page.
        BDWebViewActivity page = next(next(cashier, BDMiddleActivity.class).get(), BDWebViewActivity.class).get();
        assertEquals("https://h5pay.yeepay.example/pay?orderId=PO2026121300003&amount=12.00", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void expiredOrderTimesOut() throws Exception {
        BDCashierActivity cashier = openCashier(EXPIRED);
        // The expired order's reply sets orderTimedOut and leaves the countdown at zero.
        assertTrue(cashier.orderTimedOut);
        assertEquals("00:00:00", cashier.tvOrderTime.getText().toString());

        cashier.btnPay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单已超时", ShadowToast.getTextOfLatestToast());
        // Paying a timed-out order only shows the toast and starts no screen.
        assertNull(shadowOf(cashier).getNextStartedActivity());
        cashier.onBackPressed();
        // Backing out of a timed-out cashier reports 1000 at once, with no confirm dialog, and
        // finishes the cashier.
        assertEquals(1000, results.get(0).getCode());
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void agreementSigningReportsTheQueriedState() throws Exception {
        String alipay = "com.eg.android.AlipayGphone";
        android.content.ComponentName main = new android.content.ComponentName(alipay, alipay + ".Main");
        // Registers a launcher activity for Alipay's package, so the sign page sees Alipay as
        // installed and launchable.
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(main);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(main, filter);
        SignParamVO params = new SignParamVO();
        params.setAuthCode(AUTH);
        params.setFlowId("FL-ALI-0001");
        params.setSignInfo("https://openapi.alipay.com/gateway.do?method=alipay.user.agreement.page.sign");
        List<PayResultVO> signed = new ArrayList<>();
        Payment.getInstance().signByParams(host, params, "ALIPAY", signed::add);

        BDAliPaySignActivity page = next(host, BDAliPaySignActivity.class).get();
        // not signed yet: the page hands the agreement to Alipay, and asks again when the person comes back
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent toAlipay = shadowOf(page).getNextStartedActivity();
        assertTrue(toAlipay.getDataString().startsWith("alipays://platformapi/startapp?appId=60000157"));
        // A cancelled return from Alipay makes the page query the signing state again. The backend
        // answers not signed, which reaches the caller as 1000 未签约.
        shadowOf(page).receiveResult(toAlipay, Activity.RESULT_CANCELED, null);
        waitFor(() -> !signed.isEmpty());
        assertEquals(1000, signed.get(0).getCode());
        assertEquals("未签约", signed.get(0).getMsg());
    }

    @Test
    public void getAuthAnswersATokenOrAnError() throws Exception {
        List<AuthResultVO> answers = new ArrayList<>();
        Payment.getInstance().getAuth(AUTH, answers::add);
        waitFor(() -> answers.size() == 1);
        assertEquals(9999, answers.get(0).getCode());
        // A granted auth answers with the token that DataConstant.token holds afterwards.
        assertEquals(DataConstant.token, answers.get(0).getData());

        Payment.getInstance().getAuth("AUTH-UNKNOWN", answers::add);
        waitFor(() -> answers.size() == 2);
        assertEquals(1000, answers.get(1).getCode());
        assertEquals("授权失败", answers.get(1).getMsg());
    }

    @Test
    public void missingOrderIdIsRefusedBeforeAnyScreen() {
        // No order id is set, so the call fails at once, with no screen and no backend call
        // needed.
        Payment.getInstance().openPayActivity(host, new ParamVO(), results::add);
        // code 3001 (params is missing), handed over as the SDK hands every failure: 1000 支付失败
        assertEquals(1000, results.get(0).getCode());
        assertEquals("支付失败", results.get(0).getMsg());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
