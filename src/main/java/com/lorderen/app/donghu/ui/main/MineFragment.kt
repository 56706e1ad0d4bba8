/*
 * Shows the user's account page: a banner carousel, a header that switches between a logged-out
 * placeholder and the logged-in user's avatar, name and real-name status, member stats, and a list
 * of entries that open native screens or mini-program pages. Data arrives through the view model's
 * LiveData, observed in onRequestSuccess, which fills points, coupons, mileage, the VIP badge,
 * medals and banner items. The header is redrawn by showUserInfo in four cases: lazy loading runs,
 * a login or logout event arrives, or the user-info request reports success. bannerPager is
 * lateinit and assigned in initBanner, so initView must run before the banner observer delivers
 * data.
 */
package com.lorderen.app.donghu.ui.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.MineBannerAdapter
import com.lorderen.app.donghu.base.BaseTitleBarFragment
import com.lorderen.app.donghu.databinding.FragmentMineBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.login.activity.UserInfoActivity
import com.lorderen.app.donghu.ui.main.carcode.activitys.PayChannelManageActivity
import com.lorderen.app.donghu.ui.main.viewmodel.MineViewModel
import com.lorderen.app.donghu.ui.servicecenter.faq.HelperCenterActivity
import com.lorderen.app.donghu.ui.setting.activity.SettingActivity
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.mvvmhelper.ext.setOnViewsClickListener
import com.lorderen.trackbase.link.MaskUtils
import com.lorderen.trackbase.link.LoginManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.zhpan.bannerview.BannerViewPager
import java.text.DecimalFormat

/**
 * description : 我的
 */
class MineFragment : BaseTitleBarFragment<MineViewModel, FragmentMineBinding>() {

    companion object {
        fun create(): MineFragment {
            return MineFragment()
        }
    }


    /**
     * Typed reference to the binding's banner view, assigned in initBanner and read again by the
     * page-click listener and the banner observer.
     */
    private lateinit var bannerPager: BannerViewPager<BoothResourceRspDataBoothResources>
    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        initBanner()
    }

    private fun initBanner() {
        // The binding exposes the banner without its item type, so the cast is unchecked; a wrong
        // item type would only fail later, when items are read.
        @Suppress("UNCHECKED_CAST")
        bannerPager = mBinding.banner as BannerViewPager<BoothResourceRspDataBoothResources>
        // The click handler looks items up by position in bannerPager.data, so it always reflects
        // the list passed by the last refreshData call.
        bannerPager.setAdapter(MineBannerAdapter())
            .setIndicatorStyle(0)
            .setIndicatorSlideMode(4)
            .setIndicatorSliderGap(SizeUtils.dp2px(7f))
            .setIndicatorSliderRadius(SizeUtils.dp2px(3f), SizeUtils.dp2px(4f))
            .setIndicatorSliderColor(
                ColorUtils.getColor(R.color.white),
                ColorUtils.getColor(R.color.white)
            ) // 切记最后调用 create() 方法
            .setRoundCorner(SizeUtils.dp2px(8f))
            .registerLifecycleObserver(lifecycle)
            .setOnPageClickListener { _, position -> //轮播图的点击监听
                CommonJumpUtils.jumpFromBoothResource(
                    baseAct,
                    bannerPager.data[position]
                )
            }
            .create()
    }

    var login = false

    /**
     * Requests banner items and draws the header from the current login state; the user-info
     * request itself is left to onResume.
     */
    override fun lazyLoadData() {
        mViewModel.getBanner()
        showUserInfo(isLogin())
    }

    /**
     * When login is false, every stat is reset to zero and the logged-out badge is shown. When
     * true, only the avatar, name and real-name label are refreshed; points, coupons, mileage and
     * the VIP badge are left to the member-rights observer.
     */
    private fun showUserInfo(login: Boolean) {
        if (!login) {
            mBinding.headImg.setImageResource(R.mipmap.no_login_img)
            mBinding.userName.text = "登录/注册"
            mBinding.loginArrow.visibility = View.VISIBLE
            mBinding.layoutAuthenticationInfo.visibility = View.GONE
            mBinding.tvMemberPoints.text = "0"
            mBinding.tvCardNum.text = "0"
            // Value and unit are styled separately, 20sp bold for the number and 12sp bold for the
            // KM suffix; the true argument makes the sizes sp.
            SpanUtils.with(mBinding.tvMileageNum).append("0").setFontSize(20, true).setBold()
                .append("KM").setFontSize(12, true).setBold().create()
            mBinding.ivVipLogo.setImageResource(R.mipmap.mine_ordinary_vip_logout_ic)
        } else {
            Glide.with(this).load(LoginManager.getAvatarUrl()).placeholder(R.mipmap.no_login_img)
                .error(R.mipmap.no_login_img)
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.headImg)
            // Falls back to the masked account when the nickname is null or empty, since
            // TextUtils.isEmpty treats both the same.
            mBinding.userName.text =
                if (TextUtils.isEmpty(LoginManager.getNickName())) MaskUtils.maskFirstThree(LoginManager.getAccount()) else LoginManager.getNickName()
            mBinding.loginArrow.visibility = View.VISIBLE
            mBinding.layoutAuthenticationInfo.visibility = View.VISIBLE
            // realName is compared with the string "true", so any other value, null included,
            // shows the not-verified label.
            mBinding.authenticationText.text =
                if (LoginManager.getUserInfo().realName == "true") "已实名认证" else "未实名认证"
        }
    }

    /**
     * A single listener serves every listed view, and the when branches below pick the action by
     * matching the clicked view.
     */
    override fun onBindViewClick() {
        setOnViewsClickListener(
            mBinding.itemSetting,
            mBinding.headImg,
            mBinding.itemPayManager,
            mBinding.itemMyCollect,
            mBinding.itemTrvalPlan,
            mBinding.itemMyTravel,
            mBinding.itemMyOrder,
            mBinding.itemCommonAddress,
            mBinding.itemFeedbackCenter,
            mBinding.itemAuthorizationManager,
            mBinding.itemShippingAddress,
            mBinding.llUserName,
            mBinding.loginArrow,
            mBinding.llCardPkg,
            mBinding.llMyMileage,
            mBinding.llMemberPoints,
            mBinding.authenticationText,
            mBinding.medalText,
            mBinding.llUser,
        ) { view: View ->
            when (view) {
                // Pay management, service center, settings and the profile group send logged-out
                // users to the login screen and return early; the mini-program entries instead
                // pass isLogin() on to openPage.
                mBinding.itemPayManager -> {
                    //支付管理
                    if (!isLogin()) {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        return@setOnViewsClickListener
                    }
                    PayChannelManageActivity.start(baseAct)
                }
                mBinding.itemMyCollect -> {
                    //我的收藏
                    CommonJumpUtils.openPage(baseAct, "mpaas", "pages/my/follow/index", isLogin())
                }
                mBinding.itemTrvalPlan -> {
                    //旅行规划
                    CommonJumpUtils.openPage(baseAct, "mpaas", "pages/trip/plan/index", isLogin())
                }
                mBinding.itemMyTravel -> { //我的旅程
                    CommonJumpUtils.openPage(baseAct, "mpaas", "pages/my/trips/index", isLogin())
                }
                mBinding.itemMyOrder -> { //订单
                    CommonJumpUtils.openPage(baseAct, "mpaas", "pages/my/orders/index", isLogin())
                }
                mBinding.itemCommonAddress -> {
                    //常用地址
                    CommonJumpUtils.openPage(baseAct, "mpaas", "pages/my/address/index", isLogin())
                }
                mBinding.itemFeedbackCenter -> {
                    //服务中心
                    if (!isLogin()) {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        return@setOnViewsClickListener
                    }
                    HelperCenterActivity.start(mActivity)
                }
                mBinding.itemAuthorizationManager -> { //授权管理
                    CommonJumpUtils.openPage(
                        baseAct,
                        "mpaas",
                        "pages/my/authorization/index",
                        isLogin()
                    )
                }
                mBinding.itemShippingAddress -> { //物流地址
                    CommonJumpUtils.openPage(
                        baseAct,
                        "mpaas",
                        "pages/my/delivery/index",
                        isLogin()
                    )
                }
                mBinding.itemSetting -> { //设置
                    if (!isLogin()) {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        return@setOnViewsClickListener
                    }
                    SettingActivity.start(mActivity)
                }
                // The name row, avatar, arrow, verification label and user row all open the same
                // profile screen.
                mBinding.llUserName, mBinding.headImg, mBinding.loginArrow,
                mBinding.authenticationText, mBinding.llUser,
                -> {
                    //头像
                    //用户名
                    if (!isLogin()) {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        return@setOnViewsClickListener
                    }
                    UserInfoActivity.launch(mActivity)
                }
                mBinding.llCardPkg -> {
                    //卡券包
                    CommonJumpUtils.openPage(baseAct, "mpaas", "pages/my/coupon/menu", isLogin())
                }
                // Mileage opens the same page path as the travel-plan entry.
                mBinding.llMyMileage -> {
                    //我的里程
                    CommonJumpUtils.openPage(baseAct, "mpaas", "pages/trip/plan/index", isLogin())
                }
                mBinding.llMemberPoints -> {
                    //我的会员和积分
                    CommonJumpUtils.openPage(baseAct, "mpaas", "pages/member/home/index", isLogin())
                }
                mBinding.medalText -> {
                    //我的勋章
                    CommonJumpUtils.openPage(baseAct, "mpaas", "pages/member/medal/index", isLogin())
                }
            }
        }
    }

    /**
     * Adds a top margin to the scroll view so content starts below the immersive status bar.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBarMarginTop(mBinding.rootScrollView)
    }

    /**
     * Login and logout events redraw the header at once; any other event is ignored.
     */
    override fun onEvent(event: Any?) {
        if (event is EventMessage.Login) {
            showUserInfo(true)
        } else if (event is EventMessage.Logout) {
            showUserInfo(false)
        }
    }


    /**
     * All observers use the fragment as lifecycle owner, so they only deliver while it is active.
     */
    override fun onRequestSuccess() {
        mViewModel.requestSuccess.observe(this) { requestFlag ->
            //数据请求成功时回调
            if (requestFlag) {
                showUserInfo(true)
            }
        }
        mViewModel.memberRightsSuccess.observe(this) {
            mBinding.tvMemberPoints.text = it.pointsCount.toString()
            // Only V1 and V2 change the badge; any other grade keeps whichever badge was shown
            // before.
            if (TextUtils.equals(it.gradeCode, "V1"))
                mBinding.ivVipLogo.setImageResource(R.mipmap.mine_ordinary_vip_login_ic)
            else if (TextUtils.equals(it.gradeCode, "V2"))
                mBinding.ivVipLogo.setImageResource(R.mipmap.mine_ordinary_vip_senior_ic)

            mBinding.tvCardNum.text = it.prizeCount.toString()
            // Zero prints as "0"; other values keep two decimals, so 12.5 becomes "12.50".
            val retKm =
                if (it.travelDistance == 0f) "0" else DecimalFormat("0.00").format(it.travelDistance)
            SpanUtils.with(mBinding.tvMileageNum).append(retKm).setFontSize(20, true).setBold()
                .append("KM").setFontSize(12, true).setBold().create()
        }
        mViewModel.bannerData.observe(this) {
            // A null or empty list hides the banner rather than showing an empty carousel; the
            // previous items stay in the pager.
            if (CollectionUtils.isNotEmpty(it)) {
                bannerPager.refreshData(it)
                bannerPager.visibility = View.VISIBLE
            } else {
                bannerPager.visibility = View.GONE
            }
        }
        // A missing count still shows the label with a trailing colon, giving "获得勋章:"; a count of
        // 3 gives "获得勋章:3".
        mViewModel.numberPersonalMedals.observe(this) {
            mBinding.medalText.text =
                "获得勋章" + if (it?.achieveCount != null) ":" + it.achieveCount else ":"
        }
    }


    /**
     * User info is requested again on every resume, but only while logged in; logged-out users
     * trigger no request.
     */
    override fun onResume() {
        super.onResume()
        if (isLogin()) {
            mViewModel.getUserInfo()
        }
    }


}
