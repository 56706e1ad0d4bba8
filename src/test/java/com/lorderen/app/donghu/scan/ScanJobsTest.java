package com.lorderen.app.donghu.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.permissions.PermissionFragment;
import com.kongzue.dialogx.DialogX;
import com.lorderen.app.donghu.Logins;
import com.lorderen.app.donghu.MainActivity;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.ext.DialogXExtKtKt;
import com.lorderen.app.donghu.h5.H5Activity;
import com.lorderen.app.donghu.h5.bdbridge.BDWebView;
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Device;
import com.lorderen.app.donghu.ui.scan.ScanActivity;
import com.lorderen.backend.Backend;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.ref.WeakReference;

import javax.imageio.ImageIO;

/** The scan jobs: tab 2, the recharge scan an H5 page asks for, and a camera that is refused or sees no code. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        // The app takes its backend address from this property. It is cleared after the class so
        // other tests are unaffected.
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    @Before
    public void dialogsOnThisApp() throws ClassNotFoundException {
        DialogX.init(RuntimeEnvironment.getApplication());
        // a fresh start has no loading dialog; one left by an earlier test's page can't be shown again
        DialogXExtKtKt.setLoadingDialog(null);
        // nor the app-foreground listeners of earlier tests' main screens: each refreshed the token at once, all but one
        // with a spent refresh token, and the failures logged this test's user out
        ((java.util.List<?>) ReflectionHelpers.getField(ReflectionHelpers.getStaticField(
                Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE"), "mStatusListeners")).clear();
    }

    @After
    public void forget() {
        // Drops the cached preference stores so one test's login and flags don't carry into the
        // next.
        SpUtils.instances.clear();
        // Without this a later test's camera would still see this test's code, not the plain
        // photo.
        System.clearProperty("scan.image");
    }

    /** What the camera sees: a picture of a QR code holding the text (a blank picture for null). */
    private static void cameraSees(String text) throws Exception {
        // An empty 240x240 matrix has no set modules, so it draws all white.
        BitMatrix code = text == null ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            // Set modules are drawn black and the rest white.
            for (int y = 0; y < 240; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        }
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // Phone.answer reads this property when the camera is asked for a picture.
        System.setProperty("scan.image", file.getPath());
    }

    /** Runs the main looper (the camera's frames, the answers from other threads) until a page opens. */
    private static String openedPage() throws InterruptedException {
        return openedPage(250);
    }

    private static String openedPage(int frames) throws InterruptedException {
        for (int i = 0; i < frames; i++) {
            // Each frame moves the main clock 100 ms, so the default 250 frames give the scanner
            // 25 s of clock.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Other started activities, such as the camera, are taken off the queue and passed
            // over; only an H5 page counts.
            if (next != null && next.getComponent() != null && H5Activity.class.getName().equals(next.getComponent().getClassName())) {
                return next.getStringExtra(H5Activity.INTENT_KEY_URL);
            }
            // the clock goes no faster than the other threads' answers (a backend answer that takes real time)
            if (next == null) Thread.sleep(100);
        }
        return null;
    }

    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void tabTwoScansAPileCodeOrAnyCodeAndTogglesTheTorch() throws Exception {
        SpUtils.getInstance().putBoolean("PrivacyIsAgree", true);
        SpUtils.getInstance().putString("isFirst", "0");
        Logins.byPassword("13800000001");
        grantCamera();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();

        // gun 3 has an order waiting to start
        cameraSees("https://qr.example/charge?pileNo=P1001&gunNo=3");
        main.findViewById(R.id.ll_icon3).performClick();
        assertEquals("https://h5.charging.example/#/pages/charging/pendingCharging/index?orderId=C20240001", openedPage());
        // Counted after the first scan so the next step can show that no further lookup was made.
        int lookups = backend.hits("charge-server/api/charge/scan/qrcode");

        ImageView torch = main.findViewById(R.id.iv_open_light);
        torch.performClick();
        assertEquals(main.getColor(R.color.theme_color), torch.getImageTintList().getDefaultColor());
        torch.performClick();
        assertEquals(main.getColor(R.color.white), torch.getImageTintList().getDefaultColor());

        // back on the tab, a code that names no pile goes to the H5 page as it is, asking the backend nothing
        String code = "https://pay.example/p?id=7&x=a b";
        cameraSees(code);
        main.findViewById(R.id.ll_icon1).performClick();
        main.findViewById(R.id.ll_icon3).performClick();
        // Uri.encode escapes the whole code, its space and the ? and & included.
        assertEquals("https://h5.charging.example/#/pages/scan/jump?qrCode=" + Uri.encode(code), openedPage());
        assertEquals(lookups, backend.hits("charge-server/api/charge/scan/qrcode"));

        // back from that page (the main screen paused and resumed, no tab tap), tab 2 scans the next code
        cameraSees("https://pay.example/p?id=8");
        // The resume alone must start a new scan.
        screen.pause().resume();
        assertEquals("https://h5.charging.example/#/pages/scan/jump?qrCode=" + Uri.encode("https://pay.example/p?id=8"), openedPage());
    }

    @Test
    public void h5RechargeScanOpensTheScannerAndRoutesTheCode() throws Exception {
        grantCamera();
        BDWebView webView = new BDWebView(RuntimeEnvironment.getApplication());
        webView.addJavascriptObject(new JSAPI_Device(new WeakReference<>(null)), "lorderen.device");
        // Calls go through the bridge object that the web view registers as "_bdbridge", as a
        // page's script would.
        BDWebView bridge = (BDWebView) shadowOf(webView).getJavascriptInterface("_bdbridge");
        bridge.call("lorderen.device.scanRechargeCode", "{}", "cb1");
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());

        // gun 4's last order ended unpaid
        cameraSees("https://qr.example/charge?pileNo=P1001&gunNo=4");
        // The scanner is built from the very intent the bridge started.
        Robolectric.buildActivity(ScanActivity.class, scan).setup();
        assertEquals("https://h5.example/#/pages/charging/endCharging/index?orderId=C20240003", openedPage());
    }

    @Test
    public void refusedCameraIsToldAndAPictureWithoutCodeKeepsTheScannerLooking() throws Exception {
        // the person refuses once (the system would ask again)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        cameraSees(null);
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class).setup();
        // Gives the permission request time to add its fragment.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        android.app.Fragment request = scan.get().getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermissionFragment).findFirst().get();
        request.onRequestPermissionsResult(1025, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("授权失败，请正确授予相机权限", toast.getText().toString());

        // allowed in the settings, the person comes back: the camera sees a blank picture and goes on looking
        grantCamera();
        scan.pause().resume();
        // 20 frames are 2 s of clock with a blank picture, and no page may open.
        assertNull(openedPage(20));
        cameraSees("https://qr.example/charge?pileNo=P1001&gunNo=1");
        // Only the start is checked; the rest is the encoded code.
        assertTrue(openedPage().startsWith("https://h5.example/#/pages/scan/jump?qrCode=https%3A%2F%2Fqr.example"));
    }
}
