/*
 * Checks AmapLocator used as the grant callback of an XXPermissions request, with both location
 * permissions granted in advance and the fix read from the amap.location system property. locate()
 * sets the system location switch on the LocationManager shadow, makes the request, and idles the
 * looper so the callback runs. With the switch on, one fix is delivered. With it off, a settings
 * dialog appears instead, and cancelling it delivers the earlier fix.
 */
package com.lorderen.trackbase.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.Utils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lorderen.app.donghu.R;
import com.lorderen.lib.amap.bean.MapLocation;
import com.lorderen.trackbase.location.LocationState;
import com.lorderen.trackbase.location2.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Locating after the location permission: the fix from the AMap stand-in's setting, distances from it, and the system switch being off. */
@RunWith(RobolectricTestRunner.class)
public class AmapLocatorTest {

    private Activity activity;
    private final List<MapLocation> located = new ArrayList<>();

    @Before
    public void setUp() {
        // what the app's start does: the application for the utils
        Utils.init(RuntimeEnvironment.getApplication());
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The static dialog instance is cleared so a dialog left from another test is not reused.
        LocationSettingsDialog.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
        // The fix is given as "latitude,longitude", which the tests read back as 31.2304 north and
        // 121.4737 east.
        System.setProperty("amap.location", "31.2304,121.4737");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
    }

    private void locate(boolean locationSwitchOn) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(locationSwitchOn);
        XXPermissions.with(activity).permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request(new AmapLocator(activity, located::add));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixComesFromTheSettingAndGivesDistances() {
        locate(true);

        assertEquals(1, located.size());
        MapLocation me = located.get(0);

        // LocationState is static, so it is set only for this check and cleared again at the end
        // of the test.
        LocationState.myLatLng = new LatLng(me.latitude, me.longitude);
        assertTrue(LocationState.hasLocation());
        // one hundredth of a degree north is about 1.11 km
        assertEquals(1.11, LocationState.getDistanceToMe(new LatLng(31.2404, 121.4737)), 0.01);
        LocationState.myLatLng = null;
    }

    @Test
    public void switchOffAsksToTurnItOnAndCancelGivesTheLastFix() {
        // the phone located once before the switch went off
        locate(true);
        // Clearing the list ensures the only fix counted afterwards is the one that cancelling the
        // dialog delivers.
        located.clear();
        locate(false);

        assertTrue(located.isEmpty());
        View decor = activity.getWindow().getDecorView();
        assertEquals("请打开系统定位开关，用于提供精确的定位及导航类服务",
                ((TextView) decor.findViewById(R.id.tv_message)).getText().toString());
        // Cancelling the dialog hands the caller the fix from the earlier successful locate.
        decor.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, located.size());
    }
}
