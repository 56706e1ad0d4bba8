/*
 * Hosts the app's main screen: a non-swipeable ViewPager2 of five tabs (Flutter home, nearby
 * stations, scan, Flutter shop, Flutter mine) driven by a bottom navigation bar. initView handles
 * an optional app link, then showMain builds the pager, applies any fragment class carried in the
 * intent, starts the launch requests and replays a stored scheme jump. Tab changes from taps,
 * events, intents and restored state all pass through the same login gate, which blocks tabs 2 and
 * 3 while logged out. Version, update-message and advert results arrive through MainViewModel
 * LiveData and turn into dialogs or toasts.
 */
package com.lorderen.app.xzjk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lorderen.app.xzjk.adapter.CommonFragmentStateAdapter
import com.lorderen.app.xzjk.adapter.NavigationAdapter
import com.lorderen.app.xzjk.base.BaseActivity
import com.lorderen.app.xzjk.base.BaseFragment
import com.lorderen.app.xzjk.databinding.ActivityMainBinding
import com.lorderen.app.xzjk.event.EventMessage
import com.lorderen.app.xzjk.model.response.VersionInfoResp
import com.lorderen.app.xzjk.scan.ScanQrCodeFragment
import com.lorderen.app.xzjk.ui.login.activity.LoginActivity
import com.lorderen.app.xzjk.ui.main.HomeFragment
import com.lorderen.app.xzjk.ui.main.NearStationFragment
import com.lorderen.app.xzjk.ui.old.OldHomeFragment
import com.lorderen.app.xzjk.viewmodel.MainViewModel
import com.lorderen.app.xzjk.widget.navigation.BottomNavigationBar
import com.lorderen.lib.mvvmhelper.ext.getStringExt
import com.lorderen.trackbase.dialog.AdvertDialog
import com.lorderen.trackbase.helper.DoubleClickHelper
import com.lorderen.trackbase.helper.SchemeHelper
import com.lorderen.trackbase.helper.UpgradeDialogHelper
import com.lorderen.trackbase.helper.UserManager
import com.lorderen.trackbase.helper.VersionUtils
import com.lorderen.trackbase.storage.SpStore
import com.lorderen.trackbase.util.AppHelper
import com.lorderen.trackbase.util.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.b
import com.blankj.utilcode.util.j
import com.idlefish.flutterboost.containers.FlutterBoostFragment

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(),
    NavigationAdapter.OnNavigationListener {

    companion object {
        /**
         * Bundle key for the current pager page, written in onSaveInstanceState and read in
         * onRestoreInstanceState.
         */
        private const val INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex"
        /**
         * Intent extra key for a fragment class, written by startWithFragment and read in
         * onNewIntent.
         */
        private const val INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass"

        /**
         * 跳转主Activity，fragmentClass 默认为 HomeFragment
         */
        @JvmOverloads
        fun startWithFragment(
            context: Context, fragmentClass: Class<out BaseFragment<*, *>>? = HomeFragment::class.java
        ) {
            // The fragment class is put on the intent and read back in onNewIntent, which showMain also calls.
            context.startActivity(Intent(context, MainActivity::class.java).also {
                it.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // Passing null as the class leaves the extra unreadable as a Class, so onNewIntent
                // switches nothing.
                if (context !is Activity) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }

    /**
     * Set after the first tap on the mine tab, so the "mine-dialog" advert is requested at most
     * once per activity instance.
     */
    private var mineAdIsShow = false

    private var navigationBar: BottomNavigationBar? = null

    private var pagerAdapter: CommonFragmentStateAdapter<Fragment>? = null

    /**
     * Created once and added as page 1 in initStandardMode; switchFragment finds it there by type
     * to pass a sub-tab.
     */
    private val nearFragment by lazy {
        NearStationFragment.newInstance()
    }


    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A non-blank appLink is jumped to before the main pager is built; isNeedLogin defaults to
        // true when the extra is absent.
        val appLink = intent.getStringExtra("appLink")
        val isNeedLogin = intent.getBooleanExtra("isNeedLogin", true)
        when {
            !appLink.isNullOrBlank() -> {
                SchemeHelper.jump(appLink, isNeedLogin)
            }
        }
        showMain()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Uses the same flag as onSaveInstanceState; if nothing was saved, getInt yields 0 and the
        // home tab is shown. A restored index of 2 or 3 while logged out leads to the login screen
        // instead.
        if (!UserManager.isTabRestoreDisabled()) {
            switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!UserManager.isTabRestoreDisabled()) {
            outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, mBinding.vpHomePager.currentItem)
        }
    }

    /**
     * 切换 Fragment
     */
    private fun switchFragment(index: Int) {
        switchFragment(index, null)
    }

    private fun notifyLoginSuccess() {
    }

    private fun showOldMode() {
        initOldMode()
    }

    private fun showStandardMode() {
        initStandardMode()
    }

    private fun initOldMode() {
        pagerAdapter = CommonFragmentStateAdapter(this, lifecycle).also {
            it.addFragment(OldHomeFragment.newInstance())
        }
        mBinding.vpHomePager.adapter = pagerAdapter
        mBinding.vpHomePager.isUserInputEnabled = false
        // The page limit equals the page count, so every page stays attached once created.
        mBinding.vpHomePager.offscreenPageLimit = pagerAdapter!!.itemCount
        mBinding.vpHomePager.adapter = pagerAdapter
        navigationBar?.visibility = View.GONE
        mBinding.spaceBottom.visibility = View.GONE
    }

    /**
     * Page order here defines the tab indices used everywhere else: 0 home, 1 near, 2 scan, 3
     * shop, 4 mine. The titles and both icon lists must follow the same order.
     */
    private fun initStandardMode() {
        // 三个 Flutter 页面共用同一份参数
        val flutterParams = hashMapOf<String, Any>()
        flutterParams["token"] = UserManager.getAuthToken()

        val homeFragment = FlutterBoostFragment.CachedEngineFragmentBuilder().h("home")
            .urlParams(flutterParams).build()

        val myFragment = FlutterBoostFragment.CachedEngineFragmentBuilder().h("minehome")
            .urlParams(flutterParams).build()

        val shopFragment = FlutterBoostFragment.CachedEngineFragmentBuilder().h("shop")
            .urlParams(flutterParams).build()

        pagerAdapter = CommonFragmentStateAdapter(this, lifecycle).also {
            it.addFragment(homeFragment)
            it.addFragment(nearFragment)
            it.addFragment(ScanQrCodeFragment())
            it.addFragment(shopFragment)
            it.addFragment(myFragment)
        }
        mBinding.vpHomePager.adapter = pagerAdapter
        // Swiping is disabled, so pages change only through the bar or code.
        mBinding.vpHomePager.isUserInputEnabled = false
        mBinding.vpHomePager.offscreenPageLimit = pagerAdapter!!.itemCount
        mBinding.vpHomePager.adapter = pagerAdapter
        navigationBar?.visibility = View.VISIBLE
        mBinding.spaceBottom.visibility = View.VISIBLE
        navigationBar!!.setViewPager2(mBinding.vpHomePager)
        navigationBar!!.setTitles(
            getString(R.string.home_nav_index),
            getString(R.string.home_nav_near),
            getString(R.string.home_nav_scan),
            getString(R.string.home_nav_shop),
            getString(R.string.home_nav_me)
        )
        navigationBar!!.setNormalIcons(
            R.mipmap.tab_icon_home_d,
            R.mipmap.tab_icon_near_d,
            R.mipmap.tab_qr_code,
            R.mipmap.tab_icon_shop_d,
            R.mipmap.tab_icon_mine_d
        )
        navigationBar!!.setSelIcons(
            R.mipmap.tab_icon_home,
            R.mipmap.tab_icon_near,
            R.mipmap.tab_qr_code,
            R.mipmap.tab_icon_shop,
            R.mipmap.tab_icon_mine
        )
        navigationBar!!.setOnTabClickListener(object : BottomNavigationBar.OnTabClickListener {
            override fun onTabClick(position: Int): Boolean {
                // Re-tapping the selected tab returns at once, so it neither requests the advert
                // nor opens login.
                if (navigationBar!!.currentPosition == position) {
                    return false
                }
                // The mine advert is requested on the first tap even before the tab change
                // completes.
                if (position == 4 && !mineAdIsShow) {
                    mViewModel.getOpenAdvert("mine-dialog")
                    mineAdIsShow = true
                }
                // 扫码、商城 tab 需要登录
                if ((position != 2 && position != 3) || isLogin()) {
                    return false
                }
                ActivityUtils.I0(LoginActivity::class.java)
                return true
            }
        })
        navigationBar!!.setCurrentPosition(0)
    }

    /**
     * Reads the stored jump target and removes both keys before jumping, so a saved jump runs
     * once; a blank URL does nothing.
     */
    private fun jumpScheme() {
        val jumpUrl = SpStore.getInstance().getString("jumpUrl")
        val needLogin = SpStore.getInstance().getBoolean("needLogin")
        SpStore.getInstance().remove("jumpUrl")
        SpStore.getInstance().remove("needLogin")
        if (!jumpUrl.isNullOrBlank()) {
            SchemeHelper.jump(jumpUrl, needLogin)
        }
    }

    override fun onEvent(event: Any?) {
        // A login event only acts when isLogin() already reports true.
        if (event is EventMessage.Login) {
            if (isLogin()) {
                notifyLoginSuccess()
            }
        } else if (event is EventMessage.Logout) {
            // With a token, logout is left to the view model; without one, user info is cleared
            // locally and login opens only if goLogin is set.
            if (!TextUtils.isEmpty(UserManager.getAuthToken())) {
                mViewModel.logout(event.goLogin)
            } else {
                UserManager.clearUserInfo()
                ActivityUtils.o(MainActivity::class.java)
                if (event.goLogin) {
                    ActivityUtils.I0(LoginActivity::class.java)
                }
            }
        } else if (event is EventMessage.SwitchMainTab) {
            // Events carry the tab index and an optional sub-tab, passed through the login-gated
            // switch.
            switchFragment(event.index, event.subTab)
        } else if (event is EventMessage.ShowMode) {
        } else if (event is EventMessage.ScanQrCode) {
        } else if (event is EventMessage.CheckNewVersion) {
            mViewModel.getVersionInfo(true)
        }
    }

    override fun onRequestSuccess() {
        mViewModel.userStatusLiveData.observe(this, Observer {
            // 当前不处理用户状态变化
        })
        // These two use observeForever, which is not bound to this lifecycle; the lazy observers
        // keep the same instances so onDestroy can remove them.
        mViewModel.versionInfoLiveData.observeForever(versionObserver)
        mViewModel.isNeedShowUpdateMsgLiveData.observeForever(isNeedShowUpdateMsgObserver)
        mViewModel.homeOpenAdLiveData.observe(this, Observer {
            // The advert dialog is shown only when the response has a non-empty puttingList.
            if (!it.puttingList.isNullOrEmpty()) {
                AdvertDialog(this, it).show()
            }
        })
    }

    /**
     * Mirrors the gate in switchFragment but does not move the navigation bar: ids 2 and 3 switch
     * only when logged in, and unknown ids return false.
     */
    override fun onNavigationItemSelected(itemId: Int): Boolean {
        when (itemId) {
            0, 1 -> {
                mBinding.vpHomePager.setCurrentItem(itemId, false)
                return true
            }
            2, 3 -> {
                if (isLogin()) {
                    mBinding.vpHomePager.setCurrentItem(itemId, false)
                    return true
                }
                ActivityUtils.I0(LoginActivity::class.java)
                return false
            }
            4 -> {
                mBinding.vpHomePager.setCurrentItem(itemId, false)
                return true
            }
            else -> return false
        }
    }

    private fun switchFragment(index: Int, subTab: Int?) {
        // -1 means no tab and is ignored.
        if (index == -1) {
            return
        }
        when (index) {
            0, 1, 4 -> {
                mBinding.vpHomePager.setCurrentItem(index, false)
                navigationBar?.setCurrentPosition(index)
            }
            // Logged-out requests for scan or shop return early, so any sub-tab is dropped too.
            2, 3 -> {
                if (isLogin()) {
                    mBinding.vpHomePager.setCurrentItem(index, false)
                    navigationBar?.setCurrentPosition(index)
                } else {
                    ActivityUtils.I0(LoginActivity::class.java)

                    return
                }
            }
        }
        // A sub-tab only takes effect when the target page is the NearStationFragment, i.e. index
        // 1; e.g. index 1 with subTab 2 switches pages and then calls changeTab(2).
        if (subTab != null) {
            when (pagerAdapter?.getItem(index)) {
                is NearStationFragment -> (pagerAdapter?.getItem(index) as NearStationFragment).changeTab(
                    subTab
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter and tab listener drops their references to this activity.
        mBinding.vpHomePager.adapter = null
        navigationBar?.setOnTabClickListener(null)
        mViewModel.versionInfoLiveData.removeObserver(versionObserver)
        mViewModel.isNeedShowUpdateMsgLiveData.removeObserver(isNeedShowUpdateMsgObserver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // HomeFragment is the home tab, page 0; another class is looked up among the pages.
        val fragmentClass = intent?.getSerializableExtra(INTENT_KEY_IN_FRAGMENT_CLASS) as? Class<*> ?: return
        // Page 0 is a Flutter fragment, not a HomeFragment, so isInstance would never match it and
        // the mapping is explicit. For NearStationFragment the search finds index 1; a class with
        // no matching page switches nothing.
        val index = if (fragmentClass == HomeFragment::class.java) 0
            else pagerAdapter?.let { adapter -> (0 until adapter.itemCount).firstOrNull { fragmentClass.isInstance(adapter.getItem(it)) } } ?: return
        switchFragment(index)
    }

    /**
     * 注册和H5的通讯方法
     */
    private fun registerJsApi() {
    }

    private val versionObserver by lazy {
        Observer<VersionInfoResp> {
            // An upgrade is offered only when the server version is non-empty and compareVersion
            // ranks the literal "1.0.1" below it.
            if(!TextUtils.isEmpty(it.version) && VersionUtils.compareVersion("1.0.1", it.version)<0){
                showUpgradeDialog(it)
            }
        }
    }

    private val isNeedShowUpdateMsgObserver by lazy {
        Observer<Boolean> {
            // Shows the toast for every emitted value, true or false.
            ToastHelper.show("已经是最新版本")
        }
    }

    private fun showUpgradeDialog(it: VersionInfoResp) {
        // All three of fileUrl, version and versionDesc must be non-blank; any blank one means no
        // dialog.
        val fileUrl = it.fileUrl
        if (fileUrl.isNullOrBlank()) {
            return
        }
        val version = it.version
        if (version.isNullOrBlank()) {
            return
        }
        val versionDesc = it.versionDesc
        if (versionDesc.isNullOrBlank()) {
            return
        }
        // The dialog is shown on the current top activity, which may not be this one.
        UpgradeDialogHelper.show(
            ActivityUtils.getTopActivity(),
            it.isForceUpdate,
            it.version,
            it.versionDesc,
            it.fileUrl,
            MainActivity.UpgradeCallback(it, this)
        )
    }

    override fun onBackPressed() {
        // The first press only shows the exit hint; a second press detected by DoubleClickHelper
        // leaves.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            ToastHelper.show(getStringExt(R.string.home_exit_hint))
            return
        }
        // The task is moved to the back first, and the app exit is posted 300 ms later.
        moveTaskToBack(false)
        postDelayed({ AppHelper.exitApp() }, 300L)
    }

    private fun showMain() {
        // Must be assigned before initStandardMode, which dereferences navigationBar with !! and
        // would throw if it were null.
        navigationBar = mBinding.navigationBar
        initStandardMode()
        // Runs after the pager exists, so the launch intent's fragment class can be matched
        // against its pages.
        onNewIntent(intent)
        registerJsApi()
        // The advert, version and user-status requests are made only when NetworkUtils.L() returns
        // true; user status also needs a logged-in user.
        if (NetworkUtils.L()) {
            mViewModel.getOpenAdvert("home-dialog")
            mViewModel.getVersionInfo()
            if (UserManager.isLoggedIn()) {
                mViewModel.getUserStatus()
            }
        }
        b.e0(object : j.d {
            override fun a(activity: Activity?) {
                mViewModel.refreshToken()
            }

            override fun b(activity: Activity?) {
            }
        })
        // Replayed last, after the tabs and requests are set up.
        jumpScheme()
    }

    /**
     * Holds the version response and this activity so the dialog's buttons can act on them.
     */
    class UpgradeCallback(val versionInfo: VersionInfoResp, val mainActivity: MainActivity) :
        UpgradeDialogHelper.OnUpgradeListener {
        override fun onCancel(isFinish: Boolean) {
            // Cancelling finishes this activity only for a forced update; isFinish is not read.
            if (versionInfo.isForceUpdate) {
                mainActivity.finish()
            }
        }

        override fun onDownload(destDir: String?) {
            // Downloads from the response's fileUrl on the top activity; destDir is not used.
            UpgradeDialogHelper.download(ActivityUtils.getTopActivity(), versionInfo.fileUrl)
        }

    }
}
