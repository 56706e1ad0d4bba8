/*
 * Routes a tap on a push notification, then closes itself at once. It reads a jump URL and a login
 * flag from the launching intent. Without a URL it only starts SplashActivity when MainActivity
 * isn't already in the back stack. With a URL it opens the deep link directly if MainActivity
 * exists; otherwise it saves both values in SpUtils and then starts SplashActivity.
 */
package com.lorderen.app.donghu.ui.pushreceive

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.SplashActivity
import com.lorderen.trackbase.link.LinkRouter
import com.lorderen.trackbase.location2.SpUtils
import com.blankj.utilcode.util.ActivityUtils

class PushReceiveActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_receive)

        val url = intent.getStringExtra("jumpUrl")
        val needLogin = intent.getBooleanExtra("isNeedLogin", false)

        // Null, empty and whitespace-only URLs all take this branch.
        if (url.isNullOrBlank()) {
            // When MainActivity is already in the stack nothing is started, so finishing simply
            // leaves the existing screens in place.
            if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                ActivityUtils.startActivity(SplashActivity::class.java)
            }
        } else {
            if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                LinkRouter.openDeepLink(url, needLogin)
            } else {
                // MainActivity 不在栈中：先保存跳转信息，再经 SplashActivity 启动
                SpUtils.getInstance().putString("jumpUrl", url)
                // The flag is stored under "needLogin", not under the intent's "isNeedLogin" key.
                SpUtils.getInstance().putBoolean("needLogin", needLogin)
                ActivityUtils.startActivity(SplashActivity::class.java)
            }
        }

        // Runs on every path, so this activity never stays on screen.
        finish()
    }
}
