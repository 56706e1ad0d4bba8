/*
 * Builds an ExchangeKeyResult by handing the Parcel to its Parcel constructor; newArray returns an
 * array of the requested size with null slots.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.ExchangeKeyResult;

public final class ExchangeKeyResultCreator implements Parcelable.Creator {
    @Override
    public final ExchangeKeyResult createFromParcel(Parcel parcel) {
        return new ExchangeKeyResult(parcel);
    }

    @Override
    public final ExchangeKeyResult[] newArray(int i) {
        return new ExchangeKeyResult[i];
    }
}
