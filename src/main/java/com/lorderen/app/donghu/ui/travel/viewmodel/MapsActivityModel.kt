/*
 * Exposes LiveData for two network calls on the travel map screen: trip details and closing a
 * route reminder. Each call runs its repository request inside rxHttpRequest, awaits it and posts
 * the response, so observers receive it through postValue. The two calls differ only in
 * loadingType, which is 1 for closing the reminder and 0 for the details.
 */
package com.lorderen.app.donghu.ui.travel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.MapsRepository
import com.lorderen.app.donghu.model.repository.TravelRepository
import com.lorderen.app.donghu.model.request.CloseRouteRemindReq
import com.lorderen.app.donghu.model.response.CloseRouteRemindResponse
import com.lorderen.app.donghu.model.response.TravelDetailResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class MapsActivityModel : BaseViewModel(){
    //行程详情
    var getTravelDetail = MutableLiveData<TravelDetailResponse>()


    var closeRouteRemindData = MutableLiveData<CloseRouteRemindResponse>()
    //关闭路线提醒
    fun closeRouteRemind(req: CloseRouteRemindReq) {
        rxHttpRequest {
            onRequest = {
                closeRouteRemindData.postValue(TravelRepository.closeRouteRemind(req).await())
            }
            loadingType = 1
        }
    }


    /**
     * Shares its name with the getTravelDetail LiveData property above, and fills that property
     * with the response for this id.
     */
    fun getTravelDetail(id: String){
        rxHttpRequest {
            onRequest = {
                getTravelDetail.postValue(MapsRepository.getTravelDetail(id).await())
            }
            loadingType = 0
        }
    }

}
