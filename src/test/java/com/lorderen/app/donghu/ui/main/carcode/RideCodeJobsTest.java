/*
 * Drives the ride code screens end to end under Robolectric against a Backend started once for the
 * class, whose base URL reaches NetHttpClient through a system property. Each test logs a user in,
 * plans a trip in MapsActivity, taps the boarding stop's 乘车码 row and then inspects the code
 * fragment that appears. Shown QR codes are decoded from the ImageView's bitmap with ZXing and
 * looked up in what RideApi recorded as issued. The offline code is checked with an SM2 signature
 * over the cached code data. The call order is logIn, then openRideCode, then page, qrText or
 * text, all paced by await.
 */
package com.lorderen.app.donghu.ui.main.carcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.kongzue.dialogx.DialogX;
import com.lorderen.app.donghu.Logins;
import com.lorderen.app.donghu.MainActivity;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.ext.DialogXExtKtKt;
import com.lorderen.app.donghu.model.repository.UserRepository;
import com.lorderen.app.donghu.ui.login.activity.RealNameBindActivity;
import com.lorderen.app.donghu.ui.main.carcode.activitys.PayChannelManageActivity;
import com.lorderen.app.donghu.ui.main.carcode.fragments.SameRouteCodeFragment;
import com.lorderen.app.donghu.ui.main.carcode.fragments.StandardCodeFragment;
import com.lorderen.app.donghu.ui.travel.activitys.MapsActivity;
import com.lorderen.app.donghu.ui.travel.beans.MapsModel;
import com.lorderen.backend.Backend;
import com.lorderen.backend.RideApi;
import com.lorderen.backend.Store;
import com.lorderen.lib.amap.bean.MapLocation;
import com.lorderen.trackbase.link.LoginManager;
import com.lorderen.trackbase.location2.SpUtils;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The ride code jobs, from the 乘车码 of a bus plan's boarding stop: online code, offline code, what a missing real name or pay channel asks, the same-route codes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RideCodeJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The first argument is the port; the offline test reads the chosen port back from baseUrl
        // so it can restart on the same address.
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        // The setting stays for the whole class and is cleared in stopBackend, after the backend
        // is stopped.
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    @Before
    public void setUp() throws Exception {
        DialogX.init(RuntimeEnvironment.getApplication());
        // Drops SpUtils instances cached by an earlier test, so each test starts with fresh ones.
        SpUtils.instances.clear();
        // no loading dialog and no recent tap left by an earlier test
        DialogXExtKtKt.setLoadingDialog(null);
        // The field is private and static, hence setAccessible and setLong with a null target; 0
        // makes the last tap look long past.
        java.lang.reflect.Field last = Class.forName("com.lorderen.lib.mvvmhelper.ext.ClickExtKt").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void forget() {
        DialogXExtKtKt.setLoadingDialog(null);
    }

    /**
     * Checks once, then runs up to 250 rounds: 50 ms of main-looper time, so posted work and
     * timers run, and 20 ms of real sleep, so backend threads can answer. The cap is about 12.5 s
     * of looper time, and assertTrue fails the test if the condition never holds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 250 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /** Logs in by password as the login screen does (over a plain screen: the push alias binds to the top one) and keeps the profile. */
    private static void logIn(String mobile) throws Exception {
        Robolectric.buildActivity(PayChannelManageActivity.class).setup();
        Logins.byPassword(mobile);
        // runBlocking blocks the test thread until the suspending getUserInfo().await returns;
        // saveUserInfo then keeps the profile for the screens opened next.
        LoginManager.saveUserInfo(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UserRepository.INSTANCE.getUserInfo().await(continuation)));
    }

    /** A person with no ride code opened yet (no ride account), real-named or not. */
    private static String newUser(String mobile, boolean realName) {
        Store.User user = new Store.User();
        // The id is built from the number's digits after index 6, so 13800000021 gives U200021.
        // Without a seeded ride account under that key, RideApi's status for this user comes out
        // NOT.
        user.userId = "U2" + mobile.substring(6);
        user.mobile = mobile;
        user.password = "abc12345";
        user.realName = realName;
        // Added straight into the backend's store, so password login finds the user without any
        // sign-up flow.
        backend.store.users.add(user);
        return mobile;
    }

    /** Plans a trip from here to 黄鹤楼, opens the bus plan and taps 乘车码 at its boarding stop. */
    private static MapsActivity openRideCode() throws Exception {
        MapLocation here = new MapLocation();
        here.name = "我的位置";
        here.latitude = 30.5928;
        here.longitude = 114.3055;
        MapLocation end = new MapLocation();
        end.name = "黄鹤楼";
        end.latitude = 30.5459;
        end.longitude = 114.3021;
        // Holder type 0 plus a MapsModel from here to end are the extras MapsActivity is started
        // with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra(MapsActivity.INTENT_KEY_MAPS_HOLDER_TYPE, 0)
                .putExtra(MapsActivity.INTENT_KEY_MAPS_MODEL, new MapsModel(here, end));
        MapsActivity trip = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        RecyclerView plans = trip.findViewById(R.id.rv_route_list);
        // More than one plan is needed because position 1 is the one tapped.
        await(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 1);
        // RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        // Taps the second plan; the idle lets the detail list fill before it is laid out.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = trip.findViewById(R.id.rv_route_detail);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View rideCode = null;
        // Takes the first laid-out row that has a ride code view; if none has one, rideCode stays
        // null and the cast on the next line throws.
        for (int i = 0; i < rows.getChildCount() && rideCode == null; i++) rideCode = rows.getChildAt(i).findViewById(R.id.tv_ride_code);
        assertEquals("乘车码", ((TextView) rideCode).getText().toString());
        rideCode.performClick();
        // The page helper returns null until the fragment has a view, so this waits for the
        // standard code page to be built.
        await(() -> page(trip, StandardCodeFragment.class) != null);
        return trip;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(Activity trip, Class<T> type) {
        for (Fragment f : ((MapsActivity) trip).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return (T) f;
        }
        return null;
    }

    /** What the page's QR code reads, once it shows one. */
    private static String qrText(Fragment page) throws Exception {
        ImageView image = page.getView().findViewById(R.id.qr_code_img);
        // A BitmapDrawable means the QR image has been set; before that the view may hold nothing
        // or another drawable.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies ARGB pixels row by row, using width as stride. Decoding needs real pixels, which
        // is why the class runs in native graphics mode.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // If no QR code is found, ZXing throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOnlineCode() throws Exception {
        logIn("13800000001");
        StandardCodeFragment code = page(openRideCode(), StandardCodeFragment.class);
        String read = qrText(code);
        // The decoded text is the key under which RideApi.issued stored the code id, so the lookup
        // proves this code was issued for the standard code SC plus the user id.
        assertEquals("SCU100001", RideApi.last.issued.get(read));
        assertEquals("支付宝支付", text(code, R.id.pay_text));
        assertEquals("学生码", text(code, R.id.special_discount_crowd_text));

        // 10 s later the page shows a newly issued code
        ImageView image = code.getView().findViewById(R.id.qr_code_img);
        Object shown = image.getDrawable();
        // Ten seconds of looper time pass; the await then waits for a new drawable object, not
        // merely a changed one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> image.getDrawable() != shown);
        String next = qrText(code);
        assertNotEquals(read, next);
        assertEquals("SCU100001", RideApi.last.issued.get(next));
    }

    @Test
    public void offlineCodeIsSignedWithTheKeyTheServerHandedOut() throws Exception {
        logIn("13800000001");
        // the main screen keeps the ride code data while online
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the backend still up, MainActivity fills LoginManager's offline cache, which the
        // rest of this test depends on.
        await(() -> !LoginManager.getOfflineQrCodeCache().isEmpty());
        int port = URI.create(backend.baseUrl()).getPort();
        // From here on every request fails, so the page can only show a code built from the cache.
        backend.stop();
        try {
            StandardCodeFragment code = page(openRideCode(), StandardCodeFragment.class);
            String shown = qrText(code);
            // The cache is JSON whose offlineQrCodeJson field is itself a JSON string carrying
            // qrCodeData.
            String data = JSON.parseObject(JSON.parseObject(LoginManager.getOfflineQrCodeCache())
                    .getString("offlineQrCodeJson")).getString("qrCodeData");
            // The shown text is the code data followed by the hex signature.
            assertTrue(shown.startsWith(data));
            // Same curve RideApi generated the key pair on; the stored public key is a hex
            // uncompressed point.
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
            SM2Signer verifier = new SM2Signer();
            verifier.init(false, new ECPublicKeyParameters(
                    curve.getCurve().decodePoint(Hex.decode(RideApi.last.offlinePublicKeys.get("U100001"))), domain));
            byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
            verifier.update(bytes, 0, bytes.length);
            // Verification passes only if the app signed with the private key RideApi handed out
            // for U100001.
            assertTrue(verifier.verifySignature(Hex.decode(shown.substring(data.length()))));
        } finally {
            // Restarted with the same port and seed so the remaining tests find the base URL
            // working again; RideApi.last then points to the new instance.
            backend = Backend.start(port, Backend.DEFAULT_SEED);
        }
    }

    @Test
    public void withoutRealNameTheButtonOpensRealName() throws Exception {
        logIn(newUser("13800000021", false));
        MapsActivity trip = openRideCode();
        StandardCodeFragment code = page(trip, StandardCodeFragment.class);
        // A user who is not real-named gets the open-bus-ride prompt instead of a code.
        await(() -> "开通公交乘车".equals(text(code, R.id.title)));
        code.getView().findViewById(R.id.btn).performClick();
        assertEquals(RealNameBindActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPayChannelTheButtonOpensPayChannels() throws Exception {
        // Real-named but without a ride account, so RideApi reports no pay channel and the page
        // asks for one.
        logIn(newUser("13800000022", true));
        MapsActivity trip = openRideCode();
        StandardCodeFragment code = page(trip, StandardCodeFragment.class);
        await(() -> "无可用支付方式".equals(text(code, R.id.title)));
        assertEquals("支付方式管理", text(code, R.id.btn));
        code.getView().findViewById(R.id.btn).performClick();
        assertEquals(PayChannelManageActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sameRouteCodesListedAndEachOpens() throws Exception {
        logIn("13800000001");
        MapsActivity trip = openRideCode();
        // Waiting for the standard code first ensures the page finished loading before the tab is
        // switched.
        qrText(page(trip, StandardCodeFragment.class));
        tapText(trip.getWindow().getDecorView(), "同行码");
        // Two rows are expected, one per same-route code id seeded for U100001.
        await(() -> page(trip, SameRouteCodeFragment.class) != null
                && ((RecyclerView) page(trip, SameRouteCodeFragment.class).getView().findViewById(R.id.code_list)).getAdapter().getItemCount() == 2);
        SameRouteCodeFragment together = page(trip, SameRouteCodeFragment.class);
        // The first code shown is that of the first listed id.
        assertEquals("TC1000011", RideApi.last.issued.get(qrText(together)));
        RecyclerView list = together.getView().findViewById(R.id.code_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 200);
        assertEquals("副码2", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.code_text)).getText().toString());
        ImageView image = together.getView().findViewById(R.id.qr_code_img);
        Object before = image.getDrawable();
        // Tapping the second row should request and show that row's code.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> image.getDrawable() != before && image.getDrawable() instanceof BitmapDrawable);
        assertEquals("TC1000012", RideApi.last.issued.get(qrText(together)));

        // the pay channel can't be used now: the code goes and another channel is asked for
        RideApi.last.accounts.get("U100001").addProperty("channelUnavailable", true);
        try {
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            await(() -> "支付方式能力咨询异常".equals(text(together, R.id.title)));
            assertEquals(View.INVISIBLE, together.getView().findViewById(R.id.code_layout).getVisibility());
            // Clears activities started earlier in the test, so the next assertion reads the one
            // this tap starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            together.getView().findViewById(R.id.btn).performClick();
            assertEquals(PayChannelManageActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The account object is shared by every test in the class, so the flag is removed even
            // if an assertion fails.
            RideApi.last.accounts.get("U100001").remove("channelUnavailable");
        }
    }

    /** Taps the view that shows this text (a tab title of the dialog). */
    private static void tapText(View root, String wanted) {
        // Breadth-first walk from the root, so the shallowest matching TextView is the one
        // clicked; AssertionError is thrown if no view shows the text.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && wanted.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no view shows " + wanted);
    }
}
