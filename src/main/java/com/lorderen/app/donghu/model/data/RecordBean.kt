/*
 * Holds one trip record (origin and destination, dates and times, cost, evaluation flag, reminder
 * id, status and the chosen transit line) and makes it passable between Android components as a
 * Parcelable. writeToParcel writes every field in a fixed sequence, and CREATOR.createFromParcel
 * reads them back in exactly that sequence. The two lists must stay aligned, so a new or reordered
 * field has to change both at the same position, or later fields read the wrong bytes.
 */
package com.lorderen.app.donghu.model.data

import android.os.Parcel
import android.os.Parcelable
import com.lorderen.app.donghu.ui.travel.tools.TransitBean

data class RecordBean(var arrivedTime: String? = null, // 预计到达时间
                      var cost: Double = 0.0, // 总费用
                      var depatureInfo: String? = null, // 出发信息
                      var depatureDate: String? = null, // 路线 出发时间
                      var depatureTime: String? = null, // 路线 出发大概时间
                      var destinationName: String? = null, // 路线 目的地名称
                      var destinationPlace: String? = null, // 路线 目的地地址
                      var originName: String? = null,
                      var originPlace: String? = null,
                      var travelDate: String? = null,
                      var finishTime: String? =
                            null, // 完成时间
                      var remindId: String? = null, // 提醒符
                      var isEvaluate: Boolean = false, // 是否评价
                      var transLineRes: TransitBean? = null, // 选择的路线
                      var travelId: String? = null, // 行程id
                      var travelStatus: String? =
                            null // 状态

) : Parcelable {
    /**
     * Returning 0 declares that the flattened contents carry no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(arrivedTime)
        out.writeDouble(cost)
        out.writeString(depatureInfo)
        out.writeString(depatureDate)
        out.writeString(depatureTime)
        out.writeString(destinationName)
        out.writeString(destinationPlace)
        out.writeString(originName)
        out.writeString(originPlace)
        out.writeString(travelDate)
        out.writeString(finishTime)
        out.writeString(remindId)
        // The boolean is stored as an int, true as 1 and false as 0; the reader treats any nonzero
        // value as true.
        out.writeInt(if (isEvaluate) 1 else 0)
        // writeParcelable records the nested TransitBean's class name before its contents, so it
        // can be rebuilt on read; a null value is allowed.
        out.writeParcelable(transLineRes, flags)
        out.writeString(travelId)
        out.writeString(travelStatus)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecordBean> {
            // Kotlin evaluates named arguments in the order written, so these reads follow
            // writeToParcel's sequence. RecordBean's class loader is passed so the nested
            // TransitBean's creator can be found.
            override fun createFromParcel(parcel: Parcel) =
                RecordBean(arrivedTime = parcel.readString(),
                           cost = parcel.readDouble(),
                           depatureInfo = parcel.readString(),
                           depatureDate = parcel.readString(),
                           depatureTime = parcel.readString(),
                           destinationName = parcel.readString(),
                           destinationPlace = parcel.readString(),
                           originName = parcel.readString(),
                           originPlace = parcel.readString(),
                           travelDate = parcel.readString(),
                           finishTime = parcel.readString(),
                           remindId = parcel.readString(),
                           isEvaluate = parcel.readInt() != 0,
                           transLineRes = parcel.readParcelable(RecordBean::class.java.classLoader),
                           travelId = parcel.readString(),
                           travelStatus = parcel.readString())

            // Returns a null-filled array of the requested length for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<RecordBean?>(size)
        }
    }

}
