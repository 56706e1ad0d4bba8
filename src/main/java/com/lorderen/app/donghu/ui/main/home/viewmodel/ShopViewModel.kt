/*
 * Loads the shop home page's booth configuration in one request for three booth codes and splits
 * the reply into banner, icon and recommend lists, each exposed as LiveData. The request block
 * awaits CommonRepository.getBoothResource, then matches each returned entry by boothCode and
 * posts its resources, or an empty list, to the matching LiveData.
 */
package com.lorderen.app.donghu.ui.main.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.blankj.utilcode.util.CollectionUtils

class ShopViewModel : BaseViewModel() {

    var bannerList = MutableLiveData<List<BoothResourceRspDataBoothResources>>()

    var iconList = MutableLiveData<List<BoothResourceRspDataBoothResources>>()

    var recommendList = MutableLiveData<List<BoothResourceRspDataBoothResources>>()

    /**
     *  获取首页配置数据
     */
    fun getBoothData() {
        rxHttpRequest {
            request {
                // Page code "home_page" plus the three booth codes; the loop below matches replies
                // against these same strings, so a code changed here must be changed there too.
                val list = CommonRepository.getBoothResource(
                    "home_page",
                    arrayOf("shop_home_banner", "shop_home_icon", "shop_home_recommend")
                ).await()
                // On a null or empty reply only bannerList is reset to empty, while iconList and
                // recommendList keep whatever they held. Entries whose boothCode matches none of
                // the three are skipped, and a code repeated in the reply posts twice, the last
                // post winning.
                if (!list.isNullOrEmpty()) {
                    list.forEach {
                        if (TextUtils.equals("shop_home_banner", it.boothCode)) {
                            if (CollectionUtils.isNotEmpty(it.boothResources)) {
                                // Copies the resources into a new list, so the posted value is a
                                // separate list object from the one in the response.
                                val resourceList: MutableList<BoothResourceRspDataBoothResources> =
                                    mutableListOf()
                                it.boothResources?.let { tmp -> resourceList.addAll(tmp) }
                                bannerList.postValue(resourceList)
                            } else {
                                bannerList.postValue(mutableListOf())
                            }
                        } else if (TextUtils.equals("shop_home_icon", it.boothCode)) {
                            if (CollectionUtils.isNotEmpty(it.boothResources)) {
                                val resourceList: MutableList<BoothResourceRspDataBoothResources> =
                                    mutableListOf()
                                it.boothResources?.let { tmp -> resourceList.addAll(tmp) }
                                iconList.postValue(resourceList)
                            } else {
                                iconList.postValue(mutableListOf())
                            }
                        } else if (TextUtils.equals("shop_home_recommend", it.boothCode)) {
                            if (CollectionUtils.isNotEmpty(it.boothResources)) {
                                val resourceList: MutableList<BoothResourceRspDataBoothResources> =
                                    mutableListOf()
                                it.boothResources?.let { tmp -> resourceList.addAll(tmp) }
                                recommendList.postValue(resourceList)
                            } else {
                                recommendList.postValue(mutableListOf())
                            }
                        }
                    }
                } else {
                    bannerList.postValue(mutableListOf())
                }
            }
            loadingType = 2
        }
    }
}
