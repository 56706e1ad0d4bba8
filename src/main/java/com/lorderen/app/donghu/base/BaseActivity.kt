/*
 * Base activity that joins a view-binding and view-model base with title bar, handler, bundle,
 * activity and keyboard helper interfaces. Most of those members are explicit overrides that hand
 * off to one named supertype's default body. On creation it sets up tap-to-hide-keyboard and
 * registers with EventBus, then unregisters on destroy. It also supplies the loading, error and
 * empty state layouts and sends loading requests to a single loading dialog. Status bar setup is
 * built once, cached, and applied together with the title bar in initImmersionBar. The
 * callback-based startActivityForResult overloads store each callback under a random request code,
 * and onActivityResult finds, runs and removes it.
 */
package com.lorderen.app.donghu.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.ext.dismissLoadingDialog
import com.lorderen.app.donghu.ext.showLoadingDialog
import com.lorderen.app.donghu.widget.callback.EmptyStateCallback
import com.lorderen.app.donghu.widget.callback.ErrorStateCallback
import com.lorderen.app.donghu.widget.callback.LoadingStateCallback
import com.lorderen.lib.mvvmhelper.base.BaseVBActivity
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.onClick
import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback
import com.lorderen.trackbase.action.ActivityAction
import com.lorderen.trackbase.action.BundleAction
import com.lorderen.trackbase.action.HandlerAction
import com.lorderen.trackbase.action.KeyboardAction
import com.lorderen.trackbase.action.TitleBarAction
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.loading.LoadingSetting
import com.lorderen.trackbase.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.util.ArrayList
import java.util.Random
import kotlin.math.pow

/**
 * Each forwarding override below uses super<...> to pick which supertype's default implementation
 * runs, so changing the qualifier changes the behaviour.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> :
    BaseVBActivity<VM, VB>(),
    TitleBarAction,
    HandlerAction,
    BundleAction,
    ActivityAction,
    KeyboardAction {

    /**
     * Cached title bar, written by getTitleBarView and by every getTitleBar call, so it can end up
     * null when no bar is found.
     */
    private var titleBar: TitleBar? = null

    /**
     * Built on the first getStatusBarConfig call and reused afterwards.
     */
    private var immersionBar: ImmersionBar? = null

    /**
     * Maps request codes to pending result callbacks; created lazily with capacity 1, so it is
     * only allocated once a callback launch or a result lookup touches it.
     */
    private val activityCallbacks by lazy { SparseArray<ActivityResultCallback?>(1) }

    /**
     * Receives the result of a launch started through the callback overloads of
     * startActivityForResult.
     */
    interface ActivityResultCallback {
        fun onResult(resultCode: Int, data: Intent?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that getContentView can find android.R.id.content.
        initSoftKeyboard()
        /** 动态注册event bus */
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so the bus drops its reference to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each call returns a new instance; showErrorUi and showEmptyUi only use its class as the key
     * for setCallBack and showCallback.
     */
    override fun getLoadingStateLayout(): Callback? {
        return LoadingStateCallback()
    }

    override fun getErrorStateLayout(): Callback? {
        return ErrorStateCallback()
    }

    override fun getEmptyStateLayout(): Callback? {
        return EmptyStateCallback()
    }

    /**
     * Both the normal and the custom loading request show the same dialog, using the setting's
     * message and cancelable flag.
     */
    override fun showLoading(setting: LoadingSetting) {
        showLoadingDialog(setting.loadingMessage, setting.isCancelable)
    }

    override fun showCustomLoading(setting: LoadingSetting) {
        showLoadingDialog(setting.loadingMessage, setting.isCancelable)
    }

    /**
     * The setting is ignored; both dismiss variants close the same dialog.
     */
    override fun dismissLoading(setting: LoadingSetting) {
        dismissLoadingDialog()
    }

    override fun dismissCustomLoading(setting: LoadingSetting) {
        dismissLoadingDialog()
    }

    /**
     * Font darkness comes from isStatusBarDarkFont, so a subclass can change it without rebuilding
     * the whole chain.
     */
    open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColor(R.color.common_title_bar_color)
            .autoDarkModeEnable(true, 0.2f)
    }

    /**
     * Because of the null check, an overridden createStatusBarConfig only takes effect on the
     * first call; later calls return the cached instance.
     */
    open fun getStatusBarConfig(): ImmersionBar {
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    open fun getContentView(): ViewGroup? {
        return findViewById(android.R.id.content)
    }

    /**
     * The title bar listener is attached even when the status bar is disabled;
     * ImmersionBar.setTitleBar only runs when it is enabled and a bar was found.
     */
    override fun initImmersionBar() {
        val titleBar = getTitleBar()
        titleBar?.setOnTitleBarListener(this)
        if (isStatusBarEnabled()) {
            // 初始化沉浸式状态栏
            getStatusBarConfig().init()
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar)
            }
        }
    }

    override fun getHandler(): Handler {
        return super<HandlerAction>.getHandler()
    }

    override fun post(run: Runnable): Boolean {
        return super<HandlerAction>.post(run)
    }

    override fun postAtTime(run: Runnable, uptimeMillis: Long): Boolean {
        return super<HandlerAction>.postAtTime(run, uptimeMillis)
    }

    override fun postDelayed(run: Runnable, delayMillis: Long): Boolean {
        return super<HandlerAction>.postDelayed(run, delayMillis)
    }

    override fun removeCallbacks() {
        super<HandlerAction>.removeCallbacks()
    }

    override fun removeCallbacks(runnable: Runnable) {
        super<HandlerAction>.removeCallbacks(runnable)
    }

    override fun hideKeyboard(view: View?) {
        super<KeyboardAction>.hideKeyboard(view)
    }

    override fun showKeyboard(view: View?) {
        super<KeyboardAction>.showKeyboard(view)
    }

    override fun toggleSoftInput(view: View?) {
        super<KeyboardAction>.toggleSoftInput(view)
    }

    override fun getString(key: String): String? {
        return super<BundleAction>.getString(key)
    }

    override fun getInt(key: String): Int {
        return super<BundleAction>.getInt(key)
    }

    override fun getLong(key: String): Long {
        return super<BundleAction>.getLong(key)
    }

    override fun getFloat(key: String): Float {
        return super<BundleAction>.getFloat(key)
    }

    override fun getDouble(key: String): Double {
        return super<BundleAction>.getDouble(key)
    }

    override fun getBoolean(key: String): Boolean {
        return super<BundleAction>.getBoolean(key)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return super<BundleAction>.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return super<BundleAction>.getLong(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return super<BundleAction>.getFloat(key, defaultValue)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return super<BundleAction>.getDouble(key, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return super<BundleAction>.getBoolean(key, defaultValue)
    }

    override fun <S : Serializable?> getSerializable(key: String): S? {
        return super<BundleAction>.getSerializable(key)
    }

    override fun <P : Parcelable?> getParcelable(key: String): P? {
        return super<BundleAction>.getParcelable(key)
    }

    override fun <P : Parcelable?> getParcelableArrayList(key: String): ArrayList<P>? {
        return super<BundleAction>.getParcelableArrayList(key)
    }

    override fun getStringArrayList(key: String): ArrayList<String>? {
        return super<BundleAction>.getStringArrayList(key)
    }

    override fun getIntegerArrayList(key: String): ArrayList<Int>? {
        return super<BundleAction>.getIntegerArrayList(key)
    }

    override fun getContext(): Context {
        // The activity itself serves as the context for the helper interfaces.
        return this
    }

    override fun getActivity(): Activity? {
        return super<ActivityAction>.getActivity()
    }

    override fun getBundle(): Bundle? {
        // Intent.getExtras returns null when the launching intent carried no extras.
        return intent.extras
    }

    /**
     * Because the parameter type is Any?, EventBus's default event inheritance delivers any posted
     * event here on the main thread. Its presence also gives the class the subscriber method
     * EventBus.register requires. Subclasses override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: Any?) {
    }

    override fun getTitleBarView(): View? {
        // Inflated with no parent and cached in titleBar, so a later getTitleBar with
        // showTitleBar() true returns this instance.
        titleBar = LayoutInflater.from(this).inflate(R.layout.title_bar_activity, null) as TitleBar
        return titleBar
    }

    override fun getTitleBar(): TitleBar? {
        // When showTitleBar() is true, the cached bar wins; otherwise the content view is
        // searched. When it is false, only the binding root is searched. Either result overwrites
        // the cache.
        val bar =
            if (showTitleBar()) titleBar ?: obtainTitleBar(getContentView()) else obtainTitleBar(mBinding.root as ViewGroup)
        return bar.also { titleBar = it }
    }

    override fun setCenterTitle(@StringRes resId: Int) {
        super<TitleBarAction>.setCenterTitle(resId)
    }

    override fun setCenterTitle(title: CharSequence?) {
        super<TitleBarAction>.setCenterTitle(title)
    }

    override fun setLeftTitle(resId: Int) {
        super<TitleBarAction>.setLeftTitle(resId)
    }

    override fun setLeftTitle(title: CharSequence?) {
        super<TitleBarAction>.setLeftTitle(title)
    }

    override fun setRightTitle(resId: Int) {
        super<TitleBarAction>.setRightTitle(resId)
    }

    override fun setRightTitle(title: CharSequence?) {
        super<TitleBarAction>.setRightTitle(title)
    }

    override fun setLeftIcon(id: Int) {
        super<TitleBarAction>.setLeftIcon(id)
    }

    override fun setRightIcon(id: Int) {
        super<TitleBarAction>.setRightIcon(id)
    }

    override fun setLeftIcon(icon: Drawable?) {
        super<TitleBarAction>.setLeftIcon(icon)
    }

    override fun setRightIcon(icon: Drawable?) {
        super<TitleBarAction>.setRightIcon(icon)
    }

    override fun getLeftTitle(): CharSequence? {
        return super<TitleBarAction>.getLeftTitle()
    }

    override fun getRightTitle(): CharSequence? {
        return super<TitleBarAction>.getRightTitle()
    }

    override fun getLeftIcon(): Drawable? {
        return super<TitleBarAction>.getLeftIcon()
    }

    override fun getRightIcon(): Drawable? {
        return super<TitleBarAction>.getRightIcon()
    }

    override fun obtainTitleBar(view: ViewGroup?): TitleBar? {
        return super<TitleBarAction>.obtainTitleBar(view)
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // Goes through the back dispatcher, so any registered back callbacks get the press before
        // the default finish.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onRightClick(titleBar: TitleBar) {
        super<TitleBarAction>.onRightClick(titleBar)
    }

    override fun onTitleClick(titleBar: TitleBar) {
        super<TitleBarAction>.onTitleClick(titleBar)
    }

    open fun isLogin(): Boolean {
        return LoginManager.isLogin()
    }

    /**
     * 点击空白区域隐藏软键盘
     */
    open fun initSoftKeyboard() {
        // 点击外部隐藏软键盘
        getContentView()?.setOnClickListener {
            // 隐藏软键盘
            hideKeyboard(currentFocus)
        }
    }

    override fun showEmptyUi(message: String) {
        // Short form: hides the finish button, shows reload, and passes the message through.
        showEmptyUi(false, true, message)
    }

    override fun showErrorUi(message: String) {
        // Same defaults as showEmptyUi(message): finish hidden, reload shown.
        showErrorUi(false, true, message)
    }

    override fun showErrorUi(finishVisible: Boolean, reloadVisible: Boolean, message: String) {
        // Registers a setup block for the error layout's class, then shows that layout. The block
        // sets button visibility, makes the finish button finish the activity, and shows the
        // message only when it is not empty. The reload button's click is not set here.
        getUiStatusManger().showCallback(getErrorStateLayout()?.let {
            it::class.java.also { clazz ->
                getUiStatusManger().setCallBack(clazz) { context, view ->
                    val btnFinish = view.findViewById<Button>(R.id.btn_finish)
                    btnFinish.isVisible(finishVisible)
                    btnFinish.onClick { finish() }
                    val btnReload = view.findViewById<Button>(R.id.btn_reload)
                    btnReload.isVisible(reloadVisible)

                    // The title view is looked up as nullable, so layouts without tv_state_title
                    // still get their buttons set up.
                    val titleTv = view.findViewById<TextView?>(R.id.tv_state_title)
                    titleTv?.apply {
                        text = message
                        isVisible(message.isNotEmpty())
                    }
                }
            }
        })
    }
    override fun showEmptyUi(finishVisible: Boolean, reloadVisible: Boolean, message: String) {
        // Same setup as showErrorUi, but keyed on the empty-state layout's class.
        getUiStatusManger().showCallback(getEmptyStateLayout()?.let {
            it::class.java.also { clazz ->
                getUiStatusManger().setCallBack(clazz) { context, view ->
                    val btnFinish = view.findViewById<Button>(R.id.btn_finish)
                    btnFinish.isVisible(finishVisible)
                    btnFinish.onClick { finish() }
                    val btnReload = view.findViewById<Button>(R.id.btn_reload)
                    btnReload.isVisible(reloadVisible)

                    val titleTv = view.findViewById<TextView?>(R.id.tv_state_title)
                    titleTv?.apply {
                        text = message
                        isVisible(message.isNotEmpty())
                    }
                }
            }
        })
    }
    open fun startActivityForResult(clazz: Class<out Activity?>, callback: ActivityResultCallback?) {
        // Builds an explicit intent for the class and launches it with no options.
        startActivityForResult(Intent(this, clazz), null as Bundle?, callback)
    }

    open fun startActivityForResult(intent: Intent, callback: ActivityResultCallback?) {
        startActivityForResult(intent, null as Bundle?, callback)
    }

    /**
     * Request code is drawn from 0 to 65535: 2.0.pow(16) is 65536.0, which becomes 65536, and
     * nextInt excludes its bound. This keeps the code within 16 bits. For example, a draw of 1234
     * stores the callback under 1234, and onActivityResult(1234, ...) later finds it.
     */
    open fun startActivityForResult(intent: Intent, options: Bundle?, callback: ActivityResultCallback?) {
        // 创建时随机一个码
        val requestCode = Random().nextInt(2.0.pow(16).toInt())

        // 保存 callback 到 callbacks 数组中
        activityCallbacks.put(requestCode, callback)

        // 调用原生的 startActivityForResult 方法
        startActivityForResult(intent, requestCode, options)
    }

    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // 隐藏软键盘
        hideKeyboard(currentFocus)
        super.startActivityForResult(intent, requestCode, options)
    }

    /**
     * [startActivityForResult] 的回调在 [BaseActivity] 中
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A stored null callback counts as absent, so that result falls through to super.
        val callback = activityCallbacks[requestCode]
        if (callback != null) {
            callback.onResult(resultCode, data)
            // Removed after it runs, so each callback fires at most once. Returning early keeps
            // super from also handling the result.
            activityCallbacks.remove(requestCode)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
