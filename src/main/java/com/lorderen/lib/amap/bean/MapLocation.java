/*
 * Carries one place as coordinates, name and address strings and three UI flags, and moves between
 * Android components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR hands that constructor to Android when unparcelling.
 * isSame compares only name, address and coordinates, and ignores every other field.
 */
package com.lorderen.lib.amap.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 应用内的定位结果 / 地点（起终点、途经点）
 */
public class MapLocation implements Parcelable {

    public double latitude;
    public double longitude;
    public String name;
    public String shortName;
    public String address;
    public String poiInfo;
    public String country;
    public String province;
    public String city;
    public String cityCode;
    public String district;
    public String adCode;
    public String street;
    public String streetNum;
    public boolean showArrow;
    public boolean selected;
    public boolean isFocus;

    public MapLocation() {
    }

    /**
     * 名称、地址与坐标都相同即视为同一地点
     */
    public boolean isSame(MapLocation other) {
        // A null other gives false. TextUtils.equals treats two null names or two null addresses
        // as equal. Coordinates must match exactly, so 31.2304 and 31.23040001 count as different
        // places.
        return other != null && TextUtils.equals(name, other.name) && TextUtils.equals(address, other.address)
                && latitude == other.latitude && longitude == other.longitude;
    }

    /**
     * Reads in the same order writeToParcel writes; adding, removing or reordering a field on only
     * one side shifts every later read.
     */
    protected MapLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        name = in.readString();
        shortName = in.readString();
        address = in.readString();
        poiInfo = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        cityCode = in.readString();
        district = in.readString();
        adCode = in.readString();
        street = in.readString();
        streetNum = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        showArrow = in.readByte() != 0;
        selected = in.readByte() != 0;
        isFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(address);
        dest.writeString(poiInfo);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(district);
        dest.writeString(adCode);
        dest.writeString(street);
        dest.writeString(streetNum);
        dest.writeByte((byte) (showArrow ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (isFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android requires this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MapLocation> CREATOR = new Creator<MapLocation>() {
        @Override
        public MapLocation createFromParcel(Parcel in) {
            return new MapLocation(in);
        }

        @Override
        public MapLocation[] newArray(int size) {
            return new MapLocation[size];
        }
    };

    @Override
    public String toString() {
        return "MapLocation{" + name + ", " + address + ", " + latitude + "," + longitude + "}";
    }
}
