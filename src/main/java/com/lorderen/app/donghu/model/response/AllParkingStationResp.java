/*
 * Wraps a list of ParkingStationInfo items under childParkList.
 */
package com.lorderen.app.donghu.model.response;

import java.util.List;

public class AllParkingStationResp {
    public List<ParkingStationInfo> childParkList;
}
