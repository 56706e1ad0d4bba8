package com.lorderen.app.donghu.utils;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.lorderen.app.donghu.widget.filter.MapFilterBean;
import com.lorderen.app.donghu.widget.filter.MapFilterRootBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The near lists' filter groups take back the choices a user saved (FilterBar keeps them per tag). */
@RunWith(RobolectricTestRunner.class)
public class KtUtilsFilterTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static MapFilterRootBean group(String key, boolean multi, MapFilterBean... items) {
        MapFilterRootBean group = new MapFilterRootBean();
        group.key = key;
        group.isMulti = multi;
        group.items = new ArrayList<>(Arrays.asList(items));
        return group;
    }

    private static List<MapFilterRootBean> groups() {
        return Arrays.asList(
                group("source", false, new MapFilterBean("不限", true, ""), new MapFilterBean("自营", false, "01"), new MapFilterBean("三方", false, "02")),
                group("stationTags", true, new MapFilterBean("不限", false, ""), new MapFilterBean("快充", false, "fast"), new MapFilterBean("免费停车", false, "park"), new MapFilterBean("24小时", false, "allday")));
    }

    private static String checked(MapFilterRootBean group) {
        StringBuilder out = new StringBuilder();
        for (MapFilterBean item : group.items) out.append(item.isChecked() ? '1' : '0');
        return out.toString();
    }

    @Test
    public void savedChoicesAreRestoredOnlyWhenKept() {
        SPUtils.getInstance("near_charge").put("data", "{\"source\":\"02\",\"stationTags\":[\"fast\",\"allday\"]}");

        List<MapFilterRootBean> notKept = groups();
        KtUtils.Companion.restoreFilterState("near_charge", notKept);
        assertEquals("100", checked(notKept.get(0)));
        assertEquals("0000", checked(notKept.get(1)));

        SPUtils.getInstance("near_charge").put("status", true);
        List<MapFilterRootBean> kept = groups();
        KtUtils.Companion.restoreFilterState("near_charge", kept);
        assertEquals("001", checked(kept.get(0)));
        assertEquals("0101", checked(kept.get(1)));
    }
}
