/*
 * Handles a BaseQuickAdapter item click by launching external map navigation to one fixed
 * destination. Row 0 calls MapNavigator.openBaiduMap, row 1 calls openAmap and row 2 calls
 * openTencentMap. Any other position does nothing.
 */
package com.lorderen.app.donghu.ui.travel.fragments

import android.view.View
import com.amap.api.services.core.LatLonPoint
import com.lorderen.trackbase.location.MapNavigator
import com.chad.library.adapter.base.BaseQuickAdapter

class RoutePlanItemClickAction(
    private val fragment: RoutePlanDetailFragment,
    private val destination: LatLonPoint,
    private val destinationName: String,
) : Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        /*按点击位置打开对应地图*/
        when (position) {
            0 -> {
                // Every branch passes 0.0, 0.0 and null after the activity, then the destination
                // as latitude, longitude and name.
                MapNavigator.openBaiduMap(
                    fragment.baseAct, 0.0, 0.0, null,
                    destination.latitude,
                    destination.longitude, destinationName
                )
            }
            1 -> {
                MapNavigator.openAmap(
                    fragment.baseAct, 0.0, 0.0, null,
                    destination.latitude,
                    destination.longitude, destinationName
                )
            }
            2 -> {
                MapNavigator.openTencentMap(
                    fragment.baseAct, 0.0, 0.0, null,
                    destination.latitude,
                    destination.longitude, destinationName
                )
            }
        }
    }
}
