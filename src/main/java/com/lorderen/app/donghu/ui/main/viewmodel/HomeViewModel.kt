/*
 * Holds the home page's LiveData fields and fills each one through an rxHttpRequest call; pages
 * observe the fields and call the methods to start loads. getBanner, addLifeInfoFavor and
 * cancelFavor do their work inline. The other loads pass the view model to separate request blocks
 * or request objects.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.model.data.SceneBean
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.repository.HomeRepository
import com.lorderen.app.donghu.model.request.CancelFavorReq
import com.lorderen.app.donghu.model.response.CommonFavorResultResp
import com.lorderen.app.donghu.model.response.InformationContentRspData
import com.lorderen.app.donghu.model.response.NearbyStationResp
import com.lorderen.app.donghu.model.response.TravelPlanDataItem
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

/**
 * 原生首页：banner、便民服务、附近站点、游记、出行资讯
 */
class HomeViewModel : BaseViewModel() {
    var bannerData = MutableLiveData<List<BoothResourceRspDataBoothResources>>()
    var functionData = MutableLiveData<MutableList<SceneBean>>()
    var nearbyStationList = MutableLiveData<List<NearbyStationResp>>()
    var noticeList = MutableLiveData<List<BoothResourceRspDataBoothResources>>()
    var travelNoteList = MutableLiveData<List<InformationContentRspData>>()
    var travelInfoData = MutableLiveData<List<TravelPlanDataItem>>()
    var likeInfoData = MutableLiveData<CommonFavorResultResp>()
    var addLifeInfoFavorData = MutableLiveData<CommonFavorResultResp>()
    var cancelLifeInfoFavorData = MutableLiveData<CommonFavorResultResp>()

    fun getBanner() {
        rxHttpRequest {
            request {
                val resp = CommonRepository.getBoothResource("home_page", arrayOf("home_banner")).await()
                // Picks the first booth whose code is home_banner. For example, booths [notice,
                // home_banner with 3 resources] post those 3 resources, while a missing booth or a
                // null resource list posts an empty list, so observers still get a value.
                val banner = resp.firstOrNull { TextUtils.equals("home_banner", it.boothCode) }
                // postValue delivers the list on the main thread, whichever thread the request
                // runs on.
                bannerData.postValue(ArrayList<BoothResourceRspDataBoothResources>().apply {
                    banner?.boothResources?.let { addAll(it) }
                })
            }
            loadingType = 0
        }
    }

    fun getNotice() {
        rxHttpRequest {
            onRequest = HomeNoticeBlock(this@HomeViewModel)
        }
    }

    fun getHomeService(isFirstRequest: Boolean) {
        rxHttpRequest(HomeServiceRequest(isFirstRequest, this))
    }

    fun getNearbyStationList(lat: Double, lon: Double) {
        rxHttpRequest(NearbyStationsRequest(lat, lon, this))
    }

    fun getTravelNotes() {
        rxHttpRequest {
            onRequest = TravelNotesBlock(this@HomeViewModel)
        }
    }

    fun getTravelInfoList() {
        rxHttpRequest {
            onRequest = TravelInfoBlock(this@HomeViewModel)
        }
    }

    fun likeInfo(position: Int, infoId: String?, hasLiked: Boolean) {
        rxHttpRequest {
            onRequest = LikeInfoBlock(infoId, hasLiked, position, this@HomeViewModel)
        }
    }

    fun addLifeInfoFavor(position: Int, informationId: String?) {
        rxHttpRequest {
            request {
                val resp = HomeRepository.addLifeInfoFavor(informationId).await()
                // The row position is stored on the response so the observer can update the right
                // item.
                resp.position = position
                addLifeInfoFavorData.postValue(resp)
            }
        }
    }

    fun cancelFavor(position: Int, req: CancelFavorReq) {
        rxHttpRequest {
            request {
                // Follows the same pattern as addLifeInfoFavor, but the result goes to
                // cancelLifeInfoFavorData.
                val resp = HomeRepository.cancelFavor(req).await()
                resp.position = position
                cancelLifeInfoFavorData.postValue(resp)
            }
        }
    }
}
