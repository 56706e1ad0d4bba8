/*
 * Configures a logout request: the onRequest block awaits UserRepository.logout and, only when
 * success is true, clears the stored login and trims the activity stack; loadingType(0) is set on
 * the same request.
 */
package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import com.lorderen.trackbase.link.LoginManager
import com.blankj.utilcode.util.ActivityUtils

internal class LogoutRequest(private val goLogin: Boolean) : Function1<HttpRequestDsl, Unit> {
    override fun invoke(request: HttpRequestDsl) {
        request.onRequest {
            val result = UserRepository.logout().await()
            if (result.success) {
                LoginManager.clearLogin()
                // Every activity except MainActivity is finished first, so a LoginActivity started
                // when goLogin is true opens above MainActivity.
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
                if (goLogin) {
                    ActivityUtils.startActivity(
                        LoginActivity::class.java
                    )
                }
            }
        }
        request.loadingType(0)
    }
}
