/*
 * Builds a GetPubKeyResult by handing the Parcel to its Parcel constructor; newArray returns an
 * array of the requested size with null slots.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.GetPubKeyResult;

public final class GetPubKeyResultCreator implements Parcelable.Creator {
    @Override
    public final GetPubKeyResult createFromParcel(Parcel parcel) {
        return new GetPubKeyResult(parcel);
    }

    @Override
    public final GetPubKeyResult[] newArray(int i) {
        return new GetPubKeyResult[i];
    }
}
