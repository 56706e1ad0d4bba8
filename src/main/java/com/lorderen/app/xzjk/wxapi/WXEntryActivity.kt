/*
 * Declares an activity that inherits all WeChat callback handling from Umeng's WXCallbackActivity,
 * adding nothing of its own.
 */
package com.lorderen.app.xzjk.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
