/*
 * Wraps a list of ChargeStationInfo items under stationGroupList.
 */
package com.lorderen.app.donghu.model.response;

import java.util.List;

public class ChargeStationInfoResp {

    public List<ChargeStationInfo> stationGroupList;
}
