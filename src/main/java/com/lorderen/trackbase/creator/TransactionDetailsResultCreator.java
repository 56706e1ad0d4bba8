/*
 * Rebuilds a TransactionDetailsResult from a Parcel by passing it to that class's Parcel
 * constructor, and allocates arrays of it for Parcelable unmarshalling.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.TransactionDetailsResult;

public final class TransactionDetailsResultCreator implements Parcelable.Creator {
    @Override
    public final TransactionDetailsResult createFromParcel(Parcel parcel) {
        return new TransactionDetailsResult(parcel);
    }

    @Override
    public final TransactionDetailsResult[] newArray(int i) {
        return new TransactionDetailsResult[i];
    }
}
