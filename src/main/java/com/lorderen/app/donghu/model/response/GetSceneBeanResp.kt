/*
 * Carries all scenes plus the ones the user selected; either list may be null.
 */
package com.lorderen.app.donghu.model.response

import com.lorderen.app.donghu.model.data.SceneBean

class GetSceneBeanResp {

    /**
     * 场景列表
     */
    var sceneList: List<SceneBean>? = null

     /***
      * 用户选择的列表
      */
    var userSelectedSceneInfo:List<SceneBean>?=null





}
