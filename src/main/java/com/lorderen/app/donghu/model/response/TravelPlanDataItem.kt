/*
 * Sends one planned trip through a Parcel as an int cost followed by eight strings; writeToParcel
 * and CREATOR use the same field order, which is also the constructor's order.
 */
package com.lorderen.app.donghu.model.response

import android.os.Parcel
import android.os.Parcelable

data class TravelPlanDataItem(
    val cost: Int,
    val depatureInfo: String,
    val depatureTime: String,
    val destinationName: String,
    val destinationPlace: String,
    val originName: String,
    val originPlace: String,
    val travelId: String,
    val travelStatus: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TravelPlanDataItem> {
        /**
         * Each read takes the next value in writing order, so reordering or adding a field here
         * without the same change in writeToParcel shifts every later value into the wrong
         * property.
         */
        override fun createFromParcel(source: Parcel): TravelPlanDataItem {
            val cost: Int = source.readInt()
            // The !! throws NullPointerException if the parcel held a null string; the non-null
            // properties keep writeToParcel from writing one.
            val depatureInfo: String = source.readString()!!
            val depatureTime: String = source.readString()!!
            val destinationName: String = source.readString()!!
            val destinationPlace: String = source.readString()!!
            val originName: String = source.readString()!!
            val originPlace: String = source.readString()!!
            val travelId: String = source.readString()!!
            val travelStatus: String = source.readString()!!
            return TravelPlanDataItem(
                cost,
                depatureInfo,
                depatureTime,
                destinationName,
                destinationPlace,
                originName,
                originPlace,
                travelId,
                travelStatus
            )
        }

        /**
         * arrayOfNulls gives an array of the given size whose slots are all null.
         */
        override fun newArray(size: Int): Array<TravelPlanDataItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.cost)
        dest.writeString(this.depatureInfo)
        dest.writeString(this.depatureTime)
        dest.writeString(this.destinationName)
        dest.writeString(this.destinationPlace)
        dest.writeString(this.originName)
        dest.writeString(this.originPlace)
        dest.writeString(this.travelId)
        dest.writeString(this.travelStatus)
    }
}
