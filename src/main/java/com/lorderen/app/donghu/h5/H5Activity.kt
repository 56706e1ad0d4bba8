/*
 * Shows a web page whose content lives in H5Fragment. The companion start overloads put the URL
 * and a title-bar flag into the intent and choose how to launch it. initView reads both values
 * back and passes them to the fragment. Activity results are forwarded to UMShareAPI, which is
 * released when the activity is destroyed.
 */
package com.lorderen.app.donghu.h5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.base.BaseActivity.ActivityResultCallback
import com.lorderen.app.donghu.databinding.ActivityH5Binding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.umeng.socialize.UMShareAPI

class H5Activity : BaseActivity<BaseViewModel, ActivityH5Binding>() {

    companion object {
        const val INTENT_KEY_URL = "url"
        const val INTENT_KEY_SHOW_TITLE_BAR = "showTitleBar"

        /**
         * Always asks for the title bar, and passes the URL and callback straight through.
         */
        @JvmStatic
        fun start(context: Context?, url: String?, callback: ActivityResultCallback? = null) {
            start(context = context, url = url, showTitleBar = true, callback = callback)
        }

        /**
         * Behaves like start(context, url): the title bar is shown and there is no result
         * callback.
         */
        @JvmStatic
        fun launch(context: Context?, url: String?) = start(context, url)

        @JvmStatic
        fun start2(context: Context?, url: String?) = start(context, url)

        @JvmStatic
        fun start(context: Context?, url: String?, showTitleBar: Boolean = true, callback: ActivityResultCallback? = null) {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra(INTENT_KEY_URL, url)
            intent.putExtra(INTENT_KEY_SHOW_TITLE_BAR, showTitleBar)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // When a callback is given and the context is any other type, nothing is launched.
            if (callback != null) {
                // A result callback can only be delivered through a BaseActivity host
                if (context is BaseActivity<*, *>) {
                    context.startActivityForResult(intent, callback)
                }
            } else {
                // Without a callback, a null context launches nothing.
                context?.startActivity(intent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reads the values back under the same keys that start() writes; the title bar defaults to
        // shown.
        val url = getString(INTENT_KEY_URL)
        val showTitleBar = getBoolean(INTENT_KEY_SHOW_TITLE_BAR, true)
        // The web content lives in H5Fragment, which receives the title bar choice. It is added
        // only on first creation; a recreated activity keeps the restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_webview, H5Fragment.newInstance(url!!, showTitleBar))
                .commit()
        }
    }

    override fun showTitleBar(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Frees the share SDK's resources held for this activity.
        UMShareAPI.get(this).release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards every result so the share SDK can finish flows that come back to this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
