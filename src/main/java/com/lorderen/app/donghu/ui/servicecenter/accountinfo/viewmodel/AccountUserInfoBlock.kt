/*
 * Fetches the current user's info and, depending on its status, either hands it to SignOutHelper
 * or saves it and leaves the login flow. The class is itself a suspend function taking a
 * CoroutineScope, so a caller can run it as a coroutine block, though the scope goes unused. After
 * a save, two EventBus messages are posted for subscribers.
 */
package com.lorderen.app.donghu.ui.servicecenter.accountinfo.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.login.activity.LoginPwdActivity
import com.lorderen.app.donghu.ui.login.activity.LoginSmsActivity
import com.lorderen.app.donghu.ui.login.activity.RegisterActivity
import com.lorderen.app.donghu.ui.login.activity.SettingPwdActivity
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.BindPhoneActivity
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.LoginToMainPrefs
import com.lorderen.trackbase.link.SignOutHelper
import kotlinx.coroutines.CoroutineScope

internal class AccountUserInfoBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // await suspends here until the repository result arrives; no branch below runs before
        // then.
        val userInfo = UserRepository.getUserInfo().await()
        // Only this one status value routes to SignOutHelper; every other status, null included,
        // takes the save path.
        if (TextUtils.equals(userInfo.status, "")) {
            SignOutHelper.handleUserInfo(userInfo)
        } else {
            LoginManager.saveUserInfo(userInfo)
            // With the flag set, MainActivity is started and the flag is written back as true;
            // otherwise the login, register, SMS, password, bind-phone and set-password screens
            // are finished instead.
            if (LoginToMainPrefs.isLoginToMainAct()) {
                ActivityUtils.startActivity(MainActivity::class.java)
                LoginToMainPrefs.setLoginToMainAct(true)
            } else {
                //先关闭登录相关界面
                ActivityUtils.finishActivity(LoginActivity::class.java)
                ActivityUtils.finishActivity(RegisterActivity::class.java)
                ActivityUtils.finishActivity(LoginSmsActivity::class.java)
                ActivityUtils.finishActivity(LoginPwdActivity::class.java)
                ActivityUtils.finishActivity(BindPhoneActivity::class.java)
                ActivityUtils.finishActivity(SettingPwdActivity::class.java)
            }
            // Both events are posted after either branch, Login first and then
            // WebViewRefreshEvent.
            EventBus.getDefault().post(EventMessage.Login())
            EventBus.getDefault().post(EventMessage.WebViewRefreshEvent())
        }
    }
}
