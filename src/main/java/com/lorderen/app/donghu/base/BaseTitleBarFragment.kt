/*
 * Hooks a fragment's title bar and status bar styling into its view lifecycle. onViewCreated wires
 * the title bar listener and, when enabled, applies the status bar config, and onResume applies it
 * again. The title bar is looked up lazily from the current view and dropped in onDestroyView. The
 * ImmersionBar config is built once and kept for the fragment's whole lifetime.
 */
package com.lorderen.app.donghu.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.trackbase.action.TitleBarAction

/**
 * 带标题栏和沉浸式状态栏的 Fragment：布局里的 TitleBar 交给 TitleBarAction，
 * isStatusBarEnabled 为 true 时每次可见都应用状态栏配置
 */
abstract class BaseTitleBarFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM, VB>(), TitleBarAction {

    private var titleBar: TitleBar? = null

    private var immersionBar: ImmersionBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBar = getTitleBar()
        titleBar?.setOnTitleBarListener(this)
        // Subclasses opt in by overriding isStatusBarEnabled, which returns false here.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init()
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init()
        }
    }

    /**
     * 是否在此 Fragment 中使用沉浸式
     */
    open fun isStatusBarEnabled(): Boolean {
        return false
    }

    /**
     * 状态栏字体深色模式，跟随宿主 Activity
     */
    open fun isStatusBarDarkFont(): Boolean {
        return baseAct.isStatusBarDarkFont()
    }

    open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .autoDarkModeEnable(true, 0.2f)
    }

    /**
     * 配置只创建一次
     */
    open fun getStatusBarConfig(): ImmersionBar {
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    override fun getTitleBar(): TitleBar? {
        if (titleBar == null) {
            // A view that is null or not a ViewGroup is passed on as null.
            titleBar = obtainTitleBar(view as? ViewGroup)
        }
        return titleBar
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes the next view look up its own title bar instead of reusing
        // the one from the destroyed view.
        titleBar = null
    }

    /**
     * 显示错误界面，不显示关闭按钮
     */
    open fun showErrorUi(showRetry: Boolean) {
        showErrorUi(false, showRetry, "")
    }
}
