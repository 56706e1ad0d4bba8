// Stand-in for the AMap location SDK (com.amap.api:location): com.amap.api.location.AMapLocation, a fix with
// its address and an error code (0 = located).
package com.amap.api.location;

import android.location.Location;

/**
 * Holds only an address, a city and an error code, far fewer fields than the SDK's class.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No permission or location service off. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String address = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
