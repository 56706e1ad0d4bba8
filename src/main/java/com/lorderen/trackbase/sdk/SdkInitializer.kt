package com.lorderen.trackbase.sdk

import android.content.Context
import com.lorderen.trackbase.config3.AppConfig
import com.umeng.commonsdk.UMConfigure

/**
 * 用户同意隐私政策后初始化友盟等第三方 SDK
 */
object SdkInitializer {

    fun initialize(context: Context, appKey: String) {
        // Registers as a phone device under AppConfig's release channel.
        UMConfigure.init(context, appKey, AppConfig.getReleaseChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
