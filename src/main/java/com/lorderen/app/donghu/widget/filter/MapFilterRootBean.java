/*
 * Describes one filter group: its title, a key, its options and whether several may be checked.
 */
package com.lorderen.app.donghu.widget.filter;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 筛选数据项
 */
@Keep
public class MapFilterRootBean {
    public String title;
    public String key;
    public List<MapFilterBean> items;
    public boolean isMulti;//是否为多选

}
