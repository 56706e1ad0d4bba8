/*
 * When a launched screen returns RESULT_OK with an intent, reads the "map_location" extra, which
 * may be null here, and passes it to MapSearchActivity.finishOnResult. Any other result is
 * ignored.
 */
package com.lorderen.app.donghu.ui.travel.activitys

import android.app.Activity
import android.content.Intent
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.lib.amap.bean.MapLocation

class MapSearchResultCallback(private val activity: MapSearchActivity): BaseActivity.ActivityResultCallback{
    override fun onResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                var location = intent.getParcelableExtra<MapLocation>("map_location")
                activity.finishOnResult(location)
            }
        }
    }

}
