/*
 * Relays ShareManager share events to the user as toasts and reports the outcome to an optional
 * Consumer: true on success, false on failure, while start and cancel only show a toast.
 */
package com.lorderen.app.donghu.utils

import com.lorderen.app.donghu.umeng.Platform
import com.lorderen.trackbase.callback.Consumer
import com.lorderen.trackbase.share.ShareManager
import com.lorderen.trackbase.toast.ToastUtils2

class ShareCallback(private val callback: Consumer<Boolean>?) : ShareManager.ShareListener {


    override fun onStart(platform: Platform?) {
        ToastUtils2.show("开始分享")
    }

    override fun onSuccess(platform: Platform?) {
        ToastUtils2.show("分享成功")
        callback?.accept(true)
    }

    override fun onFailure(platform: Platform?, t: Throwable) {
        ToastUtils2.show("分享失败: ${t.message}")
        callback?.accept(false)
    }

    override fun onCancel(platform: Platform?) {
        ToastUtils2.show("取消分享")
    }


}
