/*
 * Runs the debug screens and checks what each one does: the QR screen's drawn code is scanned
 * back, a button's JS call is answered through the bridge, the H5 screen starts the container with
 * the typed address, and the login-invalid popup posts a logout event. NATIVE graphics mode makes
 * drawing produce real pixels for the QR reader. setUp readies DialogX and clears the shared
 * loading dialog and the no-repeat tap time before each test. find and shows walk the activity's
 * view tree breadth-first.
 */
package com.lorderen.app.donghu.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.kongzue.dialogx.DialogX;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.event.EventMessage;
import com.lorderen.app.donghu.ext.DialogXExtKtKt;
import com.lorderen.app.donghu.h5.H5Activity;
import com.lorderen.app.donghu.h5.bdbridge.BDWebView;
import com.lorderen.app.donghu.widget.dialog.SingletonPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** The debug screens that do a job: QR code, native-to-JS calls, H5 jump, and the login-invalid popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestScreensTest {

    @Before
    public void setUp() throws Exception {
        // DialogX is initialised before any screen tries to show a dialog.
        DialogX.init(RuntimeEnvironment.getApplication());
        DialogXExtKtKt.setLoadingDialog(null);
        // Resets the no-repeat tap time so this test's clicks are not ignored as repeats of an
        // earlier test's.
        java.lang.reflect.Field last = Class.forName("com.lorderen.lib.mvvmhelper.ext.ClickExtKt").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        DialogXExtKtKt.setLoadingDialog(null);
    }

    /** The QR screen shows a code that a scanner reads back as the Base64-decoded payload. */
    @Test
    public void qrCodeScreenShowsScannableCode() throws Exception {
        Activity activity = Robolectric.buildActivity(TestQrCodeActivity.class).setup().get();
        ImageView image = activity.findViewById(R.id.iv_qr_code);
        // Waits at most 250 rounds of 20 ms looper time plus a 20 ms sleep, about 10 s, until the
        // view holds a bitmap.
        for (int i = 0; i < 250 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            idle(20);
            Thread.sleep(20);
        }
        // what the person sees: the picture view drawn as it is on screen
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view itself, not just reading its drawable, checks the code as it is scaled
        // and placed on screen.
        image.draw(new android.graphics.Canvas(bitmap));
        // ARGB ints are the form RGBLuminanceSource takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer and TRY_HARDER give the reader its best chance on a scaled image; decode
        // throws if no code is found.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        // The expected text is the activity's Base64 payload decoded as UTF-8.
        assertEquals(new String(EncodeUtils.base64Decode(TestQrCodeActivity.Companion.getQrcode()), StandardCharsets.UTF_8), read);
    }

    /** A button calls the page's JS handler with its arguments; the page's answer is shown in a dialog. */
    @Test
    public void nativeCallJsShowsPageAnswer() {
        Activity activity = Robolectric.buildActivity(TestNativeCallJsActivity.class).setup().get();
        BDWebView webView = activity.findViewById(R.id.webview);
        // The screen loads its test page from the app's assets.
        assertEquals("file:///android_asset/h5test/native-call-js.html", shadowOf(webView).getLastLoadedUrl());
        // The object registered under "_bdbridge" is the web view itself, so answers are fed back
        // through it.
        BDWebView bridge = (BDWebView) shadowOf(webView).getJavascriptInterface("_bdbridge");

        // Lets the screen's delayed start-up work run before the button is looked up and tapped.
        idle(600);
        find(activity, "addValue-Syn 同步调用").performClick();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The evaluated script must name the handler and carry the button's arguments 3 and 4.
        assertTrue(js, js.contains("\"method\":\"addValueSyn\"") && js.contains("\"args\":[3,4]"));
        // The greedy pattern keeps only the digits after "callbackId":, so a script holding
        // "callbackId":5 gives 5; if the pattern does not match, the whole script is left and
        // parseInt throws.
        int callbackId = Integer.parseInt(js.replaceAll(".*\"callbackId\":(\\d+).*", "$1"));
        // Answers that callback with "7", the sum of 3 and 4, as the page would.
        bridge.returnValue(callbackId, "7");
        idle(100);
        assertTrue(shows(activity, "7"));
    }

    /** The H5 debug screen opens the typed address, trimmed, in the H5 container. */
    @Test
    public void h5ScreenOpensTypedUrl() {
        Activity activity = Robolectric.buildActivity(TestH5Activity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_url)).setText("  https://h5.example/page.html ");
        idle(600);
        activity.findViewById(R.id.btn_jump).performClick();
        // The screen starts H5Activity through the application, so the intent is read there.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/page.html", next.getStringExtra(H5Activity.INTENT_KEY_URL));
    }

    /** Confirming the login-invalid popup logs the user out and closes it; cancel only closes it. */
    @Test
    public void loginInvalidPopupConfirmLogsOut() {
        Events subscriber = new Events();
        // The default EventBus is shared by the whole process, so the finally block unregisters
        // even when an assertion fails.
        EventBus.getDefault().register(subscriber);
        try {
            Activity host = Robolectric.buildActivity(TestToastActivity.class).setup().get();
            // start only sends an intent; the popup activity is then built from that same intent
            // so it gets the key and message.
            SingletonPopup.start(host, SingletonPopup.INTENT_KEY_LOGIN_INVALID, host.getString(R.string.login_invalid));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity popup = Robolectric.buildActivity(SingletonPopup.class, intent).setup().get();
            assertEquals(popup.getString(R.string.login_invalid), ((TextView) popup.findViewById(R.id.tv_message)).getText().toString());
            idle(600);
            // With the default posting thread mode the logout event is delivered during this
            // click, so the checks can follow at once.
            popup.findViewById(R.id.btn_ok).performClick();
            // Exactly one logout event, asking to go to login, and the popup is closing.
            assertEquals(1, subscriber.seen.size());
            assertTrue(subscriber.seen.get(0).goLogin);
            assertTrue(popup.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Receives the app's logout event as MainActivity does. */
    public static class Events {
        /**
         * Package-private so the test reads what the subscriber received.
         */
        final List<EventMessage.Logout> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage.Logout logout) {
            seen.add(logout);
        }
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Button find(Activity activity, String text) {
        // Runs pending main-looper work first so views added by posted tasks are in the tree.
        idle(0);
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            // contentEquals compares the label's characters to the wanted text exactly.
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        // Fails the test when no button carries the label.
        throw new AssertionError("no button " + text);
    }

    /** Whether the screen (its DialogX dialogs included) shows exactly this text. */
    private static boolean shows(Activity activity, String wanted) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            // Only views shown on screen count, and the text must match in full; "17" would not
            // match "7".
            if (v instanceof TextView && v.isShown() && wanted.contentEquals(((TextView) v).getText())) return true;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }
}
