/*
 * Holds two lists of code strings, both null until assigned.
 */
package com.lorderen.app.donghu.model.request;

import java.util.List;

public class GetChargeFilterReq {
    public List<String> stationTagCodes;
    public List<String> stationDictCodes;
}
