/*
 * Checks how NearViewModel turns the backend's charge-filter dictionary into five filter groups,
 * and how choices saved in the "near_charge" preferences pre-check their items. setUp does the
 * app's start-up work before starting a fresh Backend and pointing NetHttpClient at it.
 * chargeFilter builds a new view model and polls until it publishes the groups. shown renders a
 * group as one line so each assertion compares a whole group at once.
 */
package com.lorderen.app.donghu.ui.main.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.widget.filter.MapFilterBean;
import com.lorderen.app.donghu.widget.filter.MapFilterRootBean;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.location2.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The charge map's filter groups as NearViewModel builds them from the server's dictionary and the saved choices. */
@RunWith(RobolectricTestRunner.class)
public class NearViewModelFilterTest {
    /**
     * One backend per test, started in setUp and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // what the app's start does before any request
        Utils.init(RuntimeEnvironment.getApplication());
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
        // init runs after the base-address property is set, so the client is set up while the
        // property already holds this backend's address.
        NetHttpClient.INSTANCE.init();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    private List<MapFilterRootBean> chargeFilter() throws InterruptedException {
        NearViewModel viewModel = new NearViewModel();
        viewModel.getChargeFilter();
        // Polls at most 500 times, sleeping 10 ms and running the main looper each time, about 5 s
        // in all. The getter returns null if the groups never arrive.
        for (int i = 0; i < 500 && viewModel.getFilterData().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getFilterData().getValue();
    }

    private static String shown(MapFilterRootBean group) {
        // A group reads as key, then "*" when it is multi-choice, then ":", then its items with
        // checked names in brackets; for example tags "fast" and "allday" checked give
        // "stationTags*:不限 [快充] 停车免费 [24小时]".
        StringBuilder out = new StringBuilder(group.key + (group.isMulti ? "*" : "") + ":");
        for (MapFilterBean item : group.items) out.append(item.isChecked() ? "[" + item.getName() + "]" : item.getName()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void groupsStartUnfilteredAndTakeBackSavedChoices() throws Exception {
        List<MapFilterRootBean> groups = chargeFilter();
        // With nothing saved, each single-choice group starts with its first item checked, and the
        // multi-choice tag group has nothing checked.
        assertEquals(5, groups.size());
        assertEquals("operatorId:[不限] 东湖充电 城市电网", shown(groups.get(0)));
        assertEquals("stationTags*:不限 快充 停车免费 24小时", shown(groups.get(1)));
        assertEquals("distanceSearch:[不限] 3公里内 5公里内", shown(groups.get(2)));
        assertEquals("reservation:[不限] 可预约", shown(groups.get(3)));
        assertEquals("source:[不限] 自营 三方", shown(groups.get(4)));

        // what FilterBar keeps when the user ticks "保存偏好设置" and confirms
        SPUtils.getInstance("near_charge").put("status", true);
        SPUtils.getInstance("near_charge").put("data", "{\"operatorId\":\"OP2\",\"stationTags\":[\"fast\",\"allday\"],\"source\":\"01\"}");
        // A new view model reads the saved choices: OP2, fast and allday, and 01 become checked,
        // while distanceSearch, absent from the data, keeps its default.
        groups = chargeFilter();
        assertEquals("operatorId:不限 东湖充电 [城市电网]", shown(groups.get(0)));
        assertEquals("stationTags*:不限 [快充] 停车免费 [24小时]", shown(groups.get(1)));
        assertEquals("distanceSearch:[不限] 3公里内 5公里内", shown(groups.get(2)));
        assertEquals("source:不限 [自营] 三方", shown(groups.get(4)));
    }
}
