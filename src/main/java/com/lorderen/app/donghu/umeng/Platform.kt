/*
 * Pairs each share target with its UMeng SHARE_MEDIA value and the package of the app that serves
 * it. WECHAT and CIRCLE share one package, as do QQ and QZONE.
 */
package com.lorderen.app.donghu.umeng

import com.umeng.socialize.bean.SHARE_MEDIA

enum class Platform(
    val thirdParty: SHARE_MEDIA?, val packageName: String?
) {
    WECHAT(SHARE_MEDIA.WEIXIN, "com.tencent.mm"),
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "com.tencent.mm"),
    QQ(SHARE_MEDIA.QQ, "com.tencent.mobileqq"),
    QZONE(SHARE_MEDIA.QZONE, "com.tencent.mobileqq"),
    SINA(SHARE_MEDIA.SINA, "com.sina.weibo"),
    ALIPAY(SHARE_MEDIA.ALIPAY, "com.eg.android.AlipayGphone");
}
