/*
 * Fetches the home function-area services and posts them to model.functionData, taking at most 9
 * entries; every list posted ends with one blank SceneBean.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.app.donghu.model.data.SceneBean
import com.lorderen.app.donghu.model.repository.HomeRepository
import com.lorderen.trackbase.link.LoginManager

/**
 * 获取首页所服务
 *
 */
suspend fun loadHomeService(model: HomeViewModel) {
    //功能区服务
    val getSceneBeanResp = HomeRepository.getHomeService().await()
    // Which branch runs depends only on the login, which picks user-selected scenes or the flattened
    // scene services.
    if (LoginManager.isLogin()) {
        // With no selected scenes, the posted list holds only the blank SceneBean.
        if (getSceneBeanResp.userSelectedSceneInfo.isNullOrEmpty()) {
            val emptyServiceList: ArrayList<SceneBean> = arrayListOf()
            emptyServiceList.add(SceneBean())
            model.functionData.postValue(emptyServiceList)
        } else {
            getSceneBeanResp.userSelectedSceneInfo?.let { userSelectedSceneInfo ->
                val subListAdt = userSelectedSceneInfo.subList(0, minOf(userSelectedSceneInfo.size, 9)).toMutableList()
                // The first 9 are copied, and one blank SceneBean is appended for the "more" entry.
                subListAdt.add(SceneBean())
                model.functionData.postValue(subListAdt)
            }
        }
    } else {
        if (getSceneBeanResp.sceneList.isNullOrEmpty()) {
            val emptyServiceList: ArrayList<SceneBean> = arrayListOf()
            emptyServiceList.add(SceneBean())
            model.functionData.postValue(emptyServiceList)
        } else {
            // Logged out, the serviceInfoList of each scene is flattened in order; scenes with a
            // null serviceInfoList add nothing, and an all-empty result posts just the blank
            // entry.
            val newServiceList: ArrayList<SceneBean> = arrayListOf()
            getSceneBeanResp.sceneList?.let { sceneList ->
                for (i in 0 until sceneList.size) {
                    getSceneBeanResp.sceneList!![i].serviceInfoList?.forEach {
                        newServiceList.add(it)
                    }
                }
                // Three scenes of 4 services give 12 entries, trimmed to 9 plus the blank, so 10
                // items; toMutableList copies the subList view, so the append leaves
                // newServiceList unchanged.
                val subListAdt = newServiceList.subList(0, minOf(newServiceList.size, 9)).toMutableList()
                subListAdt.add(SceneBean())
                model.functionData.postValue(subListAdt)
            }
        }
    }
}
