/*
 * Builds a FilterBar inside the bare HostActivity and gives it a single-choice sortType quick
 * filter and a multi-choice chargeType group. It then taps the second quick filter. The test
 * checks that the check mark moved, that the confirm listener ran once, and that getSelectedFilter
 * reports the chosen values.
 */
package com.lorderen.app.donghu.ui.near.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.lorderen.app.donghu.base.BaseActivity;
import com.lorderen.app.donghu.databinding.ActivityRealNameInfoBinding;
import com.lorderen.app.donghu.ui.near.model.NearFilterBean;
import com.lorderen.app.donghu.widget.filter.MapFilterBean;
import com.lorderen.app.donghu.widget.filter.MapFilterRootBean;
import com.lorderen.lib.mvvmhelper.base.BaseViewModel;
import com.lorderen.trackbase.location2.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The near-station filter bar: one quick filter at a time, and the filters it hands to the station query. */
@RunWith(RobolectricTestRunner.class)
public class FilterBarTest {

    /** A screen on the app's base to hold the bar. */
    public static class HostActivity extends BaseActivity<BaseViewModel, ActivityRealNameInfoBinding> {
        /**
         * Left empty because the hosts only need the base activity's lifecycle; tests set or add
         * their own content.
         */
        @Override
        public void initView(Bundle savedInstanceState) {
        }
    }

    @Test
    public void tappingAQuickFilterSelectsOnlyItAndReportsTheFilters() {
        // Utilities and the location context are set before the activity is built, as at app
        // start.
        Utils.init(RuntimeEnvironment.getApplication());
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FilterBar bar = new FilterBar(activity);
        activity.setContentView(bar);
        int[] confirmed = {0};
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        bar.setConfirmListener(() -> confirmed[0]++);
        bar.setNearFilters("sortType", List.of(new NearFilterBean("距离较近", true, "01"), new NearFilterBean("空闲较多", false, "02")));
        MapFilterRootBean kinds = new MapFilterRootBean();
        kinds.key = "chargeType";
        kinds.isMulti = true;
        kinds.items = List.of(new MapFilterBean("快充", true, "1"), new MapFilterBean("慢充", false, "2"), new MapFilterBean("超充", true, "3"));
        // Passed as an ArrayList copy of the immutable list.
        bar.setData(new ArrayList<>(List.of(kinds)));
        // Running the looper lets the quick-filter list bind its rows, so the view holder below
        // exists.
        shadowOf(Looper.getMainLooper()).idle();

        // Position 1 is the second quick filter, which starts unchecked.
        bar.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertFalse(bar.nearFilters.get(0).isChecked());
        assertTrue(bar.nearFilters.get(1).isChecked());
        assertEquals(1, confirmed[0]);
        Map<String, Object> filters = bar.getSelectedFilter();
        assertEquals("02", filters.get("sortType"));
        // The multi-choice group reports the values of its checked items in list order: items 1
        // and 3 were checked, 2 was not.
        assertEquals(List.of("1", "3"), filters.get("chargeType"));
        // The test sets no distance group, yet the map carries "10" for distance.
        assertEquals("10", filters.get("distance"));
    }
}
