/*
 * Builds an AddCardResult by handing the Parcel to its Parcel constructor; newArray returns an
 * array of the requested size with null slots.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.AddCardResult;

public final class AddCardResultCreator implements Parcelable.Creator {
    @Override
    public final AddCardResult createFromParcel(Parcel parcel) {
        return new AddCardResult(parcel);
    }

    @Override
    public final AddCardResult[] newArray(int i) {
        return new AddCardResult[i];
    }
}
