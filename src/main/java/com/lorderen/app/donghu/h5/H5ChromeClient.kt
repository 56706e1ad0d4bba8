/*
 * Bridges the hosting H5Fragment's WebView to native features: it asks for location permission
 * before answering a page's geolocation prompt, mirrors load progress and the page title into the
 * fragment's binding, and hands file-chooser requests to MediaUtil. Each callback reads or writes
 * the fragment's views, so it only works while the fragment's binding is alive.
 */
package com.lorderen.app.donghu.h5

import android.Manifest
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.blankj.utilcode.util.PermissionUtils
import com.lorderen.app.donghu.h5.jsapi.utils.media.MediaUtil
import com.hjq.permissions.XXPermissions

class H5ChromeClient(private val h5Fragment: H5Fragment) : WebChromeClient() {

    /**
     * 定位权限给h5
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {

        //是否已授予定位权限
        val hasPermissions = PermissionUtils.isGranted(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )

        // Without permission, the runtime request runs first and the page gets the user's result,
        // with retain set to true so WebView remembers it for this origin; with permission, the
        // origin is allowed at once and not retained.
        if (!hasPermissions) {
            XXPermissions.with(h5Fragment.mActivity)
                .permission(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .request { _, allGranted ->
                    callback.invoke(origin, allGranted, true)
                }
        } else {
            callback.invoke(origin, true, false)
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }

    /**
     * 加载进度
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // At 100 the bar is hidden; any other value, for example 45, sets the bar to 45 and makes
        // it visible again.
        if (newProgress == 100) {
            h5Fragment.mBinding.progressBar.visibility = View.GONE //加载完网页进度条消失
        } else {
            h5Fragment.mBinding.progressBar.progress = newProgress
            h5Fragment.mBinding.progressBar.visibility = View.VISIBLE //开始加载网页时显示进度条
        }
    }

    /**
     * 获取网页标题
     */
    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // An empty title becomes "" on the title view.
        h5Fragment.mBinding.tvTitle.text = if (TextUtils.isEmpty(title)) "" else title
        val url = view.url
        // The current page URL is passed on so the fragment can decide the title bar's visibility
        // after each title change.
        h5Fragment.hideOrShowTitleBar(url!!)
    }

    /**
     * 打开文件选择器选择图片
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        MediaUtil.chooseImage(h5Fragment.mActivity, 1, filePathCallback)
        // Returning true tells WebView the app owns this chooser, so the result must come back
        // through filePathCallback, which MediaUtil receives.
        return true
    }

}
