/*
 * Exposes three travel-route actions to the UI. Each method sends its request through
 * TravelRepository inside rxHttpRequest, waits for the reply and posts it to its own LiveData
 * field, where observers read it. The methods share no state besides these fields.
 */
package com.lorderen.app.donghu.ui.travel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.TravelRepository
import com.lorderen.app.donghu.model.request.AddUserTravelReq
import com.lorderen.app.donghu.model.request.CloseRouteRemindReq
import com.lorderen.app.donghu.model.request.OpenRouteRemindReq
import com.lorderen.app.donghu.model.response.CloseRouteRemindResponse
import com.lorderen.app.donghu.model.response.OpenRemindResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class RoutePlanDetailModel : BaseViewModel() {
    /**
     * Filled with postValue, so observers get the reply on the main thread, and a newer reply
     * replaces one not yet delivered.
     */
    var openRouteRemindData = MutableLiveData<OpenRemindResponse>()
    var closeRouteRemindData = MutableLiveData<CloseRouteRemindResponse>()
    /**
     * Typed Any, so observers must cast whatever addUserTravel returns.
     */
    var addUserTravelData = MutableLiveData<Any>()
    fun addUserTravel(req: AddUserTravelReq) {
        rxHttpRequest {
            request { addUserTravelData.postValue(TravelRepository.addUserTravel(req).await()) }
            requestType(1)
        }
    }

    fun closeRouteRemind(req: CloseRouteRemindReq) {
        rxHttpRequest {
            request { closeRouteRemindData.postValue(TravelRepository.closeRouteRemind(req).await()) }
            requestType(1)
        }
    }

    fun openRouteRemind(req: OpenRouteRemindReq) {
        rxHttpRequest {
            request { openRouteRemindData.postValue(TravelRepository.openRouteRemind(req).await()) }
            // openRouteRemind passes 0 here, unlike the other two methods, which pass 1.
            requestType(0)
        }
    }
}
