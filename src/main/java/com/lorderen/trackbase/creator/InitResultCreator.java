/*
 * Builds an InitResult by handing the Parcel to its Parcel constructor; newArray returns an array
 * of the requested size, slots null.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.InitResult;

public final class InitResultCreator implements Parcelable.Creator {
    @Override
    public final InitResult createFromParcel(Parcel parcel) {
        return new InitResult(parcel);
    }

    @Override
    public final InitResult[] newArray(int i) {
        return new InitResult[i];
    }
}
