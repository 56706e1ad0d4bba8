/*
 * Fetches nearby stations and ride-page carousel items through the repositories and publishes each
 * result into its LiveData, which the UI observes. Both requests run inside rxHttpRequest with
 * loadingType set to 0. A missing or empty response is posted as an empty list, so observers get a
 * list rather than null.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.repository.StationRepository
import com.lorderen.app.donghu.model.response.NearbyStationResp
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

/**
 * @Description:附近站桩
 */
class RidingViewModel : BaseViewModel() {
    /**
     * Receives an empty ArrayList when the station request returns null or no items.
     */
    var nearbyStationList = MutableLiveData<List<NearbyStationResp>>()
    var bannerData = MutableLiveData<List<BoothResourceRspDataBoothResources>>()

    fun getNearbyStationList(lat: Double, lon: Double) {
        rxHttpRequest {
            request {
                val nearbyStationRespList = StationRepository.getNearbyStationList(lat, lon).await()
                if (!nearbyStationRespList.isNullOrEmpty()) {
                    nearbyStationList.postValue(nearbyStationRespList)
                } else {
                    nearbyStationList.postValue(ArrayList())
                }
            }
            loadingType = 0
        }
    }

    fun getBanner() {
        rxHttpRequest {
            request {
                // Requests the booths of the "ride_qr_page" page, limited to the
                // "ride_qr_carousel" booth, and the loop below picks out that booth's entry by its
                // code.
                val boothResourceRspData = CommonRepository.getBoothResource("ride_qr_page", arrayOf("ride_qr_carousel")).await()
                if (boothResourceRspData.isNotEmpty()) {
                    for (bean in boothResourceRspData) {
                        //轮播图
                        if (TextUtils.equals("ride_qr_carousel", bean.boothCode)) {
                            if (!bean.boothResources.isNullOrEmpty()) {
                                bean.boothResources?.let {
                                    // Posts a new ArrayList copy of the booth's resources. If the
                                    // response has items but none carries the carousel code,
                                    // nothing is posted at all.
                                    bannerData.postValue(ArrayList<BoothResourceRspDataBoothResources>().apply {
                                        addAll(it)
                                    })
                                }
                            } else {
                                bannerData.postValue(ArrayList())
                            }
                            continue
                        }
                    }
                } else {
                    bannerData.postValue(ArrayList())
                }
            }
            loadingType = 0
        }
    }
}
