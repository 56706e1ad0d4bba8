/*
 * Hosts the app's main screen: a ViewPager2 whose pages are switched only by the bottom navigation
 * bar or by code, because swiping is turned off. initView passes any "putting" extra to
 * LinkRouter. showMain then builds five tab pages: three Flutter pages from cached engines, a
 * nearby-station page and a scan page. It also fires the MainViewModel requests and consumes one
 * stored deep link. onRequestSuccess wires LiveData observers that save ride code data, show ads
 * and run the update prompts. onEvent handles login, logout, tab-switch, version and
 * notification-reminder messages. onDestroy releases the forever-observers and the app status
 * listener that this class registers.
 */
package com.lorderen.app.donghu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lorderen.app.donghu.adapter.CommonFragmentStateAdapter
import com.lorderen.app.donghu.adapter.NavigationAdapter
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.ActivityMainBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.response.Putting
import com.lorderen.app.donghu.model.response.VersionInfoResp
import com.lorderen.app.donghu.scan.ScanFragment
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.main.HomeFragment
import com.lorderen.app.donghu.ui.main.NearStationFragment
import com.lorderen.app.donghu.ui.old.OldHomeFragment
import com.lorderen.app.donghu.viewmodel.MainViewModel
import com.lorderen.app.donghu.widget.navigation.BottomNavigationBar
import com.lorderen.lib.mvvmhelper.ext.stringOf
import com.lorderen.trackbase.dialog.HomeAdDialog
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.toast.ToastUtils2
import com.lorderen.trackbase.link.ClickGuard
import com.lorderen.trackbase.link.LinkRouter
import com.lorderen.trackbase.link.LoginManager
import com.blankj.utilcode.util.GsonUtils
import com.lorderen.trackbase.link.NotificationPermissions
import com.lorderen.trackbase.link.AppUpdateUtils
import com.lorderen.trackbase.link.VersionUtils
import com.lorderen.trackbase.notice.NotificationDialog
import com.lorderen.trackbase.location2.SpUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.idlefish.flutterboost.containers.FlutterBoostFragment

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(), NavigationAdapter.NavigationListener {

    /**
     * Created once per activity instance and used as tab index 1; switchFragment relies on that
     * page being a NearStationFragment to forward a sub tab.
     */
    private val nearFragment: NearStationFragment by lazy(NearStationFragmentFactory)

    private var pagerAdapter: CommonFragmentStateAdapter<Fragment>? = null

    private var navigationBar: BottomNavigationBar? = null
    /**
     * Makes the "mine-dialog" advert request happen at most once per activity instance, on the
     * first switch to tab 4.
     */
    private var mineAdIsShow = false
    /**
     * Kept so onDestroy can unregister the exact listener object that showMain registered.
     */
    private var appStatusListener: Utils.OnAppStatusChangedListener? = null

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
    override fun showTitleBar(): Boolean {
        return false
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Publishes this instance through the companion's getMainActivity before anything else
        // runs.
        setMainActivity(this)
        // The "putting" extra is optional; when present it is routed before the tab pages are
        // built.
        val putting = getSerializable("putting") as Putting?
        if (putting != null) {
            LinkRouter.handlePutting(putting)
        }
        showMain()
    }

    private fun initOldMode() {
        val fragments = arrayListOf(OldHomeFragment.newInstance())
        pagerAdapter = CommonFragmentStateAdapter<Fragment>(this, lifecycle).apply {
            fragments.forEach { addFragment(it) }
        }
        mBinding.vpHomePager.adapter = pagerAdapter
        mBinding.vpHomePager.isUserInputEnabled = false
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not rebuild the Flutter pages.
        mBinding.vpHomePager.offscreenPageLimit = pagerAdapter!!.itemCount
        mBinding.vpHomePager.adapter = pagerAdapter
        navigationBar?.visibility = View.GONE
        mBinding.spaceBottom.visibility = View.GONE
    }

    private fun initStandardMode() {
        val params = HashMap<String, Any>()
        // The token is read once, when the pages are built, and is given to all three Flutter
        // pages through the same params map.
        val token = LoginManager.getAuthToken()
        params["token"] = token
        val fragmentHome = FlutterBoostFragment.CachedEngineFragmentBuilder()
            .url("home")
            .urlParams(params)
            .build()
        val fragmentMine = FlutterBoostFragment.CachedEngineFragmentBuilder()
            .url("minehome")
            .urlParams(params)
            .build()
        val fragmentShop = FlutterBoostFragment.CachedEngineFragmentBuilder()
            .url("shop")
            .urlParams(params)
            .build()


        // The list order fixes the tab indices 0 to 4 (home, near, scan, shop, mine). The index
        // checks in interceptTab, onNavigationItemSelected and switchFragment depend on this
        // order, and so do the title and icon arrays below.
        val fragments = arrayListOf(
            fragmentHome,
            nearFragment,
            ScanFragment.newInstance(),
            fragmentShop,
            fragmentMine
        )
        pagerAdapter = CommonFragmentStateAdapter<Fragment>(this, lifecycle).apply {
            fragments.forEach { addFragment(it) }
        }
        mBinding.vpHomePager.adapter = pagerAdapter
        mBinding.vpHomePager.isUserInputEnabled = false
        mBinding.vpHomePager.offscreenPageLimit = pagerAdapter!!.itemCount
        mBinding.vpHomePager.adapter = pagerAdapter
        navigationBar?.visibility = View.VISIBLE
        mBinding.spaceBottom.visibility = View.VISIBLE
        navigationBar!!.setViewPager2(mBinding.vpHomePager)
        navigationBar!!.setTitles(
            arrayOf(
                getString(R.string.home_nav_index),
                getString(R.string.home_nav_near),
                getString(R.string.home_nav_scan),
                getString(R.string.home_nav_shop),
                getString(R.string.home_nav_me)
            )
        )

        navigationBar!!.setNormalIcons(
            intArrayOf(
                R.mipmap.tab_icon_home_d,
                R.mipmap.tab_icon_near_d,
                R.mipmap.tab_qr_code,
                R.mipmap.tab_icon_shop_d,
                R.mipmap.tab_icon_mine_d
            )
        )
        navigationBar!!.setSelIcons(
            intArrayOf(
                R.mipmap.tab_icon_home,
                R.mipmap.tab_icon_near,
                R.mipmap.tab_qr_code,
                R.mipmap.tab_icon_shop,
                R.mipmap.tab_icon_mine,
            )
        )
        navigationBar!!.setOnTabClickListener(object : BottomNavigationBar.OnTabClickListener {
            // Re-tapping the current tab returns false at once and skips the advert and login
            // checks. True is returned only for the scan tab when the user is not logged in, after
            // the login screen has been opened.
            override fun interceptTab(position: Int): Boolean {
                if (navigationBar!!.currentPosition == position) {
                    return false
                }
                // Example: the first tap on tab 4 requests the advert and sets the flag, so later
                // taps on tab 4 request nothing.
                if (position == 4 && !mineAdIsShow) {
                    mViewModel.getOpenAdvert("mine-dialog")
                    mineAdIsShow = true
                }
                if (position == 2 ) {
                    if (!isLogin()){
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        return true
                    }
                    // Posted only for a logged-in user, just before the scan tab is shown.
                    EventBus.getDefault().post(EventMessage.setCanRequestPermission())
                }
                return false
            }
        })
        // Selects the home tab as the starting page.
        navigationBar!!.setCurrentPosition(0)
    }

    companion object {
        private const val INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass"
        private const val INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex"

        /**
         * Static reference set by initView; getMainActivity returns null until then.
         */
        private var mainActivity: MainActivity? = null
        fun getMainActivity() = mainActivity
        fun setMainActivity(activity: MainActivity?) {
            mainActivity = activity
        }

        /**
         * 跳转首页
         *
         * @param context 上下文
         */
        @JvmStatic
        fun startHome(context: Context) {
            start(context)
        }

        /**
         * tClass is stored under "fragmentClass" and defaults to HomeFragment.
         * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, because Android requires it
         * when starting an activity from outside an activity.
         */
        @JvmStatic
        fun start(
            context: Context,
            tClass: Class<out BaseFragment<*, *>>? = HomeFragment::class.java,
        ) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, tClass)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onRequestSuccess() {
        // Tied to this activity's lifecycle, unlike the three forever-observers below.
        mViewModel.userStatusLiveData.observe(
            this@MainActivity, DeleteAccountPageOpener
        )
        // observeForever ignores the lifecycle, so onDestroy must remove these three observers.
        // Each one is a lazy property, so the add call and the remove call get the same instance.
        mViewModel.versionInfoLiveData.observeForever(versionObserver)
        mViewModel.updateVersionInfoLiveData.observeForever(updateVersionObserver)
        mViewModel.isNeedShowUpdateMsgLiveData.observeForever(isNeedShowUpdateMsgObserver)

        // 乘车码已开通时存下码牌信息并取离线码数据，无网时乘车码页用其中的私钥签出离线码
        mViewModel.callBackStandardCodeInfo.observe(this) {
            // Only an "OPENED" status saves the code info and fetches offline code data; any other
            // status leaves the stored values untouched.
            if (it?.rideStatus == "OPENED") {
                LoginManager.setStandardCodeInfo(GsonUtils.toJson(it))
                mViewModel.getOfflineCode(it.standardCodeId)
            }
        }
        mViewModel.callBackOfflineCode.observe(this) {
            // Null results are ignored, so an earlier stored offline code survives a failed fetch.
            if (it != null) LoginManager.setOfflineCode(GsonUtils.toJson(it))
        }
        mViewModel.homeOpenAdLiveData.observe(this, Observer {
            // The ad dialog opens only when the response carries at least one putting.
            if (!it.puttingList.isNullOrEmpty()) {
                HomeAdDialog(this@MainActivity, it).show()
            }
        })
    }

    override fun onEvent(data: Any?) {
        // A Login message triggers notifyLoginSuccess only if isLogin() confirms the state.
        if (data is EventMessage.Login) {
            if (isLogin()) {
                notifyLoginSuccess()
            }
        } else if (data is EventMessage.Logout) {
            // With no token left, logout is done locally: login data is cleared, every other
            // activity is finished, and the login screen opens only if goLogin is set. With a
            // token, logout goes to the view model with the same goLogin flag.
            if (LoginManager.getAuthToken().isNullOrEmpty()) {
                LoginManager.clear()
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
                //清除token后需要退到登录页面
                if (data.goLogin) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                }
            } else {
                mViewModel.logout(data.goLogin)
            }
        } else if (data is EventMessage.SwitchMainTab) {
            switchFragment(data.index, data.subTab)
        } else if (data is EventMessage.ShowMode) {
            // 不做处理
        } else if (data is EventMessage.ScanQrCode) {
            // 不做处理
        } else if (data is EventMessage.CheckNewVersion) {
            mViewModel.getVersionInfo(true)
        } else if (data is EventMessage.CheckVersionUpdate) {
            mViewModel.checkVersionUpdate()
        } else if (data is EventMessage.CheckNotificationStatus) {
            // The reminder is considered only when notifications are disabled. It shows the first
            // time, when no time is stored, and after that once at least seven days have passed.
            if (!NotificationPermissions.areNotificationsEnabled2(getActivity())) {
                val lastTime = SpUtils.getInstance().getString("sp_notification_time")
                if (lastTime.isNullOrEmpty()) {
                    showNotificationDialog()
                } else {
                    // 以天为单位计算间隔
                    val between = TimeUtils.getTimeSpanByNow(lastTime, 86400000)
                    if (between <= -7) {
                        showNotificationDialog()
                    }

                }
            }
        }
    }

    /**
     * Tabs 0, 1 and 4 switch freely. Tabs 2 and 3 need a login; without one the login screen opens
     * and false is returned. Any other position returns false.
     */
    override fun onNavigationItemSelected(position: Int): Boolean {
        when (position) {
            0, 1 -> {
                mBinding.vpHomePager.setCurrentItem(position, false)
                return true
            }
            2, 3 -> {
                if (isLogin()) {
                    mBinding.vpHomePager.setCurrentItem(position, false)
                    return true
                } else {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                }
                return false
            }
            4 -> {
                mBinding.vpHomePager.setCurrentItem(position, false)
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun onBackPressed() {
        // A single press only shows the exit hint. When ClickGuard.isRapidClick reports a quick
        // repeat press, the task is moved to the back and the app exits 300 ms later.
        if (!ClickGuard.isRapidClick()){
            ToastUtils2.show(stringOf(R.string.home_exit_hint))
            return
        }
        moveTaskToBack(false)
        postDelayed({
            AppUtils.exitApp()
        }, 300)
    }

    override fun onDestroy() {

        super.onDestroy()

        // Drops the adapter and tab listener so the pager and bar stop referring to pages and this
        // activity.
        mBinding.vpHomePager.adapter = null
        navigationBar?.setOnTabClickListener(null)
        appStatusListener?.let { AppUtils.unregisterAppStatusChangedListener(it) }
        appStatusListener = null
        mViewModel.versionInfoLiveData.removeObserver(versionObserver)
        mViewModel.updateVersionInfoLiveData.removeObserver(updateVersionObserver)
        mViewModel.isNeedShowUpdateMsgLiveData.removeObserver(isNeedShowUpdateMsgObserver)
    }

    /**
     * 注册JS API
     */
    private fun registerJsApi() {

    }

    /**
     * Runs when the server version is newer than "1.0.45" (compareVersion below 0) and records the
     * result under "is_need_update". The dialog is shown at most three times a day, and only when
     * the stored warn type is "WINDOW". Example: with a count of 2 today the dialog shows and the
     * count becomes 3; further results show nothing until a new day resets the count to 0.
     */
    private val versionObserver by lazy {
        Observer<VersionInfoResp> {
            val warnType = SpUtils.getInstance().getString("sp_warn_type", "NONE")
            if (!it.version.isNullOrEmpty() && VersionUtils.compareVersion(
                    "1.0.45",
                    it.version
                ) < 0
            ) {
                SpUtils.getInstance().putBoolean("is_need_update", true)

                // 更新弹窗展示时间
                var lastUpdateDialogTime = SpUtils.getInstance().getLong("update_dialog_show_time")
                // A value of -1 is treated as "never shown", and the current time is stored.
                if (lastUpdateDialogTime == -1L) {
                    SpUtils.getInstance()
                        .putLong("update_dialog_show_time", System.currentTimeMillis())
                }

                if (!TimeUtils.isToday(lastUpdateDialogTime)) {
                    SpUtils.getInstance().putInt("update_dialog_show_count", 0)
                }
                // 更新弹窗展示次数
                val updateDialogShowTimes =
                    SpUtils.getInstance().getInt("update_dialog_show_count")

                if (updateDialogShowTimes == -1) {
                    SpUtils.getInstance().putInt("update_dialog_show_count", 0)
                }

                if (updateDialogShowTimes < 3 && warnType == "WINDOW") {
                    showUpgradeDialog(it)
                    SpUtils.getInstance()
                        .putLong("update_dialog_show_time", System.currentTimeMillis())
                    SpUtils.getInstance().putInt("update_dialog_show_count", updateDialogShowTimes + 1)
                }

            } else {
                SpUtils.getInstance().putBoolean("is_need_update", false)
            }
        }
    }

    /**
     * Unlike versionObserver, this one has no daily cap and no warn-type check: any newer version
     * opens the dialog.
     */
    private val updateVersionObserver by lazy {
        Observer<VersionInfoResp> {
            if (!it.version.isNullOrEmpty() && VersionUtils.compareVersion("1.0.45", it.version) < 0) {
                showUpgradeDialog(it)
            }
        }
    }

    private val isNeedShowUpdateMsgObserver: Observer<Boolean> by lazy(UpToDateToastObserverFactory)

    private fun showUpgradeDialog(it: VersionInfoResp) {
        // If the download URL, version or description is blank, no dialog is shown.
        if (it.androidUrl.isNullOrBlank() || it.version.isNullOrBlank() || it.versionDesc.isNullOrBlank()) {
            return
        }
        // The dialog is attached to the top activity, which may differ from this one.
        AppUpdateUtils.showUpdateDialog(
            ActivityUtils.getTopActivity(),
            it.isForceUpdate,
            it.version,
            it.versionDesc,
            it.androidUrl,
            UpdateDialogListener(it,this)
        )
    }

    /**
     * 登录回调
     */
    private fun notifyLoginSuccess() {

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The tab index is saved only outside guest mode; restore follows the same rule.
        if (!LoginManager.isGuestMode()) {
            outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, mBinding.vpHomePager.currentItem)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (!LoginManager.isGuestMode()) {
            // A missing key reads as 0, which selects the home tab.
            val index = savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX)
            switchFragment(index)
        }
    }

    private fun showOldMode() {
        initOldMode()
    }

    private fun showStandardMode() {
        initStandardMode()
    }

    /**
     * An index of -1 is ignored. Index 2 without a login opens the login screen and returns before
     * any sub tab is applied. The sub tab goes only to a NearStationFragment page; for example,
     * switchFragment(1, 2) selects the near tab and then calls changeTab(2).
     */
    private fun switchFragment(index: Int, subTab: Int? = null) {
        if (index == -1) {
            return
        }
        when (index) {
            0, 1 -> {
                mBinding.vpHomePager.setCurrentItem(index, false)
                navigationBar?.setCurrentPosition(index)
            }
            2 -> {
                if (isLogin()) {
                    mBinding.vpHomePager.setCurrentItem(index, false)
                    navigationBar?.setCurrentPosition(index)
                } else {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                    return
                }
            }
            3, 4 -> {
                mBinding.vpHomePager.setCurrentItem(index, false)
                navigationBar?.setCurrentPosition(index)
            }

        }
        if (subTab != null) {
            if (pagerAdapter?.getItem(index) is NearStationFragment) {
                val fragment = pagerAdapter?.getItem(index) as NearStationFragment
                fragment.changeTab(subTab)
            }
        }

    }

    private fun showNotificationDialog() {
        // The time is saved before showing, so the seven-day interval counts from this display.
        SpUtils.getInstance().putString("sp_notification_time", TimeUtils.getNowString())
        NotificationDialog.getInstance().show(ActivityUtils.getTopActivity())
    }

    private fun showMain() {
        // The bar must be assigned before initStandardMode, which dereferences it with !!.
        navigationBar = mBinding.navigationBar
        initStandardMode()
        // Runs the new-intent handling with the launch intent, after the pages exist.
        onNewIntent(intent)

        registerJsApi()
        // No request is made while offline. User status and code info are fetched only for a
        // logged-in user.
        if (NetworkUtils.isConnected()) {
            mViewModel.getOpenAdvert("home-dialog")
            mViewModel.getVersionInfo()
            if (LoginManager.isLoggedIn()) {
                mViewModel.getUserStatus()
                mViewModel.getStandardCodeInfo()
            }
        }
        // 注册 App 切换到前台事件
        val listener = object : Utils.OnAppStatusChangedListener {
            override fun onBackground(activity: Activity?) {

            }

            override fun onForeground(activity: Activity?) {
                // The token is refreshed each time the app returns to the foreground.
                mViewModel.refreshToken()
            }
        }
        appStatusListener = listener
        AppUtils.registerAppStatusChangedListener(listener)
        jumpScheme()
    }

    /**
     * The stored link and its login flag are removed before opening, so each stored link is
     * handled once even if opening fails; a blank link opens nothing.
     */
    private fun jumpScheme() {
        val url = SpUtils.getInstance().getString("jumpUrl")
        val needLogin = SpUtils.getInstance().getBoolean("needLogin")
        SpUtils.getInstance().removeKey("jumpUrl")
        SpUtils.getInstance().removeKey("needLogin")
        if (!url.isNullOrBlank()) {
            LinkRouter.openDeepLink(url, needLogin)
        }

    }

}
