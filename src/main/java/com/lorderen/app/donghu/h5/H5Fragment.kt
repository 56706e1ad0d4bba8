/*
 * Hosts a web page inside a BDWebView that is built in initView, added to the flWebview container,
 * given the H5ChromeClient and a custom WebViewClient, and loaded with the "url" argument. Before
 * loading, it registers JavaScript API objects under "lorderen.*" namespaces, and every one of
 * them shares a weak reference to the activity. Later behaviour is driven by EventBus events:
 * network loss shows the error UI, and page events go back, reload, toggle the native title bar or
 * show the share icon. The system back key is routed through the ivBack click, so both share the
 * same go-back-or-finish rule.
 */
package com.lorderen.app.donghu.h5

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseTitleBarFragment
import com.lorderen.app.donghu.databinding.FragmentH5Binding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.h5.bdbridge.BDWebView
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Buried
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Device
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Map
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Media
import com.lorderen.app.donghu.h5.jsapi.JSAPI_PAY
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Page
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Permission
import com.lorderen.app.donghu.h5.jsapi.JSAPI_Sp
import com.lorderen.app.donghu.h5.jsapi.JSAPI_UI
import com.lorderen.app.donghu.h5.jsapi.JSAPI_User
import com.lorderen.app.donghu.model.data.WeChatBean
import com.lorderen.app.donghu.receiver.NetworkBroadcastReceiver
import com.lorderen.app.donghu.utils.ShareHelper
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.getStringExt
import com.lorderen.lib.mvvmhelper.ext.setOnViewsClick
import com.lorderen.lib.mvvmhelper.util.XLog
import org.greenrobot.eventbus.Subscribe
import com.lorderen.trackbase.toast.ToastUtils2
import com.lorderen.trackbase.receiver.ReceiverRegistrar
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

class H5Fragment : BaseTitleBarFragment<BaseViewModel, FragmentH5Binding>() {
    /**
     * Created only in initView; the other methods dereference it with !!, so they assume initView
     * has already run.
     */
    private var mWebView //webview类
            : BDWebView? = null
    /**
     * Shared by every JavaScript API object, so none of them keeps the activity strongly
     * reachable.
     */
    private var mActivityWR: WeakReference<AppCompatActivity>? = null
    private var url: String = ""
    private var showTitleBar: Boolean = false

    internal fun hideOrShowTitleBar(url: String) {
        if (isNeedHideTitleBar(url)) {
            mBinding.titleBar.visibility = View.GONE
        } else {
            mBinding.titleBar.visibility = View.VISIBLE
        }
    }

    /**
     * The answer comes from the title bar's current visibility alone.
     */
    private fun isNeedHideTitleBar(url: String): Boolean {
        return mBinding.titleBar.visibility != View.VISIBLE
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(mActivity)
        // Requires the "url" argument that newInstance stores; a fragment created without it fails
        // here.
        url = getString("url")!!
        com.blankj.utilcode.util.LogUtils.d("H5  url = $url")
        showTitleBar = getBoolean("showTitleBar")
        if (showTitleBar) {
            mBinding.titleBar.visibility = View.VISIBLE
        } else {
            mBinding.titleBar.visibility = View.GONE
            // With the title bar gone, ImmersionBar gives the web container and progress bar a top
            // margin so they sit below the status bar.
            com.gyf.immersionbar.ImmersionBar.setTitleBarMarginTop(this, mBinding.flWebview, mBinding.progressBar)
        }
        // The starting state follows connectivity; the error UI offers retry, which leads to
        // onLoadRetry.
        if (NetworkUtils.isConnected()) {
            showSuccessUi()
        } else {
            showErrorUi(showRetry = true)
        }
        ReceiverRegistrar.register(baseAct, NetworkBroadcastReceiver())
        mWebView = BDWebView(mActivity)
        mBinding.flWebview.addView(mWebView)
        initWebChromeClient()
        initWebViewClient()
        // Without this setting the geolocation prompt in H5ChromeClient would not be reached.
        mWebView!!.settings.setGeolocationEnabled(true)
        //mWebview类设置UA
        val ua = mWebView!!.settings.userAgentString + "donghuapp"
        mWebView!!.settings.userAgentString = ua
        //设置下载监听器
        mWebView!!.setDownloadListener { url: String, _: String, _: String, _: String, _: Long ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }
        mActivityWR = WeakReference(mActivity)
        /*
          * 设置js上下文对象
          * 命名空间防止冲突
          */
        mWebView!!.addJavascriptObject(
            JSAPI_Page(mActivityWR!!),
            "lorderen.page"
        )
        mWebView!!.addJavascriptObject(
            JSAPI_Device(mActivityWR!!),
            "lorderen.device"
        )
        mWebView!!.addJavascriptObject(
            JSAPI_Map(mActivityWR!!),
            "lorderen.map"
        )
        mWebView!!.addJavascriptObject(
            JSAPI_Media(mActivityWR!!),
            "lorderen.media"
        )
        mWebView!!.addJavascriptObject(
            JSAPI_User(mActivityWR!!),
            "lorderen.user"
        )
        mWebView!!.addJavascriptObject(JSAPI_UI(mActivityWR!!), "lorderen.ui")
        mWebView!!.addJavascriptObject(JSAPI_Sp(mActivityWR!!), "lorderen.sp")
        mWebView!!.addJavascriptObject(
            JSAPI_PAY(mActivityWR!!),
            "lorderen.pay"
        )
        mWebView!!.addJavascriptObject(
            JSAPI_Buried(mActivityWR!!),
            "lorderen.buried"
        )
        mWebView!!.addJavascriptObject(
            JSAPI_Permission(mActivityWR!!),
            "lorderen.permission"
        )
        //mWebview类加载URL
        mWebView!!.loadUrl(url)
        // This uses viewLifecycleOwner, so it must run once the view exists, as it does here
        // inside initView.
        initEvent()
        mBinding.shareIv.setOnClickListener {

        }
    }

    /**
     * The WebView is detached from its parent before being stopped, emptied and destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val parent = mWebView!!.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(mWebView)
        }
        mWebView!!.stopLoading()
        mWebView!!.removeAllViews()
        mWebView!!.destroy()
    }


    /**
     * Set by a share event and read by the share click; it keeps its last value even after a later
     * event hides the icon.
     */
    var weChatBean: WeChatBean? = null

    /**
     * 处理EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: Any?) {
        when (event) {
            is EventMessage.NetworkStatus -> {
                XLog.e("网络变化--------" + event.isConnected)
                // Only a lost connection changes the UI; reconnecting reloads nothing until the
                // user presses retry.
                if (!event.isConnected) {
                    showErrorUi(showRetry = true)
                }
            }

            is EventMessage.WebViewGoBack -> {
                // This is the same go-back-or-finish rule used by the ivBack click.
                if (mWebView!!.canGoBack()) {
                    mWebView!!.goBack()
                } else {
                    finish()
                }
            }

            is EventMessage.WebViewRefreshEvent -> {
                mWebView!!.reload()
            }

            is EventMessage.WebViewIsHiddenNaviEvent -> {
                if (event.isHiddenNativeNavi) {
                    mBinding.titleBar.visibility = View.GONE
                } else {
                    mBinding.titleBar.visibility = View.VISIBLE
                }
            }

            is EventMessage.WebViewIsNeedShareEvent -> {
                // Only the string "1" shows the icon and stores the share data; any other value
                // hides it.
                if (event.isNeed == "1") {
                    mBinding.shareIv.visibility = View.VISIBLE
                    weChatBean = event.weChatBean
                } else {
                    mBinding.shareIv.visibility = View.GONE
                }
            }
        }
    }

    private fun initEvent() {
        // The callback is enabled from the start and bound to the view's lifecycle, so it takes
        // every back press until the view is destroyed.
        if (activity is OnBackPressedDispatcherOwner){
            (activity as OnBackPressedDispatcherOwner).onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        //实现返回键功能，返回到上一个url
                        mBinding.ivBack.performClick()
                    }
                })
        }
    }

    companion object {
        /**
         * The bundle keys must match those read in initView.
         */
        fun newInstance(url: String, showTitleBar: Boolean): H5Fragment {
            val fragment = H5Fragment()
            val bundle = Bundle().apply {
                putString("url", url)
                putBoolean("showTitleBar", showTitleBar)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Without a network only a toast is shown; otherwise the success UI returns and the current
     * page reloads.
     */
    override fun onLoadRetry() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils2.show(getStringExt(R.string.multi_tv_state_no_network_title))
        } else {
            showSuccessUi()
            mWebView!!.reload()
        }
    }

    /**
     * 设置WebChromeClient
     */
    private fun initWebChromeClient() {
        mWebView!!.webChromeClient = H5ChromeClient(this)
    }

    /**
     * 设置webView相关回调
     */
    private fun initWebViewClient() {
        mWebView!!.webViewClient = object : WebViewClient() {
            /**
             * 历史记录更新时，如果无法后退则显示成功页面
             */
            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // Once the history is back at its first entry, the success UI is shown, which
                // clears any error UI still showing.
                if (!view.canGoBack()) {
                    showSuccessUi()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                com.blankj.utilcode.util.LogUtils.d("onPageFinish url = $url")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // The newer overload forwards the URL string, so both overloads follow the same
                // scheme rule.
                return shouldOverrideUrlLoading(view, request.url.toString())
            }


            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                XLog.debug("shouldOverrideUrlLoading url => $url")
                //非http(s)链接交给系统打开
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
                    } catch (e: Exception) {
                        // If no app can open the link, only this toast is shown and the WebView
                        // stays on its page.
                        ToastUtils2.show("未找到支持该功能的应用")
                        e.printStackTrace()
                    }
                    return true
                } else {
                    return false
                }
            }
        }
    }

    override fun onBindViewClick() {
        setOnViewsClick(
            mBinding.ivBack,
            mBinding.shareIv
        ) {
            when {
                it == mBinding.ivBack -> {
                    if (mWebView!!.canGoBack()) {
                        mWebView!!.goBack()
                    } else {
                        finish()
                    }
                }

                it == mBinding.shareIv -> {
                    // Sharing happens only after a share event has stored data; otherwise the tap
                    // does nothing.
                    weChatBean?.let {
                        ShareHelper.shareWebPageSimple(it)
                    }
                }
            }
        }
    }
}
