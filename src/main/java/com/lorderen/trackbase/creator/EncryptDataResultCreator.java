/*
 * Builds an EncryptDataResult by handing the Parcel to its Parcel constructor; newArray returns an
 * array of the requested size with null slots.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.EncryptDataResult;

public final class EncryptDataResultCreator implements Parcelable.Creator {
    @Override
    public final EncryptDataResult createFromParcel(Parcel parcel) {
        return new EncryptDataResult(parcel);
    }

    @Override
    public final EncryptDataResult[] newArray(int i) {
        return new EncryptDataResult[i];
    }
}
