/*
 * Rebuilds a MessageDetailsResult from a Parcel through its Parcel constructor, and allocates
 * arrays of that type, slots starting null, for Parcelable unmarshalling.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.MessageDetailsResult;

public final class MessageDetailsResultCreator implements Parcelable.Creator {
    @Override
    public final MessageDetailsResult createFromParcel(Parcel parcel) {
        return new MessageDetailsResult(parcel);
    }

    @Override
    public final MessageDetailsResult[] newArray(int i) {
        return new MessageDetailsResult[i];
    }
}
