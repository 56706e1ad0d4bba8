/*
 * Rebuilds an OnlinePaymentVerifyResult from a Parcel by passing it to that class's Parcel
 * constructor, and allocates arrays of it for Parcelable unmarshalling.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.OnlinePaymentVerifyResult;

public final class OnlinePaymentVerifyResultCreator implements Parcelable.Creator {
    @Override
    public final OnlinePaymentVerifyResult createFromParcel(Parcel parcel) {
        return new OnlinePaymentVerifyResult(parcel);
    }

    @Override
    public final OnlinePaymentVerifyResult[] newArray(int i) {
        return new OnlinePaymentVerifyResult[i];
    }
}
