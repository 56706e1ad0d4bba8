/*
 * Key-value tag that can nest child tags of the same type, forming a tree.
 */
package com.lorderen.app.donghu.ui.near.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class StationTagBean {
    public String key;
    public String value;
    public List<StationTagBean> childKvs;
}
