/*
 * Wraps a list of RecordBean with current, size and total counters.
 */
package com.lorderen.app.donghu.model.response

import android.os.Parcelable
import com.lorderen.app.donghu.model.data.RecordBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelInfoListResp constructor(
    var current: Int = 0,
    var size: Int = 0,
    var total: Int = 0,
    var records: MutableList<RecordBean>? = null
) : Parcelable
