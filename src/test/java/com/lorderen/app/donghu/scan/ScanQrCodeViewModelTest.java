/*
 * Runs ScanQrCodeViewModel against a locally started Backend and checks the charge-start status
 * and order id that its LiveData publishes for each scanned code. setUp prepares the utilities and
 * app context, starts the backend with the default seed and points NetHttpClient at it through a
 * system property before init runs. The scan helper then issues one lookup per code and polls for
 * the result, and tearDown stops the backend and clears the property.
 */
package com.lorderen.app.donghu.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.model.response.ChargingStatusResp;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.location2.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A scanned pile code's charging status, as the scan pages read it to pick the page to open. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeViewModelTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // what the app's start does before any request
        Utils.init(RuntimeEnvironment.getApplication());
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        // The base URL setting is already in place when NetHttpClient.INSTANCE.init() runs on the
        // next line.
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
        NetHttpClient.INSTANCE.init();
    }

    @After
    public void tearDown() {
        backend.stop();
        // The property is JVM-wide, so clearing it keeps this stopped backend's address from
        // reaching later test classes that read the same setting.
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    /**
     * Uses a fresh view model for each code, so no earlier value is still sitting in the LiveData,
     * and returns null if nothing arrives in time.
     */
    private ChargingStatusResp scan(String code) throws InterruptedException {
        ScanQrCodeViewModel viewModel = new ScanQrCodeViewModel();
        viewModel.getChargingStatus(code);
        // Up to 500 rounds of a 10 ms sleep plus a main-looper idle, about 5 s in all; the idle
        // delivers values posted to the main thread.
        for (int i = 0; i < 500 && viewModel.getChargingStatusLiveData().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getChargingStatusLiveData().getValue();
    }

    @Test
    public void statusFollowsTheGunAndItsOpenOrder() throws Exception {
        ChargingStatusResp free = scan("https://qr.example/charge?pileNo=P1001&gunNo=1");
        assertEquals("0", free.getChargeStartStatus());
        assertEquals("", free.getOrderId());
        // Gun 2 on the same pile reports a different status from gun 1, so the status depends on
        // the gun and not only on the pile.
        assertEquals("1", scan("https://qr.example/charge?pileNo=P1001&gunNo=2").getChargeStartStatus());

        ChargingStatusResp pending = scan("https://qr.example/charge?pileNo=P1001&gunNo=3");
        assertEquals("2", pending.getChargeStartStatus());
        assertEquals("C20240001", pending.getOrderId());
        // the closed order on gun 4 is passed over for the unpaid one
        ChargingStatusResp unpaid = scan("https://qr.example/charge?pileNo=P1001&gunNo=4");
        assertEquals("4", unpaid.getChargeStartStatus());
        assertEquals("C20240003", unpaid.getOrderId());
    }

    @Test
    public void failedLookupFallsBackToStatusZero() throws Exception {
        // Pile P9999 has no match, yet the view model still publishes a non-null response rather
        // than leaving the LiveData empty.
        ChargingStatusResp unknown = scan("https://qr.example/charge?pileNo=P9999&gunNo=1");
        assertEquals("0", unknown.getChargeStartStatus());
        assertEquals("", unknown.getOrderId());
        // Exactly one request reached the qrcode path, so the fallback comes from a single failed
        // request with no retry.
        assertEquals(1, backend.hits("charge-server/api/charge/scan/qrcode"));
    }
}
