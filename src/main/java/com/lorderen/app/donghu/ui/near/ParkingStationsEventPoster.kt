/*
 * Acts as a callback for a nullable station list, posting each list it receives to the default
 * EventBus as an UpdateParkingStations message.
 */
package com.lorderen.app.donghu.ui.near

import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.response.ParkingStationInfo
import org.greenrobot.eventbus.EventBus

/**
 * Broadcasts the loaded parking stations on the event bus.
 */
internal object ParkingStationsEventPoster : (List<ParkingStationInfo>?) -> Unit {

    override fun invoke(list: List<ParkingStationInfo>?) {
        // A null list posts nothing.
        if (list != null) {
            EventBus.getDefault().post(EventMessage.UpdateParkingStations(list))
        }
    }
}
