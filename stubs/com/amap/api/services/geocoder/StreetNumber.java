// Stand-in for the AMap search SDK: com.amap.api.services.geocoder.StreetNumber.
package com.amap.api.services.geocoder;

public class StreetNumber {
    private String street = "";
    private String number = "";

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }
}
