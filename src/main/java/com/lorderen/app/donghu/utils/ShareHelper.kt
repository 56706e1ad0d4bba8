/*
 * Shares a web page to WeChat through the Umeng ShareAction, started from the current top
 * activity. It sends the title and the URL as one text, separated by a space. Success and error go
 * to the optional callback as true and false. Start and cancel only show toasts, so a cancelled
 * share never calls back.
 */
package com.lorderen.app.donghu.utils

import com.blankj.utilcode.util.ActivityUtils
import com.lorderen.app.donghu.model.data.WeChatBean
import com.lorderen.trackbase.callback.Consumer
import com.lorderen.trackbase.toast.ToastUtils2
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享网页到微信（友盟分享），结果回调成功/失败，取消不回调
 */
object ShareHelper {

    @JvmStatic
    fun shareWebPage(bean: WeChatBean, callback: Consumer<Boolean>?) {
        ShareAction(ActivityUtils.getTopActivity())
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .withText("${bean.title} ${bean.webpageUrl}")
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                    ToastUtils2.show("开始分享")
                }

                override fun onResult(platform: SHARE_MEDIA?) {
                    callback?.accept(true)
                }

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    callback?.accept(false)
                }

                override fun onCancel(platform: SHARE_MEDIA?) {
                    ToastUtils2.show("取消分享")
                }
            })
            .share()
    }

    @JvmStatic
    fun shareWebPageSimple(bean: WeChatBean) {
        // Passes no callback, so the share result is dropped and only the toasts show.
        shareWebPage(bean, null)
    }
}
