// Stand-in for the AMap search SDK: com.amap.api.services.route.DriveRouteResult (the app asks for none).
package com.amap.api.services.route;

public class DriveRouteResult {
}
