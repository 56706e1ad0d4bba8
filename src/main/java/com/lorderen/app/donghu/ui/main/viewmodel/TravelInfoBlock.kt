/*
 * Coroutine block that fetches travel-advice data, parses it with Gson into TravelPlanResp, and
 * posts its data.records list to model.travelInfoData.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.app.donghu.model.repository.HomeRepository
import com.lorderen.app.donghu.model.response.TravelPlanResp
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 出行资讯
 */
internal class TravelInfoBlock(private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tripAdviceList = HomeRepository.getTravelInfoList().await()
        val resp = GsonUtils.fromJson(tripAdviceList, TravelPlanResp::class.java)
        val records = resp?.data?.records
        // A null parse result, null data, null records or an empty records list all post an empty
        // list instead.
        if (resp == null || records.isNullOrEmpty()) {
            model.travelInfoData.postValue(arrayListOf())
        } else {
            val tripList = resp.data?.records!!
            model.travelInfoData.postValue(tripList)
        }
    }
}
