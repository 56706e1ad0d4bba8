// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap): com.amap.api.navi.model.AMapCalcRouteResult, a route calculation's outcome.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private int errorCode;
    private String errorDescription = "";
    private String errorDetail = "";

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
