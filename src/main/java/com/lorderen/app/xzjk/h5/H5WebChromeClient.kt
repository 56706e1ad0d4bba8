/*
 * Routes WebView chrome callbacks into H5Fragment. Geolocation prompts are answered after checking
 * or requesting Android location permission. Loading progress drives progressBar, each received
 * title fills tvTitle and re-applies title-bar visibility, and file chooser requests open an image
 * picker. The client holds the fragment strongly and reads its mActivity and mBinding directly.
 */
package com.lorderen.app.xzjk.h5

import android.Manifest
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lorderen.app.xzjk.h5.jsapi.utils.media.MediaUtil
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.permissions.XXPermissions

class H5WebChromeClient(private val fragment: H5Fragment) : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        // 判断是否有对应的权限
        val hasPermission = PermissionUtils.z(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // After a runtime request, allGranted is passed with retain=true so the WebView remembers
        // the answer for this origin. When permission is already held, access is granted with
        // retain=false, so the check repeats at the next prompt.
        if (!hasPermission) {
            XXPermissions.with(fragment.mActivity)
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

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // At 100 the bar is hidden; any lower value shows it with that progress, so a new load
        // makes it visible again.
        if (newProgress == 100) {
            fragment.mBinding.progressBar.visibility = View.GONE
        } else {
            fragment.mBinding.progressBar.progress = newProgress
            fragment.mBinding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // An empty title becomes an empty string. view.url is then asserted non-null, so a WebView
        // without a current url throws.
        fragment.mBinding.tvTitle.text = if (TextUtils.isEmpty(title))"" else title
        //隐藏标题栏的操作，有的隐藏有的展示
        fragment.hideOrShowTitleBar(view.url!!)
    }

    /**
     * One image is requested with filePathCallback passed on. Returning true tells the WebView the
     * app handles the chooser, so that callback is expected to be answered later.
     */
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // 调用选取图片
        MediaUtil.chooseImage(fragment. mActivity, 1,filePathCallback)
        return true
    }

}
