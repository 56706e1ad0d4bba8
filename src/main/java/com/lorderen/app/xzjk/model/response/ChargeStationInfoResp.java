/*
 * Wraps a list of ChargeStationInfo entries received in a response.
 */
package com.lorderen.app.xzjk.model.response;

import java.util.List;

public class ChargeStationInfoResp {
    public List<ChargeStationInfo> list ;
}
