/*
 * Wraps a list of ParkingStationInfo items under the list field.
 */
package com.lorderen.app.donghu.model.response;

import java.util.List;

public class ParkingStationInfoResp {
    public List<ParkingStationInfo> list;

}
