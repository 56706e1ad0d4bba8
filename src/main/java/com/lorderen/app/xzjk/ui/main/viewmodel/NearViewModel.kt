/*
 * Fetches nearby charge stations, nearby parking stations and map filter options through
 * NearRepository and publishes each result to its own MutableLiveData for observers. Each request
 * runs inside rxHttpRequest, where the block given to m builds and posts the result and the block
 * given to l posts an empty list, so observers receive a list either way. fromSearch is only
 * declared here; nothing in this class sets or reads it.
 */
package com.lorderen.app.xzjk.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.xzjk.model.repository.NearRepository
import com.lorderen.app.xzjk.model.response.ChargeStationInfo
import com.lorderen.app.xzjk.model.response.ParkingStationInfo
import com.lorderen.app.xzjk.widget.filter.MapFilterBean
import com.lorderen.app.xzjk.widget.filter.MapFilterRootBean
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.r9.q

class NearViewModel : BaseViewModel() {

    var getNearChargeStations = MutableLiveData<List<ChargeStationInfo>>()

    var getNearParkingStations = MutableLiveData<List<ParkingStationInfo>>()

    var filterData = MutableLiveData<List<MapFilterRootBean>>()

    var fromSearch = MutableLiveData<Boolean>()

    /**
     * Turns each searchTitleList entry into a MapFilterRootBean, taking its key and title from the
     * entry's key and value. The items are a leading option with an empty key, followed by one
     * item per childKvs entry, using the value as the label and the key as the item key.
     */
    fun getChargeFilter() {
        rxHttpRequest {
            m {
                // When j() returns null, let skips the block and no filter list is posted from
                // here.
                NearRepository.getChargeFilter().j()?.let { result ->
                    val list: MutableList<MapFilterRootBean> = ArrayList()
                    for (bean in result.searchTitleList) {
                        val rootBean = MapFilterRootBean()
                        rootBean.key = bean.key
                        rootBean.title = bean.value
                        // The stationTags group is multi-choice, and its leading option and all
                        // its child items start unselected.
                        if (rootBean.key == "stationTags") {
                            rootBean.isMulti = true
                            rootBean.items = ArrayList()
                            rootBean.items.add(MapFilterBean("\u5168\u90e8", false, ""))
                            rootBean.items.addAll(bean.childKvs.map { MapFilterBean(it.value, false, it.key) })
                        } else {
                            rootBean.isMulti = false
                            rootBean.items = ArrayList()
                            // For distanceSearch the leading option starts unselected, so with
                            // child keys "5" and "10" the result is [lead false, "5" false, "10"
                            // true].
                            if (rootBean.key == "distanceSearch") {
                                rootBean.items.add(MapFilterBean("\u4e0d\u9650", false, ""))
                            } else {
                                rootBean.items.add(MapFilterBean("\u4e0d\u9650", true, ""))
                            }
                            // in single-choice filters the option keyed "10" starts selected
                            rootBean.items.addAll(bean.childKvs.map {
                                if (it.key == "10") MapFilterBean(it.value, true, it.key)
                                else MapFilterBean(it.value, false, it.key)
                            })
                        }
                        list.add(rootBean)
                    }
                    filterData.postValue(list)
                }
            }
            l {
                // Posting an empty list lets the filter UI clear or settle instead of waiting for
                // data.
                filterData.postValue(arrayListOf())
            }
            k(1)
        }
    }

    fun getNearChargeStations(params: Map<String, Any?>?) {
        rxHttpRequest {
            m {
                val chargeStationInfoResp = NearRepository.getChargeStations(params)
                    .j()
                // When q.r is true for the list, the response's list field is replaced by a new
                // empty ArrayList, so a non-null list is posted.
                if (q.r(chargeStationInfoResp.list)) {
                    chargeStationInfoResp.list = ArrayList()
                }
                getNearChargeStations.postValue(chargeStationInfoResp.list)
            }
            l {
                getNearChargeStations.postValue(arrayListOf())
            }
            k(1)
        }
    }

    fun getNearParkingStations(params: Map<String, Any?>?) {
        rxHttpRequest {
            m {
                val parkingStationInfos = NearRepository.getParkingStations(params)
                    .j()
                // Parking follows the same rule, except the response object itself is left
                // unchanged and only the posted value is swapped.
                val resultList = if (q.r(parkingStationInfos)) ArrayList<ParkingStationInfo>()
                else parkingStationInfos

                getNearParkingStations.postValue(resultList)

            }
            l {
                getNearParkingStations.postValue(arrayListOf())
            }
            k(1)
        }
    }
}
