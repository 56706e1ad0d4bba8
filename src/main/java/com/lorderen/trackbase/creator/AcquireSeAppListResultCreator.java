/*
 * Rebuilds an AcquireSeAppListResult from a Parcel by passing it to that class's Parcel
 * constructor, and allocates arrays of it for Parcelable unmarshalling.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.AcquireSeAppListResult;

public final class AcquireSeAppListResultCreator implements Parcelable.Creator {
    @Override
    public final AcquireSeAppListResult createFromParcel(Parcel parcel) {
        return new AcquireSeAppListResult(parcel);
    }

    @Override
    public final AcquireSeAppListResult[] newArray(int i) {
        return new AcquireSeAppListResult[i];
    }
}
