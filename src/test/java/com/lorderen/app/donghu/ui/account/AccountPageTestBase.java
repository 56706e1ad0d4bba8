package com.lorderen.app.donghu.ui.account;

import android.app.Application;

import com.kongzue.dialogx.DialogX;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.ext.DialogXExtKtKt;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.location2.SpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/** What the help/feedback and settings tests set up alike: the backend stand-in, the agreed privacy, no loading dialog and no last tap left over. */
abstract class AccountPageTestBase {
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Kept in AccountScreensTest's static field because the helpers imported from there (user,
        // logIn, certifiedByPassword) all read that one field.
        AccountScreensTest.backend = Backend.start(0, Backend.DEFAULT_SEED);
        // Set before any test builds a screen, so the app's requests go to this server's address.
        System.setProperty(NetHttpClient.BASE_URL_SETTING, AccountScreensTest.backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        AccountScreensTest.backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    @Before
    public void agreed() throws Exception {
        DialogX.init(app);
        // No loading dialog held over from an earlier test's screens.
        DialogXExtKtKt.setLoadingDialog(null);
        SpUtils.getInstance().putBoolean("PrivacyIsAgree", true);
        HelpFeedbackTest.forgetLastTap();
    }

    @After
    public void forget() throws Exception {
        DialogXExtKtKt.setLoadingDialog(null);
        // The next test gets new SpUtils instances rather than this test's stored values.
        SpUtils.instances.clear();
        HelpFeedbackTest.forgetLastTap();
        // a mobile changed by a test goes back to its user
        AccountScreensTest.backend.store.users.stream().filter(u -> "U100001".equals(u.userId)).forEach(u -> u.mobile = "13800000001");
    }
}
