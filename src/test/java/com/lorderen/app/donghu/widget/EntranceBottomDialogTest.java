/*
 * Drives the entrance sheet under Robolectric. It shows one entrance, taps that entrance's
 * navigate button, picks the first row of the map-app dialog that follows, and returns whatever
 * activity that pick started. Both tests share chooseGaodeForTheEntrance and differ only in how
 * they prepare the package manager first: one installs the Gaode package, the other registers only
 * a handler for its market link.
 */
package com.lorderen.app.donghu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.model.response.EntranceResp;
import com.lxj.xpopup.XPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The parking-entrance sheet: "navigate" offers the map apps; the choice opens that app, or its market page when it is missing. */
@RunWith(RobolectricTestRunner.class)
public class EntranceBottomDialogTest {

    private static final String AMAP = "com.autonavi.minimap";
    private Activity activity;

    @Before
    public void setUp() {
        // Utils gets the application before any sheet is built, so the utilcode helpers the sheet
        // may call have a context.
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the next started intent from the activity's shadow queue, which is null if the pick
     * started nothing; the callers would then fail on their first read of it.
     */
    private Intent chooseGaodeForTheEntrance() {
        // The fourth argument becomes the route's dlon and the fifth its dlat, as the first test
        // asserts: "114.3055" is the longitude and "30.5928" the latitude. The first argument, 东门,
        // becomes dname.
        EntranceResp entrance = new EntranceResp("东门", "地面入口", "a.png", "114.3055", "30.5928", "东湖停车场");
        EntranceBottomDialog sheet = new EntranceBottomDialog(activity, List.of(entrance));
        new XPopup.Builder(activity).asCustom(sheet).show();
        // Running the main looper lets the popup finish showing and the list bind its rows;
        // without it findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entrances = sheet.findViewById(R.id.recyclerView);
        entrances.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_navi).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The app chooser is a separate dialog from the sheet, so it is read from the latest
        // dialog. Row 0 is the one both tests expect to be Gaode.
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void installedGaodeGetsARouteToTheEntrance() {
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = AMAP;
        // Registering the package makes Gaode look installed, so choosing it should start a route
        // intent aimed at that package.
        shadowOf(activity.getPackageManager()).installPackage(gaode);

        Intent navigation = chooseGaodeForTheEntrance();

        assertEquals(AMAP, navigation.getPackage());
        Uri route = navigation.getData();
        assertEquals("amapuri", route.getScheme());
        assertEquals("30.5928", route.getQueryParameter("dlat"));
        assertEquals("114.3055", route.getQueryParameter("dlon"));
        assertEquals("东门", route.getQueryParameter("dname"));
    }

    @Test
    public void missingGaodeOpensItsMarketPage() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AMAP));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "app.store";
        store.activityInfo.name = "app.store.Details";
        // Gaode is not installed here. Only a resolver for its market link is registered, so the
        // fallback intent has an activity to resolve to.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);

        Intent opened = chooseGaodeForTheEntrance();

        // No package is set, so the market link goes to whichever app resolves it.
        assertNull(opened.getPackage());
        assertEquals("market://details?id=" + AMAP, opened.getDataString());
    }
}
