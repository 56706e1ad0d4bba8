/*
 * Exercises the analytics SDK as App.Companion.initAnalytics starts it, against one Backend shared
 * by the whole class and reached through the base-URL system property. Events travel from
 * Analytics and TrackInsideManager into the events table of SAContentProvider, and flush() uploads
 * them. received() polls the backend's uploaded JSON for a named event, while stored() counts rows
 * still waiting in the provider. SpUtils.instances is cleared before and after each test, so each
 * run of initAnalytics starts with no cached preference instances.
 */
package com.lorderen.app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lorderen.app.donghu.App;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Buried;
import com.lorderen.app.donghu.model.data.UserInfo;
import com.lorderen.app.donghu.ui.visitormode.VisitorModeActivity;
import com.lorderen.app.tracking.sdk.open.AutoTrackEventType;
import com.lorderen.app.tracking.sdk.open.BDWebViewInterface;
import com.lorderen.app.tracking.sdk.open.TrackInsideManager;
import com.lorderen.backend.Backend;
import com.lorderen.backend.TrackApi;
import com.lorderen.trackbase.analytics.Analytics;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.lorderen.trackbase.link.LoginManager;
import com.lorderen.trackbase.location2.SpUtils;
import com.lorderen.trackbase.tracking.PushAliasManager;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

/** The analytics SDK as the app starts it: events stored through SAContentProvider, uploaded to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    private static Backend backend;
    /**
     * This is the provider's events table. stored() queries it and the provider test inserts into
     * it directly.
     */
    private static final Uri EVENTS = Uri.parse("content://com.lorderen.app.donghu.SAContentProvider/events");

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        // The property is set once for the class, and the SDK's uploads go to this backend.
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    /** The app's own start of analytics (after privacy consent), as App.onCreate / SplashActivity run it. */
    @Before
    public void startAnalytics() {
        SpUtils.instances.clear();
        App.Companion.initAnalytics();
    }

    @After
    public void forgetPreferences() {
        SpUtils.instances.clear();
    }

    /** Waits (running the main looper) until the stand-in has received the named event. */
    private static JsonObject received(String event) throws InterruptedException {
        // Tries up to 250 rounds of about 20 ms, roughly 5 s. Each round idles the main looper so
        // posted upload callbacks run, and a missing event fails with its name.
        for (int i = 0; i < 250; i++) {
            for (JsonObject e : TrackApi.received(backend)) {
                if (e.get("event").getAsString().equals(event)) return e;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError("not received: " + event);
    }

    private static int stored(String event) {
        // The LIKE pattern matches rows whose JSON text holds "event":"<name>" with no space after
        // the colon, for example %"event":"PutExpo"%.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(EVENTS, null, "data LIKE ?",
                new String[]{"%\"event\":\"" + event + "\"%"}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void eventIsStoredThenUploadedWithTheLoginIdUntilLogout() throws Exception {
        Robolectric.buildActivity(VisitorModeActivity.class).setup();
        UserInfo user = new UserInfo();
        user.userId = "u1001";
        LoginManager.saveUser(user);
        Analytics.instance().track("PutExpo", new JSONObject().put("puttingId", "p1"));
        // Storing happens off the calling thread, so the count is polled for up to 2 s before
        // being asserted.
        for (int i = 0; i < 100 && stored("PutExpo") == 0; i++) Thread.sleep(20);
        assertEquals(1, stored("PutExpo"));
        TrackInsideManager.getInstance().flush();

        JsonObject expo = received("PutExpo");
        // The saved user's id goes out as login_id on events tracked while logged in.
        assertEquals("u1001", expo.get("login_id").getAsString());
        assertEquals("p1", expo.getAsJsonObject("properties").get("puttingId").getAsString());
        // A row is deleted from the provider once its upload succeeds, so the count is polled down
        // to zero.
        for (int i = 0; i < 100 && stored("PutExpo") > 0; i++) Thread.sleep(20);
        assertEquals(0, stored("PutExpo"));

        LoginManager.logout();
        // Logout empties the login id, so the next uploaded event carries no login_id key at all.
        assertEquals("", TrackInsideManager.getInstance().getLoginId());
        Analytics.instance().track("PutClick", new JSONObject());
        TrackInsideManager.getInstance().flush();
        assertFalse(received("PutClick").has("login_id"));
    }

    @Test
    public void providerStoresQueriesDeletesEventsAndKeepsOneChannelRowPerEvent() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues event = new ContentValues();
        event.put("data", "{\"event\":\"e1\"}");
        event.put("created_at", 1L);
        // insert returns a URI ending in the new row's id, which the query and delete below then
        // use.
        long id = ContentUris.parseId(resolver.insert(EVENTS, event));
        try (Cursor c = resolver.query(EVENTS, new String[]{"data"}, "_id = ?", new String[]{String.valueOf(id)}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("{\"event\":\"e1\"}", c.getString(0));
        }
        // delete returns the number of rows removed, here exactly the one inserted.
        assertEquals(1, resolver.delete(EVENTS, "_id = ?", new String[]{String.valueOf(id)}));
        assertEquals(0, stored("e1"));

        Uri channel = Uri.parse("content://com.lorderen.app.donghu.SAContentProvider/t_channel");
        // Both rows have the same event_name. The provider keeps one row per event, and the later
        // insert wins, so "b" remains.
        for (String result : new String[]{"a", "b"}) {
            ContentValues row = new ContentValues();
            row.put("event_name", "$AppInstall");
            row.put("result", result);
            resolver.insert(channel, row);
        }
        try (Cursor c = resolver.query(channel, new String[]{"result"}, "event_name = ?", new String[]{"$AppInstall"}, null)) {
            assertEquals(1, c.getCount());
            assertTrue(c.moveToFirst());
            assertEquals("b", c.getString(0));
        }
    }

    @Test
    public void clickOnAViewIsTrackedWithItsPath() throws Exception {
        // Click autotracking is switched on before the activity is built.
        TrackInsideManager.getInstance().setAutoTrackEventType(AutoTrackEventType.APP_CLICK);
        VisitorModeActivity activity = Robolectric.buildActivity(VisitorModeActivity.class).setup().get();
        View button = activity.findViewById(R.id.checkAllServiceTv);
        button.performClick();
        TrackInsideManager.getInstance().flush();

        JsonObject click = received("$AppClick").getAsJsonObject("properties");
        assertEquals("checkAllServiceTv", click.get("$element_id").getAsString());
        assertEquals(VisitorModeActivity.class.getName(), click.get("$screen_name").getAsString());
        String path = click.get("$element_path").getAsString();
        // The path starts at the decor view at index 0 and ends with the button's own class at
        // index 1.
        assertTrue(path, path.startsWith("/DecorView[0]/") && path.endsWith("/" + button.getClass().getSimpleName() + "[1]"));
    }

    @Test
    public void webViewEventsPassThroughTheBridges() throws Exception {
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        // setupWebView2 registers the bridge object under SensorsData_APP_JS_Bridge, where the
        // shadow can fetch it.
        PushAliasManager.getInstance().setupWebView2(web);
        Object bridge = shadowOf(web).getJavascriptInterface("SensorsData_APP_JS_Bridge");
        ((BDWebViewInterface) bridge).sensorsdata_track("{\"event\":\"h5_view\",\"properties\":{\"page\":\"pay\"}}");
        TrackInsideManager.getInstance().flush();
        assertEquals("pay", received("h5_view").getAsJsonObject("properties").get("page").getAsString());

        com.alibaba.fastjson.JSONObject[] answer = new com.alibaba.fastjson.JSONObject[1];
        // The JS API is given an empty page reference. eventParams is itself a JSON string, and
        // its "k":"v" pair ends up in the uploaded event's properties.
        new JSAPI_Buried(new WeakReference<>(null)).send("{\"eventName\":\"h5_buried\",\"eventParams\":\"{\\\"k\\\":\\\"v\\\"}\"}",
                new JsCallback<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onResult(com.alibaba.fastjson.JSONObject value) {
                        answer[0] = value;
                    }

                    @Override
                    public void complete(com.alibaba.fastjson.JSONObject value) {
                    }
                });
        // The callback has already run when send returns, so its answer can be read at once.
        assertEquals(9999, answer[0].getIntValue("code"));
        TrackInsideManager.getInstance().flush();
        assertEquals("v", received("h5_buried").getAsJsonObject("properties").get("k").getAsString());
    }
}
