/*
 * Hosts a web page in a fragment. newInstance packs the url and the title-bar flag as arguments.
 * initView reads them, picks the loading or error state from the network check and builds the
 * BDWebView inside flWebview. It then wires the WebView's clients and download listener, exposes
 * nine JS API objects under "lorderen." names and loads the url. The back key, the ivBack button
 * and the WebViewGoBack event all follow one rule: step back in web history while possible,
 * otherwise finish. EventBus messages drive error display, reload and title-bar visibility, while
 * H5WebChromeClient updates mBinding and calls hideOrShowTitleBar.
 */
package com.lorderen.app.xzjk.h5

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.appcompat.app.AppCompatActivity
import com.lorderen.app.xzjk.base.BaseTitleBarFragment
import com.lorderen.app.xzjk.databinding.FragmentH5Binding
import com.lorderen.app.xzjk.event.EventMessage
import com.lorderen.app.xzjk.h5.bdbridge.BDWebView
import com.lorderen.app.xzjk.h5.jsapi.JSAPI_Buried
import com.lorderen.app.xzjk.h5.jsapi.JSAPI_Device
import com.lorderen.app.xzjk.h5.jsapi.JSAPI_Map
import com.lorderen.app.xzjk.h5.jsapi.JSAPI_Media
import com.lorderen.app.xzjk.h5.jsapi.JSAPI_PAY
import com.lorderen.app.xzjk.h5.jsapi.JSAPI_Page
import com.lorderen.app.xzjk.h5.jsapi.JSAPI_Sp
import com.lorderen.app.xzjk.h5.jsapi.JSAPI_UI
import com.lorderen.app.xzjk.h5.jsapi.JSAPI_User
import com.lorderen.app.xzjk.receiver.NetworkBroadcastReceiver
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.getStringExt
import com.lorderen.lib.mvvmhelper.ext.setOnClick
import com.lorderen.lib.mvvmhelper.util.XLog
import com.lorderen.trackbase.receiver.NetworkReceiverHelper
import com.lorderen.trackbase.tips.TipsUtil
import com.lorderen.trackbase.toast.ToastHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.f
import com.gyf.immersionbar.d
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

class H5Fragment : BaseTitleBarFragment<BaseViewModel, FragmentH5Binding>() {


    /**
     * web组建
     */
    private lateinit var mWebView: BDWebView

    /**
     * 网页加载的url
     */
    private var url: String = ""
    /**
     * Read from the "showTitleBar" argument in initView; false hides titleBar and passes flWebview
     * and progressBar to d.C2.
     */
    private var showTitleBar : Boolean = false

    /**
     * 定义弱引用变量
     */
    private lateinit var mActivityWR: WeakReference<AppCompatActivity>

    companion object {
        // The keys "url" and "showTitleBar" must match what initView reads, and a fragment created
        // without this bundle fails there.
        fun newInstance(url: String, showTitleBar: Boolean): H5Fragment {
            val fragment = H5Fragment()
            val args = Bundle().apply {
                putString("url", url)
                putBoolean("showTitleBar", showTitleBar)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.d(mActivity);
       // The url argument is asserted non-null, so a missing "url" throws a NullPointerException
       // before any view setup.
       url = getString("url")!!
        f.l("H5  url = $url")
        showTitleBar = getBoolean("showTitleBar")
       if(showTitleBar){
           mBinding.titleBar.visibility = View.VISIBLE
       }else{
           mBinding.titleBar.visibility = View.GONE
           d.C2(this,mBinding.flWebview,mBinding.progressBar)
       }
        // The first UI state is chosen once here; later disconnects arrive as NetworkStatus events
        // in onEvent.
        if (NetworkUtils.L()) {
            showLoadingUi()
        } else {
            showErrorUi()
        }
        NetworkReceiverHelper.register(
            baseAct,
            NetworkBroadcastReceiver()
        )
        // The WebView is created in code and added to flWebview, which is why onDestroy detaches
        // it from its parent before destroying it.
        mWebView = BDWebView(mActivity);
        mBinding.flWebview.addView(mWebView)
        //设置webview加载类
        initWebChromeClient()
        //设置webview加载类
        initWebViewClient()
        //定位权限设置
        mWebView.settings.setGeolocationEnabled(true)
        //开始下载
        mWebView.setDownloadListener{url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Downloads are not fetched inside the app; the download url goes to an ACTION_VIEW
            // intent for another app to handle.
            com.blankj.utilcode.util.a.O0(intent)
        }
        //注入js接口对象
        mActivityWR =  WeakReference<AppCompatActivity>(mActivity)
        // Every JS API object shares the same weak reference to the activity. All are registered
        // before loadUrl, so they are in place when the page first loads.
        mWebView.addJavascriptObject(JSAPI_Page(mActivityWR), "lorderen.page")
        mWebView.addJavascriptObject(JSAPI_Device(mActivityWR), "lorderen.device")
        mWebView.addJavascriptObject(JSAPI_Map(mActivityWR), "lorderen.map")
        mWebView.addJavascriptObject(JSAPI_Media( mActivityWR), "lorderen.media")
        mWebView.addJavascriptObject(JSAPI_User( mActivityWR), "lorderen.user")
        mWebView.addJavascriptObject(JSAPI_UI( mActivityWR), "lorderen.ui")
        mWebView.addJavascriptObject(JSAPI_Sp( mActivityWR), "lorderen.sp")
        mWebView.addJavascriptObject(JSAPI_PAY( mActivityWR), "lorderen.pay")
        mWebView.addJavascriptObject(JSAPI_Buried( mActivityWR), "lorderen.buried")
        mWebView.loadUrl(url)
        initEvent()
    }

    override fun isStatusBarEnabled(): Boolean {
       return true
    }

    /**
     * The url argument is not consulted; the answer depends only on the title bar's current
     * visibility, so GONE and INVISIBLE both count as hidden.
     */
    private fun isNeedHideTitleBar(url: String): Boolean {
        return mBinding.titleBar.visibility != View.VISIBLE
    }

    /**
     * Called by H5WebChromeClient on each received title. A VISIBLE bar stays VISIBLE and any
     * other state becomes GONE, so it keeps whatever showTitleBar or WebViewIsHiddenNaviEvent last
     * set.
     */
    internal fun hideOrShowTitleBar(url: String) {
        if (isNeedHideTitleBar(url)) {
            mBinding.titleBar.visibility = View.GONE
        } else {
            mBinding.titleBar.visibility = View.VISIBLE
        }
    }

    /**
     * 设置返回键
     */
    private fun initEvent() {
        // The callback is bound to viewLifecycleOwner, so it is dropped with the fragment's view.
        // While active it takes every back press and routes it through the ivBack handler in
        // onBindViewClick.
        if (activity is OnBackPressedDispatcherOwner) {
            (activity as OnBackPressedDispatcherOwner).onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        mBinding.ivBack.performClick()
                    }
                })
        }
    }

    /**
     * When offline, retry only shows a tip and leaves the state as it is. With a network it
     * switches to the success state and reloads the current page, not the initial url.
     */
    override fun onLoadRetry() {
        // 判断网络是否可用
        if (!NetworkUtils.L()) {
            TipsUtil.show(getStringExt(com.lorderen.app.xzjk.R.string.multi_tv_state_no_network_title))
            return
        }
        showSuccessUi()
        // 重新加载数据
        mWebView.reload()
    }

    /**
     * 设置WebChromeClient类
     */
    private fun initWebChromeClient() {
        mWebView.webChromeClient = H5WebChromeClient(this)
    }

    /**
     * 设置WebViewClient
     */
    private fun initWebViewClient() {
        mWebView .webViewClient = object : WebViewClient() {
            // The loading state ends only when the WebView has no back entry, at the root of its
            // history; deeper navigations leave the UI state unchanged.
            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                //不能返回时显示页面
                if (!view.canGoBack()) {
                    showSuccessUi()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                f.l("onPageFinish url = $url")
            }

            // The request-based overload delegates to the string overload, so both overloads share
            // one scheme check.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return shouldOverrideUrlLoading(view, request.url.toString())
            }

            @Deprecated("Deprecated in Java")
            override  fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                XLog.debug("shouldOverrideUrlLoading url => $url")
                //是否是http或者https开头的
                val isHttpOrHttps = url.startsWith("http://") || url.startsWith("https://")
                if (!isHttpOrHttps) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        com.blankj.utilcode.util.a.O0(intent)
                    } catch (e: Exception) {
                        // A failed intent start shows a toast, and true is still returned so the
                        // WebView does not try to load the scheme itself.
                        ToastHelper.show("未找到支持该功能的应用")
                        e.printStackTrace()
                    }
                    return true
                } else {
                    return false
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached first, then loading stops and it is destroyed last, since a
        // destroyed WebView must not be used again.
        val parent: ViewParent? = mWebView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(mWebView)
        }
        mWebView.stopLoading()
        mWebView.removeAllViews()
        mWebView.destroy()
    }

    override fun onBindViewClick() {
        setOnClick(mBinding.ivBack) {
            // Steps back in web history while any entry exists; at the root the fragment finishes,
            // the same rule as WebViewGoBack in onEvent.
            when (it) {
                mBinding.ivBack -> {
                    //返回
                    if (mWebView.canGoBack()) {
                        mWebView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    /**********************************eventbus **********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(msg: Any?) {
        if(msg is EventMessage.NetworkStatus){
            XLog.e("网络变化--------${msg.isConnected}")
            // Only a disconnect changes the UI; a reconnect is logged but the error state stays
            // until onLoadRetry succeeds.
            if(!msg.isConnected){
                showErrorUi()
            }
        }else if(msg is EventMessage.WebViewGoBack){
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            } else {
                finish()
            }
        }else if(msg is EventMessage.WebViewRefreshEvent){
            mWebView.reload();
        }else if(msg is EventMessage.WebViewIsHiddenNaviEvent){
            // The page sets the native title bar directly. Later titles keep this choice, because
            // hideOrShowTitleBar either keeps VISIBLE or collapses to GONE.
            if(msg.isHiddenNativeNavi){
                mBinding.titleBar.visibility = View.GONE
            }else{
                mBinding.titleBar.visibility = View.VISIBLE
            }
        }
    }

}
