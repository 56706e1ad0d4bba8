package com.lorderen.app.donghu.utils

import com.lorderen.app.donghu.umeng.Platform
import com.lorderen.trackbase.callback.Callback2
import com.lorderen.trackbase.share.ShareManager
import com.lorderen.trackbase.toast.ToastHelper

/**
 * Reports only success and failure to the optional callback; start and cancel just show a toast,
 * so a cancelled share never calls back.
 */
class ShareCallback(private val callback: Callback2<Boolean>?) : ShareManager.ShareListener {


    override fun onStart(platform: Platform?) {
        ToastHelper.show("开始分享")
    }

    override fun onSuccess(platform: Platform?) {
        ToastHelper.show("分享成功")
        callback?.callback(true)
    }

    override fun onFailure(platform: Platform?, t: Throwable) {
        ToastHelper.show("分享失败: ${t.message}")
        callback?.callback(false)
    }

    override fun onCancel(platform: Platform?) {
        ToastHelper.show("取消分享")
    }


}
