/*
 * Rebuilds a VendorPayStatusResult from a Parcel through its Parcel constructor, and allocates
 * arrays of that type, slots starting null, for Parcelable unmarshalling.
 */
package com.lorderen.trackbase.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.VendorPayStatusResult;

public final class VendorPayStatusResultCreator implements Parcelable.Creator {
    @Override
    public final VendorPayStatusResult createFromParcel(Parcel parcel) {
        return new VendorPayStatusResult(parcel);
    }

    @Override
    public final VendorPayStatusResult[] newArray(int i) {
        return new VendorPayStatusResult[i];
    }
}
