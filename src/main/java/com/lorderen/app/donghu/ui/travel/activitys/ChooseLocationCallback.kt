/*
 * Receives the result of the map point-picking screen. Only when it reports RESULT_OK with an
 * intent does it read the MapLocation parcelled under "map_location" and hand it to
 * DestinationPlanActivity.mapChooseResult.
 */
package com.lorderen.app.donghu.ui.travel.activitys

import android.app.Activity
import android.content.Intent
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.lib.amap.bean.MapLocation

class ChooseLocationCallback(private val activity: DestinationPlanActivity):BaseActivity.ActivityResultCallback{
    override fun onResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                var location = intent.getParcelableExtra<MapLocation>("map_location")!!
                activity.mapChooseResult(location)
            }
        }
    }

}
