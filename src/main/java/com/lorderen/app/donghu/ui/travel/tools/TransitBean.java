/*
 * Holds one route option. It is Parcelable, so it can be passed between components, and also
 * Serializable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: BusPath, cost, duration, the segment list as one serialized object, then the typed
 * TripModelBean list.
 */
package com.lorderen.app.donghu.ui.travel.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.BusPath;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个出行方案：高德公交路径、费用、耗时（秒）、各路段和方式标签
 */
public class TransitBean implements Parcelable, Serializable {
    public BusPath busPath;
    public String cost;
    public String duration;
    public List<SegmentBean> segments;
    public List<TripModelBean> tripModelBeans;

    public TransitBean() {
    }

    @SuppressWarnings("unchecked")
    protected TransitBean(Parcel in) {
        busPath = in.readParcelable(BusPath.class.getClassLoader());
        cost = in.readString();
        duration = in.readString();
        // Reads back the ArrayList written in writeToParcel; the cast is unchecked, and a list
        // written as null comes back null.
        segments = (List<SegmentBean>) in.readSerializable();
        tripModelBeans = in.createTypedArrayList(TripModelBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 读取顺序与写入顺序一致
        dest.writeParcelable(busPath, flags);
        dest.writeString(cost);
        dest.writeString(duration);
        // Copied into an ArrayList because writeSerializable takes a Serializable and the List
        // interface is not one.
        dest.writeSerializable(segments == null ? null : new ArrayList<>(segments));
        dest.writeTypedList(tripModelBeans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransitBean> CREATOR = new Creator<TransitBean>() {
        @Override
        public TransitBean createFromParcel(Parcel in) {
            return new TransitBean(in);
        }

        @Override
        public TransitBean[] newArray(int size) {
            return new TransitBean[size];
        }
    };
}
