// Stand-in for the AMap search SDK: com.amap.api.services.geocoder.GeocodeResult (address -> point; never asked).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
