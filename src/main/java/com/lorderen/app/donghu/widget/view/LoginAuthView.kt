/*
 * Offers Alipay and WeChat login buttons and reports the outcome to a single AuthListener. Each
 * click first asks the listener whether it may proceed. It then starts the chosen platform's
 * authorization on the current top activity and forwards the callback to the listener.
 */
package com.lorderen.app.donghu.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.umeng.Platform
import com.lorderen.trackbase.alipay.AlipayAuthHelper
import com.lorderen.trackbase.auth.PlatformAuth
import com.lorderen.trackbase.social.SocialLoginManager

class LoginAuthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
  ) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    private var listener: AuthListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_auth_login, this)
        root.findViewById<ImageView>(R.id.iv_login_alipay).setOnClickListener(this)
        root.findViewById<ImageView>(R.id.iv_login_wechat).setOnClickListener(this)
    }

    fun setOnItemClickListener(listener: AuthListener) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        // When a listener is set, the click is dropped unless canHandleClick returns true. Its
        // default returns false, so a listener must override it to allow login. With no listener,
        // authorization still starts but its result goes nowhere.
        listener?.let {
            if (!it.canHandleClick()) return
        }
        when (v?.id) {
            R.id.iv_login_alipay -> {
                // The top activity from ActivityUtils hosts the authorization flow, so this view
                // needs no activity of its own.
                AlipayAuthHelper.auth(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), object : AlipayAuthHelper.AuthCallback {
                    override fun onSuccess(authCode: String?) {
                        listener?.onAuthResult(authCode)
                    }
                })
            }
            R.id.iv_login_wechat -> {
                SocialLoginManager.authorize(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), Platform.WECHAT, object : PlatformAuth.Callback {
                    override fun onComplete(platform: Platform?, result: PlatformAuth.AuthResult?) {
                        // Completion reports an empty string and ignores both platform and result.
                        listener?.onAuthResult("")
                    }
                })
            }
        }
    }

    interface AuthListener {

        /**
         * 三方平台登錄成功
         */
        fun onAuthResult(authCode: String?)

        fun onAuthSuccess(authCode: String?)

        /**
         * 是否可以響應點擊事件
         */
        fun canHandleClick(): Boolean {
            return false
        }
    }
}
