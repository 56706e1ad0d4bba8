/*
 * Builds a PinRequestResult by handing the Parcel to its Parcel constructor; newArray returns an
 * array of the requested size with null slots.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.PinRequestResult;

public final class PinRequestResultCreator implements Parcelable.Creator {
    @Override
    public final PinRequestResult createFromParcel(Parcel parcel) {
        return new PinRequestResult(parcel);
    }

    @Override
    public final PinRequestResult[] newArray(int i) {
        return new PinRequestResult[i];
    }
}
