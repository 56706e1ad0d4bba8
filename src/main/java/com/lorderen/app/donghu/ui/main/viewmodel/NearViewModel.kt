/*
 * Holds the live data and paging state for the nearby charging and parking lists. Each public
 * method fills the paging keys into the caller's request map and hands either a request object or
 * an inline request block to rxHttpRequest. Results arrive in the matching MutableLiveData. The
 * filter method builds MapFilterRootBean groups from the server's search titles, appends two fixed
 * groups and restores the saved choices before posting. The inline blocks' error handlers hide
 * loading type 1 and post an empty list.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.NearRepository
import com.lorderen.app.donghu.model.response.ChargeStationInfo
import com.lorderen.app.donghu.model.response.EntranceResp
import com.lorderen.app.donghu.model.response.ParkingStationInfo
import com.lorderen.app.donghu.utils.KtUtils
import com.lorderen.app.donghu.widget.filter.MapFilterBean
import com.lorderen.app.donghu.widget.filter.MapFilterRootBean
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.blankj.utilcode.util.CollectionUtils
import com.lorderen.trackbase.loading.LoadingState

class NearViewModel : BaseViewModel() {

    var getNearChargeStations = MutableLiveData<List<ChargeStationInfo>>()
    var getAllNearChargeStations = MutableLiveData<List<ChargeStationInfo>>()
    var getNearParkingStations = MutableLiveData<List<ParkingStationInfo>>()
    var getAllNearParkingStations = MutableLiveData<List<ParkingStationInfo>>()
    var filterData = MutableLiveData<List<MapFilterRootBean>>()
    var fromSearch = MutableLiveData<Boolean>()

    /**
     * The next parking page to request. This class only resets it to 1 on refresh and reads it on
     * load-more; nothing here increments it.
     */
    var currPageParking = 1
    var isRefreshParking = true
    /**
     * Set back to false on every parking refresh; nothing in this class sets it to true.
     */
    var isDownParking = false

    var currPageCharge = 1
    var isRefreshCharge = true
    var isDownCharge = false
    var getEntrances = MutableLiveData<List<EntranceResp>>()

    /**
     * A refresh resets currPageCharge to 1 and sends pageNum 1. Otherwise the stored page is sent,
     * so with isRefresh false and currPageCharge 3 the map gets pageNum 3 and pageSize 20. With a
     * null map all set calls are skipped and the request still goes out with null.
     */
    fun getNearChargeStations(map: MutableMap<String, Any>?, isRefresh: Boolean) {
        isRefreshCharge = isRefresh
        if (isRefreshCharge) {
            currPageCharge = 1
            map?.set("pageNum", 1)
            isDownCharge = false
        } else {
            map?.set("pageNum", currPageCharge)
        }
        // Set on both refresh and load-more. The parking request gets no page size here.
        map?.set("pageSize", 20)
        rxHttpRequest(ChargeStationsRequest(map, isRefresh, this))
    }

    /**
     * Parking uses the key currPage where charging uses pageNum.
     */
    fun getNearParkingStations(map: MutableMap<String, Any>?, isRefresh: Boolean) {
        isRefreshParking = isRefresh
        if (isRefreshParking) {
            currPageParking = 1
            map?.set("currPage", 1)
            isDownParking = false
        } else {
            map?.set("currPage", currPageParking)
        }
        rxHttpRequest(ParkingStationsRequest(map, isRefresh, this))
    }

    /**
     * Sends no paging keys. A null or empty stationGroupList is replaced with an empty mutable
     * list, so observers receive a list rather than null.
     */
    fun getAllNearChargeStations(map: MutableMap<String, Any>?) {
        rxHttpRequest {
            onRequest = {
                val result = NearRepository.getAllChargeStations(map).await()
                if (CollectionUtils.isEmpty(result.stationGroupList)) {
                    result.stationGroupList = mutableListOf()
                }
                getAllNearChargeStations.postValue(result.stationGroupList)
            }
            // Hides loading type 1 directly and posts an empty list, so observers still get an
            // update when the request fails.
            onError = {
                loadingChange.loading.value = LoadingState(1, isShow = false)
                getAllNearChargeStations.postValue(mutableListOf())
            }
            loadingType = 1
        }
    }

    fun getChargeFilter() {
        rxHttpRequest {
            onRequest = {
                val result = NearRepository.getChargeFilter().await()
                if (result != null) {
                    val titleList = result.searchTitleList
                    val newList = mutableListOf<MapFilterRootBean>()
                    // Each search title becomes one group, using its key as the group key and its
                    // value as the title.
                    titleList.forEach {
                        val itemList = MapFilterRootBean()
                        itemList.key = it.key
                        itemList.title = it.value
                        // Only "stationTags" allows multiple choices, and its leading empty-value
                        // entry starts unselected. Every other group is single-choice with that
                        // entry preselected.
                        when (itemList.key) {
                            "stationTags" -> {
                                itemList.isMulti = true
                                itemList.items = mutableListOf()
                                itemList.items.add(MapFilterBean("不限",false, ""))
                                itemList.items.addAll(it.childKvs.map {
                                    MapFilterBean(it.value, false, it.key)
                                })
                            }

                            else -> {
                                itemList.isMulti = false
                                itemList.items = mutableListOf()
                                if (itemList.key == "distanceSearch") {
                                    itemList.items.add(MapFilterBean("不限", true, ""))
                                } else {
                                    itemList.items.add(MapFilterBean("不限", true, ""))
                                }
                                itemList.items.addAll(it.childKvs.map {
                                    MapFilterBean(it.value, false, it.key)
                                })
                            }
                        }
                        newList.add(itemList)
                    }
                    // Two fixed single-choice groups are always appended after the server groups:
                    // "reservation" with value "1" and "source" with values "01" and "02".
                    newList.add(MapFilterRootBean().apply {
                        key = "reservation"
                        isMulti = false
                        title = "可预约"
                        items = mutableListOf(
                            MapFilterBean("不限", true, ""),
                            MapFilterBean("可预约", false, "1")
                        )
                    })

                    newList.add(MapFilterRootBean().apply {
                        key = "source"
                        isMulti = false
                        title = "运营类型"
                        items = mutableListOf(
                            MapFilterBean("不限", true, ""),
                            MapFilterBean("自营", false, "01"),
                            MapFilterBean("三方", false, "02")
                        )
                    })

                    // The choices saved under "near_charge" are applied before posting, so observers
                    // receive the list with the user's saved filter.
                    KtUtils.restoreFilterState("near_charge", newList)
                    filterData.postValue(newList)
                }
            }
            onError = {
                loadingChange.loading.value = LoadingState(1, isShow = false)
                filterData.postValue(mutableListOf())
            }
            loadingType = 1
        }

    }

    /**
     * Delegates the work to EntranceRequest, passing this view model along.
     */
    fun getEntrance(req: MutableMap<String, Any>?) {
        rxHttpRequest(EntranceRequest(req, this))
    }

    fun getNearParkingAllStations(map: MutableMap<String, Any>?) {
        rxHttpRequest(AllParkingStationsRequest(map, this))
    }
}
