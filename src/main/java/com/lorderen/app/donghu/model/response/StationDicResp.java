/*
 * Wraps a list of StationTagBean items under searchTitleList.
 */
package com.lorderen.app.donghu.model.response;

import com.lorderen.app.donghu.ui.near.model.StationTagBean;

import java.util.List;

public class StationDicResp {

    public List<StationTagBean> searchTitleList;
}
