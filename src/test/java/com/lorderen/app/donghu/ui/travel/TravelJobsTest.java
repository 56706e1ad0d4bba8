/*
 * Exercises the trip-planning flow against one shared Backend. MapSearchActivity is opened with a
 * start and an end point, a destination is searched and chosen, and MapsActivity lists bus plans.
 * A plan is chosen and the trip is started with a location set through the "amap.location"
 * property, then the test checks the arrival reminder that TravelApi.last records. Two more tests
 * cover an empty destination being refused and a waypoint being added. until polls the main looper
 * with a bound, and forget clears the location property, the no-repeat tap time and the shared
 * loading dialog after each test.
 */
package com.lorderen.app.donghu.ui.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kongzue.dialogx.DialogX;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.ext.DialogXExtKtKt;
import com.lorderen.app.donghu.ui.travel.activitys.MapSearchActivity;
import com.lorderen.app.donghu.ui.travel.activitys.MapsActivity;
import com.lorderen.app.donghu.ui.travel.adapters.SearchResultAdapter;
import com.lorderen.app.donghu.ui.travel.fragments.NaviExpenseFragment;
import com.lorderen.backend.Backend;
import com.lorderen.backend.TravelApi;
import com.lorderen.lib.amap.bean.MapLocation;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The travel jobs: search a destination, the bus plans, a plan's detail, the trip and the arrival. */
@RunWith(RobolectricTestRunner.class)
public class TravelJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    @After
    public void forget() throws Exception {
        // Clears the set location so a later test does not start already standing at the
        // destination.
        System.clearProperty("amap.location");
        // the no-repeat tap time and the one shared loading dialog outlive a test
        java.lang.reflect.Field last = Class.forName("com.lorderen.lib.mvvmhelper.ext.ClickExtKt").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        DialogXExtKtKt.setLoadingDialog(null);
    }

    /** Runs the main looper, and lets the answers from other threads land, until the condition holds. */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms looper time plus a 20 ms sleep, about 12 s; it returns
        // quietly on timeout, leaving the assertions that follow to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Opens the search screen with two points in order, start then end; the start is always the
     * same fixed spot.
     */
    private static MapSearchActivity searchFromHere(String endName, double endLat, double endLng) {
        DialogX.init(RuntimeEnvironment.getApplication());
        // Location permissions are granted beforehand so the screens find them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MapLocation here = new MapLocation();
        here.name = "我的位置";
        here.address = "湖北省武汉市江岸区沿江大道";
        here.latitude = 30.5928;
        here.longitude = 114.3055;
        MapLocation end = new MapLocation();
        end.name = endName;
        end.address = endName;
        end.latitude = endLat;
        end.longitude = endLng;
        ArrayList<MapLocation> points = new ArrayList<>();
        points.add(here);
        points.add(end);
        // searchPlanTripAndArrive passes an empty name at 0, 0; the other two tests pass 黄鹤楼 with
        // its coordinates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class)
                .putParcelableArrayListExtra(MapSearchActivity.INTENT_KEY_LOCATION_LIST, points);
        return Robolectric.buildActivity(MapSearchActivity.class, intent).setup().get();
    }

    @Test
    public void searchPlanTripAndArrive() throws Exception {
        MapSearchActivity search = searchFromHere("", 0, 0);
        ((EditText) search.findViewById(R.id.edt_end_point)).setText("黄鹤楼");
        RecyclerView results = search.findViewById(R.id.rv_list_view);
        until(() -> !((SearchResultAdapter) results.getAdapter()).getData().isEmpty());
        assertEquals(1, ((SearchResultAdapter) results.getAdapter()).getData().size());
        assertEquals("黄鹤楼", ((SearchResultAdapter) results.getAdapter()).getItem(0).getTitle());
        // Measuring and laying out the list makes it create view holders; without a layout
        // findViewHolderForAdapterPosition returns null.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] maps = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps it for the
        // checks below.
        until(() -> (maps[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MapsActivity.class.getName(), maps[0].getComponent().getClassName());

        // the plans from here to the place found; the person takes the first, stands at the end and starts the trip
        MapsActivity trip = Robolectric.buildActivity(MapsActivity.class, maps[0]).setup().get();
        RecyclerView plans = trip.findViewById(R.id.rv_route_list);
        until(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        // Chooses the first plan before starting the trip.
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The location is set to the same coordinates the other tests give 黄鹤楼, so the trip starts
        // at its destination.
        System.setProperty("amap.location", "30.5459,114.3021");
        trip.findViewById(R.id.tv_start_navi).performClick();
        // Starting the trip shows the expense sheet once the trip has begun.
        until(() -> expenseSheet(trip) != null);

        assertNotNull(expenseSheet(trip));
        // Exactly one arrival reminder was stored for this trip, naming the found place.
        assertEquals(1, TravelApi.last.reminds.size());
        JsonObject remind = TravelApi.last.reminds.values().iterator().next();
        assertEquals("黄鹤楼", remind.get("destinationName").getAsString());
        // The reminder's "open" flag turns false after the start, because the person is already at
        // the end.
        until(() -> !remind.get("open").getAsBoolean());
        assertFalse(remind.get("open").getAsBoolean());
    }

    private static Fragment expenseSheet(MapsActivity trip) {
        // Returns the first NaviExpenseFragment among the activity's fragments, or null when none
        // is attached.
        for (Fragment f : trip.getSupportFragmentManager().getFragments()) {
            if (f instanceof NaviExpenseFragment) return f;
        }
        return null;
    }

    /** The text a toast shows on the toast utility's own view. */
    private static String textIn(View v) {
        // Depth-first, returning the first text view that has text; null when the tree has none.
        if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = textIn(((ViewGroup) v).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    @Test
    public void anEmptyDestinationIsRefused() throws Exception {
        // the person clears the destination chosen before and taps 完成
        MapSearchActivity search = searchFromHere("黄鹤楼", 30.5459, 114.3021);
        ((EditText) search.findViewById(R.id.edt_end_point)).setText("");
        search.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择地址", textIn(ShadowToast.getLatestToast().getView()));
        // The refusal starts no activity and leaves the search screen open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(search.isFinishing());
    }

    @Test
    public void addingAStopOpensTheSearchWithAStopRow() throws Exception {
        MapSearchActivity search = searchFromHere("黄鹤楼", 30.5459, 114.3021);
        // With a destination chosen, 完成 starts MapsActivity, read back from the application's
        // started intents.
        search.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapsActivity trip = Robolectric.buildActivity(MapsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // 添加途经点 opens the search again, with a stop row between here and 黄鹤楼
        trip.findViewById(R.id.iv_add_waypoint).performClick();
        // The waypoint button starts another search, whose intent is built here into a new search
        // screen.
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(stop);
        RecyclerView stops = Robolectric.buildActivity(MapSearchActivity.class, stop).setup().get().findViewById(R.id.rv_multi_point);
        assertEquals(View.VISIBLE, stops.getVisibility());
        // Three rows: the start, the new stop and the destination.
        assertEquals(3, stops.getAdapter().getItemCount());
    }
}
