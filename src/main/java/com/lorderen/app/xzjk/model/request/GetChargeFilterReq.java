/*
 * Request body carrying two lists of codes used to filter charging stations.
 */
package com.lorderen.app.xzjk.model.request;

import java.util.List;

public class GetChargeFilterReq {

    public List<String> stationDictCodes;

    public List<String> stationTagCodes;
}
