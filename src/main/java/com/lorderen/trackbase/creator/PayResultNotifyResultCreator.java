/*
 * Rebuilds a PayResultNotifyResult from a Parcel through its Parcel constructor, and allocates
 * arrays of that type, slots starting null, for Parcelable unmarshalling.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.PayResultNotifyResult;

public final class PayResultNotifyResultCreator implements Parcelable.Creator {
    @Override
    public final PayResultNotifyResult createFromParcel(Parcel parcel) {
        return new PayResultNotifyResult(parcel);
    }

    @Override
    public final PayResultNotifyResult[] newArray(int i) {
        return new PayResultNotifyResult[i];
    }
}
