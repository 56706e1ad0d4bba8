/*
 * Flattens a paged list of TravelPlanDataItem into a Parcel and rebuilds it: the page fields sit
 * around a count-prefixed run of items, and CREATOR reads the same sequence back.
 */
package com.lorderen.app.donghu.model.response

import android.os.Parcel
import android.os.Parcelable

data class TravelPlanData(
    val current: Int,
    val records: List<TravelPlanDataItem>,
    val size: Int,
    val total: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TravelPlanData> {
        override fun createFromParcel(source: Parcel): TravelPlanData {
            val current: Int = source.readInt()
            // The count written before the items says how many item reads follow; with zero the
            // list stays empty and the next int read is size.
            val recordsSize: Int = source.readInt()
            val records: MutableList<TravelPlanDataItem> = ArrayList<TravelPlanDataItem>(recordsSize).apply {
                repeat(recordsSize) {
                    add(TravelPlanDataItem.CREATOR.createFromParcel(source))
                }
            }
            val size: Int = source.readInt()
            val total: Int = source.readInt()
            return TravelPlanData(current, records, size, total)
        }

        override fun newArray(size: Int): Array<TravelPlanData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.current)
        // For two records the layout is current, 2, item, item, size, total.
        dest.writeInt(this.records.size)
        for (item in this.records) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(this.size)
        dest.writeInt(this.total)
    }
}
