/*
 * Holds app-wide settings in a singleton: fixed endpoints and keys, build values read from
 * BuildConfig, and environment checks derived from the release channel string. isProduct, isTest
 * and isPreview each compare the channel to one fixed name, and getEnvironmentType turns those
 * checks into a number.
 */
package com.lorderen.trackbase.config3

import com.blankj.utilcode.util.PathUtils
import com.lorderen.app.donghu.BuildConfig
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.base.appContext
import com.umeng.ut.device.UTDevice

object AppConfig {

    const val BASE_URL  = "https://api.example/"
    const val OSS_TEST_URL = "http://storage-staging.example/"

    /**
    自动添加，请在构建变体的时候选择对应渠道，请勿手动修改
     */
    fun getReleaseChannel() = BuildConfig.RELEASE_CHANNEL

    /**
    友盟 AppKey
     */
    fun getAppKey(): String = "donghu-android"

    /**
    安装包下载目录
     */
    fun downloadDir(): String = PathUtils.getExternalAppDownloadPath()

    /**
    获取设备id，可以在友盟获取~
     */
    fun getDeviceId(): String = UTDevice.getUtdid(appContext)

    /**
     * 地图定位结果经由此方法处理，当前原样返回
     */
    fun filterLocation(location: MapLocation?): MapLocation? = location

    /**
     * 用于区分正式环境的地址和测试环境
     */
    fun isPreview(): Boolean = getReleaseChannel() == "bdPreview"
    fun isProduct(): Boolean = getReleaseChannel() == "bdProduct"
    fun isTest(): Boolean = getReleaseChannel() == "bdTest"
    /**
     * True for test, preview and any unrecognized channel alike.
     */
    fun isNotProduct(): Boolean = !isProduct()

    /**
     * 用于区分环境类型：0-正式，1-测试，2-预发布，其余渠道按测试处理
     */
    fun getEnvironmentType(): Int{
        // Checks run in the order product, test, preview; a channel matching none of them, such as
        // an unknown flavor, reaches the last branch and yields 1, the same as test.
        return if(isProduct()){
            0
        }else if(isTest()){
            1

        }else if(isPreview()){
            2

        }else{
            1
        }
    }


    /**
     * These are getters rather than stored values, so each read goes to BuildConfig.
     */
    val appId: String get() = com.lorderen.app.donghu.BuildConfig.APPLICATION_ID
    val versionName: String get() = com.lorderen.app.donghu.BuildConfig.VERSION_NAME
    val versionCode: Int get() = com.lorderen.app.donghu.BuildConfig.VERSION_CODE

    @JvmStatic
    fun getReleaseUrl() = "https://h5-assets.example/interaction-putting/1/published/PL66989044440010/index.html#/"

    @JvmStatic
    fun getTestReleaseUrl() = "https://h5-assets.example/interaction-putting/1/published/PL66989107360014/index.html#/"

    //是否为debug模式
    fun isDebugMode() = BuildConfig.DEBUG
}
