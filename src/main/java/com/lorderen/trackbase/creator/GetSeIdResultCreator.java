/*
 * Builds a GetSeIdResult by handing the Parcel to its Parcel constructor; newArray returns an
 * array of the requested size with null slots.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.GetSeIdResult;

public final class GetSeIdResultCreator implements Parcelable.Creator {
    @Override
    public final GetSeIdResult createFromParcel(Parcel parcel) {
        return new GetSeIdResult(parcel);
    }

    @Override
    public final GetSeIdResult[] newArray(int i) {
        return new GetSeIdResult[i];
    }
}
