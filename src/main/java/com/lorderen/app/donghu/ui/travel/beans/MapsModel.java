/*
 * Carries either a start/end location pair or a trip record between Android components through a
 * Parcel. Each constructor fills only its own fields and leaves the rest null, and writeToParcel
 * and the Parcel constructor must keep the same three-field order.
 */
package com.lorderen.app.donghu.ui.travel.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorderen.app.donghu.model.data.RecordBean;
import com.lorderen.lib.amap.bean.MapLocation;

/**
 * 用于传递地图起终点的数据
 */
public class MapsModel implements Parcelable {

    public MapLocation startLocation;          //起点
    public MapLocation endLocation;     //终点
    public RecordBean recordBean;    //行程信息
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
        // Fields are written as start, end, record, and the Parcel constructor reads them back in
        // this exact order, so reordering either side would mix up the values; null fields are
        // written too and come back as null.
        dest.writeParcelable(startLocation, flags);
        dest.writeParcelable(endLocation, flags);
        dest.writeParcelable(recordBean, flags);
    }

    public MapsModel(MapLocation origin, MapLocation destination) {
        this.startLocation = origin;
        this.endLocation = destination;
    }
    /**
     * Only recordBean is set here, so startLocation and endLocation stay null; each constructor fills just
     * one of the two uses.
     */
    public MapsModel(RecordBean record) {
        this.recordBean = record;
    }
    public MapsModel(Parcel in) {
        startLocation = in.readParcelable(MapLocation.class.getClassLoader());
        endLocation = in.readParcelable(MapLocation.class.getClassLoader());
        recordBean = in.readParcelable(RecordBean.class.getClassLoader());
    }
}
