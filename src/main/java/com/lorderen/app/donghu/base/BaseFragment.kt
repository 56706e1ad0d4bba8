/*
 * Base fragment that ties a view-binding fragment to its hosting BaseActivity and to EventBus. The
 * host is captured in onAttach, and the result-launching helpers forward through it. EventBus
 * registration follows the view lifecycle, from onViewCreated to onDestroyView. Loading, empty and
 * error screens are driven through uiStatusManger: the three get...StateLayout overrides supply
 * the state layouts, and showEmptyUi and showErrorUi configure them on each call.
 */
package com.lorderen.app.donghu.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.ext.dismissLoading
import com.lorderen.app.donghu.ext.showLoading
import com.lorderen.app.donghu.widget.callback.EmptyStateCallback
import com.lorderen.app.donghu.widget.callback.ErrorStateCallback
import com.lorderen.app.donghu.widget.callback.LoadingStateCallback
import com.lorderen.lib.mvvmhelper.base.BaseVBFragment
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.clickNoRepeat
import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback
import com.lorderen.trackbase.action.BundleGetter
import com.lorderen.trackbase.action.HandlerHost
import com.lorderen.trackbase.action.InputMethodHost
import com.lorderen.trackbase.view.setVisible
import com.lorderen.trackbase.state.LoadingSetting

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVBFragment<VM, VB>(),
    HandlerHost, BundleGetter, InputMethodHost {

    /**
     * Set in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseAct: BaseActivity<*, *>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity; any other host fails here with a ClassCastException.
        baseAct = context as BaseActivity<*, *>
    }

    override fun getBundle(): Bundle? {
        // Returns the fragment arguments, which are null when none were set.
        return arguments
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with registration in onViewCreated, so a fragment whose view is rebuilt registers
        // again without being registered twice.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 供子类重写，在主线程接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: Any?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is tied to the view, so events posted while the view does not exist are not
        // delivered to onEvent.
        EventBus.getDefault().register(this)
    }

    open fun finish() {
        val act = getActivity()
        // Skips the call when the fragment is detached or the host is already finishing or
        // destroyed, so repeated calls do nothing extra.
        if (act != null && !act.isFinishing && !act.isDestroyed) {
            act.finish()
        }
    }

    open fun startActivity(clazz: Class<out Activity>) {
        // Uses the fragment's context as the launching context, with an explicit Intent for clazz.
        startActivity(Intent(context, clazz))
    }

    open fun startActivityForResult(
        clazz: Class<out Activity>,
        callback: BaseActivity.ActivityResultCallback?,
    ) {
        // Result callbacks are handled by the host BaseActivity, not by this fragment.
        baseAct.startActivityForResult(clazz, callback)
    }

    open fun startActivityForResult(
        intent: Intent,
        callback: BaseActivity.ActivityResultCallback?,
    ) {
        // Same as the three-argument overload, with no launch options.
        baseAct.startActivityForResult(intent, null, callback)
    }

    open fun startActivityForResult(
        intent: Intent,
        options: Bundle?,
        callback: BaseActivity.ActivityResultCallback?,
    ) {
        baseAct.startActivityForResult(intent, options, callback)
    }

    open fun isLogin(): Boolean {
        // Unlike the launch helpers, this casts requireActivity() on each call, which throws
        // IllegalStateException when the fragment is not attached.
        return (requireActivity() as BaseActivity<*, *>).isLogin()
    }

    /**
     * 展示加载界面
     */
    override fun showLoading(setting: LoadingSetting) {
        // Both loading variants pass only the setting's message and callback to the same
        // showLoading extension, so custom and default loading look the same here.
        showLoading(setting.message, setting.callback)
    }

    override fun showCustomLoading(setting: LoadingSetting) {
        showLoading(setting.message, setting.callback)
    }

    /**
     * 取消加载界面
     */
    override fun dismissLoading(setting: LoadingSetting) {
        // The setting is ignored; each dismiss closes the loading shown by showLoading.
        dismissLoading()
    }

    override fun dismissCustomLoading(setting: LoadingSetting) {
        dismissLoading()
    }

    /**
     * 显示空界面
     */
    override fun showEmptyUi(message: String) {
        // Default: finish button hidden, retry button shown.
        showEmptyUi(false, true, message)
    }

    /**
     * 显示空界面
     */
    override fun showEmptyUi(showFinishBtn: Boolean, showRetryBtn: Boolean, message: String) {
        // The also block registers the view setup for the empty layout's class before showCallback
        // runs, so the buttons and title reflect this call's arguments. If emptyStateLayout is
        // null, nothing is registered and showCallback receives null.
        uiStatusManger.showCallback(emptyStateLayout?.javaClass?.also { layoutClass ->
            uiStatusManger.setCallBack(layoutClass) { _, view ->
                val finishBtn = view.findViewById<Button>(R.id.btn_finish)
                finishBtn.setVisible(showFinishBtn)
                // The finish button closes the whole host activity, not just this fragment.
                finishBtn.clickNoRepeat { mActivity.finish() }

                val retryBtn = view.findViewById<Button>(R.id.btn_reload)
                // Only the retry button's visibility is set here; its click handling is not set in
                // this method.
                retryBtn.setVisible(showRetryBtn)
                view.findViewById<TextView>(R.id.tv_state_title)?.let {
                    it.text = message
                    // An empty message hides the title view; the ?. skips layouts that have no
                    // tv_state_title.
                    it.setVisible(message.isNotEmpty())
                }
            }
        })
    }

    /**
     * 显示错误界面
     */
    override fun showErrorUi(message: String) {
        // Same defaults as showEmptyUi: finish hidden, retry shown.
        showErrorUi(false, true, message)
    }

    /**
     * 显示错误界面
     */
    override fun showErrorUi(showFinishBtn: Boolean, showRetryBtn: Boolean, message: String) {
        // Mirrors showEmptyUi step for step, using errorStateLayout's class instead.
        uiStatusManger.showCallback(errorStateLayout?.javaClass?.also { layoutClass ->
            uiStatusManger.setCallBack(layoutClass) { _, view ->
                val finishBtn = view.findViewById<Button>(R.id.btn_finish)
                finishBtn.setVisible(showFinishBtn)
                finishBtn.clickNoRepeat { mActivity.finish() }

                val retryBtn = view.findViewById<Button>(R.id.btn_reload)
                retryBtn.setVisible(showRetryBtn)
                view.findViewById<TextView>(R.id.tv_state_title)?.let {
                    it.text = message
                    it.setVisible(message.isNotEmpty())
                }
            }
        })
    }

    override fun getLoadingStateLayout(): Callback? {
        // Each call returns a new callback instance; the show methods identify layouts by their
        // class.
        return LoadingStateCallback()
    }

    override fun getEmptyStateLayout(): Callback? {
        return EmptyStateCallback()
    }

    override fun getErrorStateLayout(): Callback? {
        return ErrorStateCallback()
    }
}
