// Stand-in for the AMap search SDK: com.amap.api.services.geocoder.RegeocodeAddress, the address of a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final List<PoiItem> pois = new ArrayList<>();
    private final StreetNumber streetNumber = new StreetNumber();

    RegeocodeAddress(String formatAddress, String city) {
        this.formatAddress = formatAddress;
        this.city = city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    // parts the stand-in does not split out of the address
    public String getProvince() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    /**
     * Always China here, whatever the point; the SDK gives the country in its answer.
     */
    public String getCountry() {
        return "中国";
    }

    /**
     * Its street and number are always empty strings here, unlike the SDK's.
     */
    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
