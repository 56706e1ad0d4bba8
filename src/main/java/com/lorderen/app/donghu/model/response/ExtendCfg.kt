package com.lorderen.app.donghu.model.response

import java.io.Serializable

/**
 * {
 *                 "linkType": "2",
 *                 "linkTip": "提示",
 *                 "needLogin": true,
 *                 "appLink": "appLink",
 *                 "miniApLink": "miniApLink",
 *                 "miniWxLink": "wx%2A, . 淘",
 *                 "outerLink": "outerLink",
 *                 "outerPath": "outerLink"
 *             }
 */
 data class ExtendCfg(
    val appLink: String,
    val linkTip: String,
    val linkType: String,
    val miniApLink: String,
    val miniWxLink: String,
    // 是否需要登录
    val needLogin: Boolean,
    val outerLink: String,
    val outerPath: String,
    // 是否使用新数据
    val useNew: Boolean = false,
    // 首页视频交跳转链接
       val appLinkType: String,
       val appMiniWxId: String,
       val appMiniAliId: String,
       val appMiniPath: String,
       val appMiniExtra: String,
       val appInnerLink: String,
       val appOuterLink: String,
       val appOuterAndroid: String,
       val appOuterIos: String

) : Serializable
