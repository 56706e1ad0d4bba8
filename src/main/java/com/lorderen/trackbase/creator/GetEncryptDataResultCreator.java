/*
 * Rebuilds a GetEncryptDataResult from a Parcel through its Parcel constructor, and allocates
 * arrays of that type, slots starting null, for Parcelable unmarshalling.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;

public final class GetEncryptDataResultCreator implements Parcelable.Creator {
    @Override
    public final GetEncryptDataResult createFromParcel(Parcel parcel) {
        return new GetEncryptDataResult(parcel);
    }

    @Override
    public final GetEncryptDataResult[] newArray(int i) {
        return new GetEncryptDataResult[i];
    }
}
