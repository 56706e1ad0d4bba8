/*
 * Loads the user profile after login and routes the app by its status. A status of "I" hands the
 * response to SignOutHelper. Any other status saves the profile, then either opens MainActivity or
 * closes the four login-flow screens, depending on the flag in LoginToMainPrefs. It finally posts
 * a WebViewRefreshEvent on the default EventBus.
 */
package com.lorderen.app.donghu.ui.login.viewmodel

import android.text.TextUtils
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.login.activity.LoginPwdActivity
import com.lorderen.app.donghu.ui.login.activity.LoginSmsActivity
import com.lorderen.app.donghu.ui.login.activity.RegisterActivity
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.LoginToMainPrefs
import com.lorderen.trackbase.link.SignOutHelper
import com.blankj.utilcode.util.ActivityUtils

internal object LoginUserInfoRequest : (HttpRequestDsl) -> Unit {

    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest = {
            val userInfoRsp = UserRepository.getUserInfo().await()
            if (TextUtils.equals(userInfoRsp.status, "I")) {
                SignOutHelper.handle(userInfoRsp)
            } else {
                LoginManager.saveUserInfo(userInfoRsp)
                // Only this branch writes the flag, and it writes the value it already read.
                if (LoginToMainPrefs.isLoginToMainAct()) {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    LoginToMainPrefs.setLoginToMainAct(true)
                } else {
                    ActivityUtils.finishActivity(LoginActivity::class.java)
                    ActivityUtils.finishActivity(RegisterActivity::class.java)
                    ActivityUtils.finishActivity(LoginSmsActivity::class.java)
                    ActivityUtils.finishActivity(LoginPwdActivity::class.java)
                }
                // Posted after either navigation path, but never in the sign-out branch.
                EventBus.getDefault().post(EventMessage.WebViewRefreshEvent())
            }
        }
        rxHttpRequest.loadingType = 1
    }
}
