/*
 * Loads data for the care-mode home screen into two LiveData fields: banners from the
 * booth-resource API and up to nine function entries from the home-service API. Each loader runs
 * its request inside rxHttpRequest with loadingType 0 and publishes through postValue, which is
 * safe to call from a background thread. getFunctionList posts a list on every path, an empty one
 * when data is missing. getBoothData can leave bannerList untouched.
 */
package com.lorderen.app.donghu.ui.old.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.model.data.SceneBean
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.repository.HomeRepository
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.link.LoginManager
import com.blankj.utilcode.util.CollectionUtils

class OldViewModel : BaseViewModel() {

    /**
     * Holds at most nine entries: the user's selected scenes when logged in, otherwise service
     * entries flattened from every scene.
     */
    var functionData: MutableLiveData<List<SceneBean>> = MutableLiveData()
    var bannerList: MutableLiveData<List<BoothResourceRspDataBoothResources>> = MutableLiveData()

    /** 获取banner数据 **/
    fun getBoothData() {
        rxHttpRequest {
            onRequest {
                val realBoothCode = "home_page"
                //关爱页面的位置id
                val boothCode = "home_screen_banner"
                // Requests page "home_page" with a single booth code. The response can hold
                // several booths, so the loop below picks the banner booth by its code.
                val data = CommonRepository.getBoothResource(
                    realBoothCode,
                    arrayOf(
                        boothCode
                    )
                ).await()
                // A null or empty response posts an empty list. A non-empty response with no
                // matching booth posts nothing, so the previous banners stay in place.
                if (data != null && data.isNotEmpty()) {
                    // If several items carry the banner code, each one posts in turn and observers
                    // end up with the last one.
                    for (returnData in data) {
                        //要跟接口字段一样
                        if (TextUtils.equals("home_screen_banner", returnData.boothCode)) {
                            //解析成功和失败
                            if (CollectionUtils.isNotEmpty(returnData.boothResources)) {
                                val bannerListd =
                                    mutableListOf<BoothResourceRspDataBoothResources>()
                                returnData.boothResources?.let {
                                    bannerListd.addAll(
                                        it
                                    )
                                }
                                bannerList.postValue(bannerListd)
                            } else {
                                bannerList.postValue(ArrayList())
                            }

                        }
                    }
                } else {
                    bannerList.postValue(ArrayList())
                }

            }
            loadingType = 0
        }
    }


    /** 获取首页功能开关列表 **/
    fun getFunctionList() {
        rxHttpRequest {
            onRequest {
                val resp = HomeRepository.getHomeService().await()
                // sceneList must be non-empty even for logged-in users, although their list comes
                // from userSelectedSceneInfo instead.
                if (resp.sceneList != null && resp.sceneList!!.isNotEmpty()) {
                    // Login state picks the source: logged-in users get their own selected scenes,
                    // guests get services gathered from all scenes.
                    if (LoginManager.isLogin()) {
                        val userSelectedSceneInfo = resp.userSelectedSceneInfo
                        if (userSelectedSceneInfo != null && userSelectedSceneInfo.isNotEmpty()) {
                            resp.userSelectedSceneInfo?.let {
                                // coerceAtMost caps the end index: 12 selected scenes post entries
                                // 0 to 8, and 4 post all 4. subList returns a view of the response
                                // list.
                                functionData.postValue(
                                    it.subList(
                                        0, it.size.coerceAtMost(9)
                                    )
                                )
                            }
                        } else {
                            functionData.postValue(ArrayList())
                        }
                    } else {
                        val sceneList = resp.sceneList
                        if (sceneList != null && sceneList.isNotEmpty()) {
                            val functionList: MutableList<SceneBean> = mutableListOf()
                            resp.sceneList?.let {
                                val size = it.size
                                // Flattens in scene order. Scenes with 5 and 6 services give 11
                                // entries, of which the first 9 are posted, so later scenes can be
                                // cut off. A scene whose serviceInfoList is null adds nothing.
                                for (i in 0 until size) {
                                    val serviceInfoList = resp.sceneList!![i].serviceInfoList
                                    if (serviceInfoList != null) {
                                        functionList.addAll(serviceInfoList)
                                    }
                                }
                                // If no scene has services, this posts an empty list.
                                functionData.postValue(
                                    functionList.subList(
                                        0, functionList.size.coerceAtMost(9)
                                    )
                                )
                            }
                        } else {
                            functionData.postValue(ArrayList())
                        }
                    }
                } else {
                    functionData.postValue(ArrayList())
                }
            }
            loadingType = 0
        }
    }



}
