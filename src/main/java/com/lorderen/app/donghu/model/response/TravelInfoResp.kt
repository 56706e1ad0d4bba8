/*
 * Moves a response with four status strings and a TravelInfoListResp payload through a Parcel:
 * writeToParcel stores the strings in declaration order, then the payload writes itself, and
 * CREATOR reads them back in that same order.
 */
package com.lorderen.app.donghu.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TravelInfoResp(
    var basicCode: String = "",
    var basicDesc: String = "",
    var subCode: String = "",
    var subDesc: String = "",
    var data: TravelInfoListResp
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<TravelInfoResp> {
        /**
         * readString()!! throws if the parcel held a null string; the properties are non-null, so
         * writeToParcel never writes one.
         */
        override fun createFromParcel(source: Parcel) = TravelInfoResp(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            parcelableCreator<TravelInfoListResp>().createFromParcel(source)
        )

        override fun newArray(size: Int): Array<TravelInfoResp?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.basicCode)
        dest.writeString(this.basicDesc)
        dest.writeString(this.subCode)
        dest.writeString(this.subDesc)
        this.data.writeToParcel(dest, flags)
    }

}
