/*
 * Builds the elder-mode home screen inside a pull-to-refresh layout, with an image banner, a
 * three-column grid of functions and a two-column grid of two fixed travel entries. initView
 * creates the adapters and click listeners. Each onResume and each pull-to-refresh then ask
 * OldViewModel for the function list and the booth data, and the observers registered in
 * onRequestSuccess push the results into the grid and the banner. Every click path first checks
 * LoginManager.isLoggedIn() and sends signed-out users to LoginActivity. The function grid's click
 * handling depends on getFunctionData always appending its two fixed entries at the end.
 */
package com.lorderen.app.donghu.ui.old

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.HomeBannerAdapter
import com.lorderen.app.donghu.base.BaseTitleBarFragment
import com.lorderen.app.donghu.databinding.OldFragmentHomeBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.model.data.SceneBean
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.old.viewmodel.OldViewModel
import com.lorderen.app.donghu.ui.setting.activity.SettingActivity
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.mvvmhelper.ext.setOnClickListener
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.travel.TravelItem
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.zhpan.bannerview.BannerViewPager

/**
 * @description 老年版首页
 */
class OldHomeFragment : BaseTitleBarFragment<OldViewModel, OldFragmentHomeBinding>() {

    companion object {
        fun newInstance() = OldHomeFragment()
    }

    /**
     * Created in initFuctionList; the click listener and the functionData observer dereference it
     * with !!, so they rely on that method having run first.
     */
    var mOldFunctionAdapter: OldFunctionAdapter? = null

    var mOldTravelAdapter: OldTravelAdapter? = null

    /**
     * Copies the server list, treating null as empty, and appends two fixed entries: the
     * second-to-last opens settings and the last opens more services. With 4 server items the
     * result has 6; with none it has only the 2.
     */
    private fun getFunctionData(list: List<SceneBean>?): MutableList<SceneBean> {
        val dataList = mutableListOf<SceneBean>()

        list?.let {
            if (list.size > 0) {
                for (item in list) {
                    dataList.add(item)
                }
            }
        }

        val setting = SceneBean()
        setting.name = "设置"
        dataList.add(setting)

        val more = SceneBean()
        more.name = "更多服务"
        dataList.add(more)

        return dataList
    }

    lateinit var bannerPager: BannerViewPager<BoothResourceRspDataBoothResources>

    /**
     * 初始化头部banner
     */
    private fun initBanner() {
        // The binding's view is cast to the booth-resource type so the click listener can read
        // typed items from bannerPager.data.
        bannerPager = mBinding.bannerviewpager as BannerViewPager<BoothResourceRspDataBoothResources>
        bannerPager.setAdapter(HomeBannerAdapter())
        // registerLifecycleObserver ties the banner to this fragment's lifecycle. create()
        // finishes setup with no data, which arrives later through refreshData in the bannerList
        // observer.
        bannerPager.setIndicatorStyle(0)
            .setIndicatorSlideMode(4)
            .setIndicatorSliderGap(SizeUtils.dp2px(7f))
            .setIndicatorSliderRadius(SizeUtils.dp2px(3f), SizeUtils.dp2px(4f))
            .setIndicatorSliderColor(
                ColorUtils.getColor(R.color.white),
                ColorUtils.getColor(R.color.white)
            )
            .registerLifecycleObserver(lifecycle)
            .setOnPageClickListener { view, position ->
                CommonJumpUtils.jumpFromBoothResource(baseAct, bannerPager.data[position])
            }
            .create()
    }

    private fun initFuctionList() {
        mOldFunctionAdapter = OldFunctionAdapter()
        mBinding.functionList.layoutManager = GridLayoutManager(baseAct, 3)
        mBinding.functionList.adapter = mOldFunctionAdapter
        // Position decides the action: the last index goes to the more services page, and the
        // second-to-last goes to settings, which has its own isLogin() check. For data of size 6,
        // position 5 opens services, 4 opens settings, and 0 to 3 open their own pageUrl.
        mOldFunctionAdapter!!.onItemClickListener = (object : OldFunctionAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, bean: SceneBean, position: Int) {
                if (LoginManager.isLoggedIn()) {
                    if (mOldFunctionAdapter!!.data.size - 1 == position) {
                        CommonJumpUtils.openPage(baseAct, "mpaas", "pages/serve/serves/index")
                    } else if (mOldFunctionAdapter!!.data.size - 2 == position) {
                        if (!isLogin()) {
                            ActivityUtils.startActivity(LoginActivity::class.java)
                        } else {
                            SettingActivity.start(baseAct)
                        }
                    } else {
                        CommonJumpUtils.handleBdxuzhouLink(mActivity, bean.pageUrl)
                    }
                } else {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                }
            }
        })

        // Until functionData arrives, the grid shows only the two fixed entries.
        mOldFunctionAdapter?.setNewInstance(getFunctionData(ArrayList()))
    }

    private fun initTravelList() {
        mOldTravelAdapter = OldTravelAdapter()
        mBinding.travelList.layoutManager = GridLayoutManager(baseAct, 2)
        mBinding.travelList.adapter = mOldTravelAdapter
        val travelNear = TravelItem()
        travelNear.imageRes = R.mipmap.old_travel_near
        travelNear.title = "附近站点"
        val travelPlan = TravelItem()
        travelPlan.imageRes = R.mipmap.old_travel_plan
        travelPlan.title = "出行计划"
        // Plan is added before near, so it takes the first cell of the two-column grid.
        val travelItems = arrayListOf<TravelItem>()
        travelItems.add(travelPlan)
        travelItems.add(travelNear)
        mOldTravelAdapter!!.onItemClickListener = object : OldTravelAdapter.OnItemClickListener<TravelItem> {
            override fun onItemClick(view: View?, bean: TravelItem) {
                if (LoginManager.isLoggedIn()) {
                    if (!TextUtils.isEmpty(bean.title)) {
                        // Dispatch matches the title text, so these strings must stay equal to the
                        // titles set above; any other title does nothing.
                        when (bean.title) {
                            "附近站点" -> {
                                CommonJumpUtils.openPage(context as Activity, "mpaas", "pages/bus/live/index")
                            }
                            "出行计划" -> {
                                CommonJumpUtils.openPage(baseAct, "mpaas", "pages/trip/plan/index")
                            }
                        }
                    }
                } else {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                }
            }
        }
        mOldTravelAdapter!!.setList(travelItems)
    }

    private fun setIndicatorStyle(mBanner: BannerViewPager<*>) {
        mBanner.setIndicatorVisibility(View.VISIBLE)
            .setIndicatorSliderGap(SizeUtils.dp2px(4f))
            .setIndicatorHeight(SizeUtils.dp2px(4f))
            .setIndicatorStyle(4)
            .setIndicatorSlideMode(4)
            .setIndicatorSliderColor(
                resources.getColor(R.color.banner_normal_indicator_slider_color),
                resources.getColor(R.color.banner_indicator_slider_color)
            )
            .setIndicatorSliderWidth(SizeUtils.dp2px(4f), SizeUtils.dp2px(10f))
    }

    override fun initView(savedInstanceState: Bundle?) {
        initBanner()
        initFuctionList()
        initTravelList()
        // Only pull-to-refresh is used. finishRefresh runs right after the requests are issued, so
        // the indicator stops without waiting for their results.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            mViewModel.getFunctionList()
            mViewModel.getBoothData()
            it.finishRefresh()
        }
    }

    override fun showSuccessUi() {

    }

    override fun showEmptyUi(message: String) {

    }

    override fun showErrorUi(message: String) {

    }

    override fun onRequestSuccess() {
        // The cast assumes the view model's list is mutable; each update rebuilds the grid with
        // the two fixed entries appended again.
        mViewModel.functionData.observe(this) {
            mOldFunctionAdapter!!.setNewInstance(getFunctionData(it as MutableList<SceneBean>))
        }
        // An empty or null list leaves the banner unchanged, keeping any earlier data and
        // visibility.
        mViewModel.bannerList.observe(this) {
            if (CollectionUtils.isNotEmpty(it)) {
                mBinding.bannerviewpager.refreshData(it)
                mBinding.bannerviewpager.visibility = View.VISIBLE
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads both sections when the user returns, for example from
        // LoginActivity or SettingActivity.
        mViewModel.getFunctionList()
        mViewModel.getBoothData()
    }

    override fun isStatusBarEnabled() = true

    /**
     * Pushes the refresh layout down by the status bar height so content is not drawn under it.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBarMarginTop(mBinding.refresh)
    }


    override fun onEvent(event: Any?) {
        val result = event is EventMessage.Login
    }

    override fun onBindViewClick() {
        setOnClickListener {

        }
    }
}
