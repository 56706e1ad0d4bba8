/*
 * Robolectric tests of the near-stations tab, run against an in-process Backend that is started
 * once for the class. The backend's base URL and a fixed device position are handed over through
 * system properties, before the application reads them. setUp resets app-wide singletons and the
 * tap guard, grants location, and adds the fragment to a host activity. It then waits for the
 * parking list. Each test taps views, map markers and dialogs, moving the main looper through
 * await. It then asserts on the child lists' station ids, the map's markers and camera, or the
 * started intents' URLs. close tears everything down and clears state that outlives one test's
 * application.
 */
package com.lorderen.app.donghu.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.Permission;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.h5.H5Activity;
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Page;
import com.lorderen.app.donghu.model.response.ChargeStationInfo;
import com.lorderen.app.donghu.model.response.ParkingStationInfo;
import com.lorderen.app.donghu.ui.near.NearChargeDetailFragment;
import com.lorderen.app.donghu.ui.near.NearChargeFragment2;
import com.lorderen.app.donghu.ui.near.NearParkingFragment2;
import com.lorderen.app.donghu.ui.near.custom.FilterBarTest;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.location.LocationState;
import com.lorderen.trackbase.location2.SpUtils;
import com.lorderen.trackbase.map.MapState;
import com.lorderen.trackbase.map.MapZoomConfig;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Tab 1 as a person uses it: stations near the phone's position from the backend stand-in, on the list and the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NearStationFragmentTest {
    /**
     * The device position passed through "amap.location". Camera checks compare against it to
     * within 1e-6 degrees.
     */
    private static final LatLng ME = new LatLng(30.4930, 114.4990);
    /**
     * Static and shared by every test in the class, so station data persists between them.
     */
    private static Backend backend;
    private ActivityController<FilterBarTest.HostActivity> host;
    private NearStationFragment near;

    /** Before the application starts: it reads the base URL setting then. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // The seeded data is what yields the station ids and orders the tests expect.
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        backend.store.version.put("version", "1.0.45");
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
        // Written as "latitude,longitude", for example "30.493,114.499".
        System.setProperty("amap.location", ME.latitude + "," + ME.longitude);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // Both properties are cleared so that later test classes do not inherit this backend or
        // position.
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
        System.clearProperty("amap.location");
    }

    @Before
    public void setUp() throws Exception {
        // These statics would otherwise carry settings, zoom and map state from the previous
        // test's application into this one.
        SpUtils.instances.clear();
        MapZoomConfig.instance = null;
        MapState.instance = null;
        forgetLastTap();
        // Granted before the fragment is added, so its first load already has location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        // tab 1's page, as MainActivity puts it in its pager, on a screen of its own
        host = Robolectric.buildActivity(FilterBarTest.HostActivity.class).setup();
        near = NearStationFragment.Companion.newInstance();
        // commitNow adds the fragment synchronously, so its view and child fragments exist when
        // the wait below starts.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, near).commitNow();
        // Every test therefore starts on the parking tab with its list loaded.
        await(() -> !parkings().isEmpty());
    }

    @After
    public void close() throws Exception {
        // Runs the host through its whole lifecycle, so the fragment and map are destroyed before
        // the next test builds its own.
        host.pause().stop().destroy();
        SpUtils.instances.clear();
        forgetLastTap();
        // the search mode is app-wide and outlives a test's app
        LocationState.clear();
    }

    /** The page's tap guard keeps the last tap's time, while the clock starts again with each test's app. */
    private static void forgetLastTap() throws Exception {
        // lastClickTime is a static field of a Kotlin file-level class, so it is set with a null
        // target. Writing 0 makes the first tap of a test count.
        java.lang.reflect.Field lastTap = Class.forName("com.lorderen.lib.mvvmhelper.ext.ClickExtKt").getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
    }

    /**
     * Polls up to 1000 times. Each round moves the main looper 20 ms of fake time and sleeps 10 ms
     * of real time. That bounds the wait at about 10 s real and 20 s looper time. If the condition
     * still fails, the final assertTrue fails with no message.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // requests answer on other threads; the main clock moves on so that frames and delayed work run
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Fragment child(Class<?> type) {
        // Child fragments are found by a tag equal to their class name.
        return near.getChildFragmentManager().findFragmentByTag(type.getName());
    }

    private RecyclerView list(Class<?> type) {
        return child(type).requireView().findViewById(R.id.rv_station_list);
    }

    private List<String> charges() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, not the rows on screen. The order is the list order, including
        // rows that are scrolled away.
        for (Object o : ((BaseQuickAdapter<?, ?>) list(NearChargeFragment2.class).getAdapter()).getData()) names.add(((ChargeStationInfo) o).stationId);
        return names;
    }

    private List<String> parkings() {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list(NearParkingFragment2.class).getAdapter()).getData()) names.add(((ParkingStationInfo) o).parkId);
        return names;
    }

    private AMap map() {
        return ((MapView) near.requireView().findViewById(R.id.map_view)).getMap();
    }

    /** The stations marked on the map (the centre pin has no title). */
    private Set<String> markers() {
        Set<String> titles = new HashSet<>();
        // Collected in a set, so duplicate titles count once. The untitled centre pin is left out.
        for (Marker m : map().markers) if (m.getTitle() != null) titles.add(m.getTitle());
        return titles;
    }

    private Marker marker(String title) {
        // Iterates over a copy of the map's list. Returns null when no marker has the title, and
        // tapMarker then fails on it.
        for (Marker m : new ArrayList<>(map().markers)) if (title.equals(m.getTitle())) return m;
        return null;
    }

    private void tapMarker(String title) {
        // Converts the marker's position to screen pixels through the map's current projection, so
        // the touch lands on the marker at the present zoom.
        Point p = map().getProjection().toScreenLocation(marker(title).getPosition());
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at that point stands for the tap. The looper is then run so the tap's
        // handling completes.
        near.requireView().findViewById(R.id.map_view).onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapItem(RecyclerView list, int position, int childId) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null. A
        // childId of 0 clicks the row itself.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's tap: the page takes one tap per half second, so some time passes first. */
    private static void tap(View view) {
        // Moving 600 ms first clears the page's 500 ms guard, even for taps made back to back.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Takes the intent off the queue. The tests call it without using the result to drop
        // intents started earlier.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void opensOnParkingNearMeAndSwitchesToChargingNearestFirst() throws Exception {
        // parking first, best rated first; the map marks them (zoomed out, the ones close together as one)
        assertEquals(List.of("PK001", "PK005", "PK003", "PK002", "PK006", "PK004"), parkings());
        // Only these two are required, because stations close together share one marker while
        // zoomed out.
        await(() -> markers().containsAll(Set.of("PK001", "PK004")));

        tap(near.requireView().findViewById(R.id.tv_charge));
        // within the filter bar's first radius, 10 km
        await(() -> charges().size() == 4);
        assertEquals(List.of("CS001", "CS004", "CS003", "CS002"), charges());
        // The parking markers must also be gone once charging is shown.
        await(() -> markers().containsAll(Set.of("CS001", "CS004")) && markers().stream().noneMatch(m -> m.startsWith("PK")));

        tap(near.requireView().findViewById(R.id.card_traffic));
        assertTrue(map().isTrafficEnabled());
        // Moves the camera away from the device position, so the my-location tap below has
        // something to undo.
        map().moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(30.6, 114.3), 17f));
        tap(near.requireView().findViewById(R.id.iv_my_location));
        assertEquals(ME.latitude, map().getCameraPosition().target.latitude, 1e-6);
        assertEquals(ME.longitude, map().getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void drawerFiltersReloadTheListAndResetClearsThem() throws Exception {
        // The filter bar belongs to the parking child, so the filters apply to the parking list.
        View bar = child(NearParkingFragment2.class).requireView().findViewById(R.id.filter_bar);
        bar.findViewById(R.id.ll_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer is a dialog, reached as the latest one shown.
        Dialog drawer = ShadowDialog.getLatestDialog();
        RecyclerView groups = drawer.findViewById(R.id.rv_items);
        // Scrolls so that the group at position 3 is bound before its view holder is fetched.
        groups.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View chargeGroup = groups.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("充电资源", ((TextView) chargeGroup.findViewById(R.id.tv_title)).getText().toString());
        // Taps option 1 of the 充电资源 group on its row itself. Confirming then reloads the list with
        // that filter.
        tapItem(chargeGroup.findViewById(R.id.rv_items), 1, 0);
        drawer.findViewById(R.id.tv_confirm).performClick();
        await(() -> parkings().equals(List.of("PK001", "PK005", "PK003")));

        bar.findViewById(R.id.ll_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset then confirm reloads with no filter, bringing back all six parkings.
        drawer.findViewById(R.id.tv_reset).performClick();
        drawer.findViewById(R.id.tv_confirm).performClick();
        await(() -> parkings().size() == 6);
    }

    @Test
    public void aStationOpensItsH5PageFromTheListAndItsCardFromTheMarker() throws Exception {
        tap(near.requireView().findViewById(R.id.tv_charge));
        await(() -> charges().size() == 4 && markers().contains("CS001"));
        // Drops any intent queued earlier, so the next one read comes from the row tap.
        nextStarted();
        tapItem(list(NearChargeFragment2.class), 0, 0);
        // A list row opens the station's H5 page on the portal host, with the station id as a
        // query parameter.
        assertEquals("https://portal.example/#/pages/nearby/station-detail/index?stationId=CS001", nextStarted().getStringExtra(H5Activity.INTENT_KEY_URL));

        // zoomed out, a tap zooms in on the station; the map then shows the stations around it, one marker each
        Marker cluster = marker("CS001");
        // The marker object is kept so the wait below can tell when the map has replaced it with a
        // per-station marker.
        tapMarker("CS001");
        // Waits until the map has left low zoom and CS001 has a new marker of its own.
        await(() -> !MapZoomConfig.getInstance().isLowZoom() && marker("CS001") != null && marker("CS001") != cluster);
        // The second tap, now zoomed in, opens the station's card in a child fragment.
        tapMarker("CS001");
        View card = child(NearChargeDetailFragment.class).requireView();
        assertEquals("东湖高新充电站", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        tap(card.findViewById(R.id.charging_info_root_view));
        // The card's page uses the H5 host, unlike the list row's portal host above.
        assertEquals("https://h5.example/#/pages/nearby/station-detail/index?stationId=CS001", nextStarted().getStringExtra(H5Activity.INTENT_KEY_URL));
    }

    @Test
    public void navigationPicksAnEntranceOrGoesStraightToTheMapApps() throws Exception {
        RecyclerView parks = list(NearParkingFragment2.class);
        // The first parking row's navigation button. That parking has entrances, so a dialog
        // listing them opens.
        tapItem(parks, 0, R.id.ll_navigation);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null);
        RecyclerView entrances = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The first parking has two entrances, listed with the east gate first.
        assertEquals(2, entrances.getAdapter().getItemCount());
        assertEquals("东门入口", ((TextView) entrances.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();

        // the roadside parking has no entrances: the map apps come at once, for the parking itself
        PackageInfo gaode = new PackageInfo();
        // Installs a package, so the map-app chooser has one app to offer, which the route intent
        // then targets.
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(host.get().getPackageManager()).installPackage(gaode);
        // Row 3 is the roadside parking, which has no entrances, so the chooser opens directly.
        tapItem(parks, 3, R.id.ll_navigation);
        // The chooser is recognised by its cancel button, which the entrance dialog lacks.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel) != null);
        nextStarted();
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0, 0);
        Intent route = nextStarted();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The destination is taken from the parking's own position and name, not from an entrance.
        assertEquals("30.4935", route.getData().getQueryParameter("dlat"));
        assertEquals("高新大道路边泊位", route.getData().getQueryParameter("dname"));
    }

    @Test
    public void anH5SearchResultRecentresTheMapAndClearingReturnsToMe() throws Exception {
        tap(near.requireView().findViewById(R.id.tv_charge));
        await(() -> charges().size() == 4);
        // A plain activity stands as the search page that JSAPI_Page closes.
        androidx.appcompat.app.AppCompatActivity searchPage = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The JSON names the nearby page and carries the typed text and the chosen point. Closing
        // the page delivers it to this tab.
        new JSAPI_Page(new WeakReference<>(searchPage)).closePage("{\"page\":\"nearby\",\"search_text\":\"江汉路\",\"lat\":\"30.5880\",\"lng\":\"114.2990\"}");
        shadowOf(Looper.getMainLooper()).idle();
        TextView search = near.requireView().findViewById(R.id.search_edit);
        assertEquals("江汉路", search.getText().toString());
        // The camera has moved to the search point at once, after one idle of the looper.
        assertEquals(30.588, map().getCameraPosition().target.latitude, 1e-6);
        // The list reloads around the search point, so the station nearest to it comes first.
        await(() -> charges().get(0).equals("CS005"));

        View clear = near.requireView().findViewById(R.id.iv_clear);
        // The clear icon shows while there is search text.
        assertEquals(View.VISIBLE, clear.getVisibility());
        tap(clear);
        // Clearing reloads around the device position, putting CS001 first again.
        await(() -> charges().get(0).equals("CS001"));
        assertEquals("", search.getText().toString());
        assertEquals(ME.latitude, map().getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void theSearchPinWhereNoStationIsMarkedOpensNoStation() throws Exception {
        tap(near.requireView().findViewById(R.id.tv_charge));
        await(() -> charges().size() == 4);
        androidx.appcompat.app.AppCompatActivity searchPage = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        new JSAPI_Page(new WeakReference<>(searchPage)).closePage("{\"page\":\"nearby\",\"search_text\":\"荆州古城\",\"lat\":\"30.3520\",\"lng\":\"112.1950\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // the map is on the search pin; whether it then marks the stations afar depends on which of the loads for the
        // search (before and after the camera's move) answers last, so no marker is awaited
        assertEquals(30.352, map().getCameraPosition().target.latitude, 1e-6);

        // zoomed out, a tap on the search pin zooms in on it; zoomed in, a tap on it finds no station and the list stays
        for (int i = 0; i < 2; i++) {
            // The projection is recomputed on each pass, because the first tap moves and zooms the
            // camera.
            Point pin = map().getProjection().toScreenLocation(new LatLng(30.3520, 112.1950));
            long now = SystemClock.uptimeMillis();
            near.requireView().findViewById(R.id.map_view).onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, pin.x, pin.y, 0));
            // On the second pass the map is already zoomed in, so this wait holds at once. The
            // check after the loop is that the charge list is still shown rather than a station
            // card.
            await(() -> !MapZoomConfig.getInstance().isLowZoom());
        }
        assertFalse(child(NearChargeFragment2.class).isHidden());
    }

    @Test
    public void aParkingRowOpensItsPageWithTheSearchTextAsTyped() throws Exception {
        androidx.appcompat.app.AppCompatActivity searchPage = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The search text contains a "%", so it only survives if the URL built from it encodes it
        // correctly.
        new JSAPI_Page(new WeakReference<>(searchPage)).closePage("{\"page\":\"nearby\",\"search_text\":\"100%停车\",\"lat\":\"30.5880\",\"lng\":\"114.2990\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the parking list's loading view to go, so the row tapped below comes from the
        // search's reload.
        await(() -> child(NearParkingFragment2.class).requireView().findViewById(R.id.rl_loading_view).getVisibility() == View.GONE);
        nextStarted();
        tapItem(list(NearParkingFragment2.class), 0, 0);
        String url = nextStarted().getStringExtra(H5Activity.INTENT_KEY_URL);
        // The part after '#' is parsed as a URI, and getQueryParameter decodes it. Matching
        // "100%停车" therefore shows that the text was encoded and decodes back to exactly what was
        // typed.
        assertEquals("100%停车", Uri.parse(url.substring(url.indexOf('#') + 1)).getQueryParameter("searchKey"));
    }
}
