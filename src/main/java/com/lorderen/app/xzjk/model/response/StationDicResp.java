/*
 * Wraps the list of StationTagBean entries received under searchTitleList.
 */
package com.lorderen.app.xzjk.model.response;

import com.lorderen.app.xzjk.ui.near.model.StationTagBean;

import java.util.List;

public class StationDicResp {
    public List<StationTagBean> searchTitleList;
}
