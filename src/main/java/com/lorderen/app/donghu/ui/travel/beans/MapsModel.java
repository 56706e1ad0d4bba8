package com.lorderen.app.donghu.ui.travel.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorderen.lib.amap.bean.MapLocation;

/**
 * 用于传递地图起终点的数据
 */
public class MapsModel implements Parcelable {

    public MapLocation origin;          //起点
    public MapLocation destination;     //终点
    public RecordBean record;    //行程信息
    public static final Creator<MapsModel> CREATOR = new Creator<MapsModel>() {
        @Override
        public MapsModel createFromParcel(Parcel in) {
            return new MapsModel(in);
        }

        @Override
        public MapsModel[] newArray(int size) {
            return new MapsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(destination, flags);
        dest.writeParcelable(record, flags);
    }

    public MapsModel(MapLocation origin, MapLocation destination) {
        this.origin = origin;
        this.destination = destination;
    }
    /**
     * Only record is set here, so origin and destination stay null; each constructor fills just
     * one of the two uses.
     */
    public MapsModel(RecordBean record) {
        this.record = record;
    }
    public MapsModel(Parcel in) {
        // The read order must match the write order in writeToParcel, or each field would be
        // decoded as the wrong type.
        origin = in.readParcelable(MapLocation.class.getClassLoader());
        destination = in.readParcelable(MapLocation.class.getClassLoader());
        record = in.readParcelable(RecordBean.class.getClassLoader());
    }
}
