/*
 * Builds the home recommend tab, which holds a banner, a five-column grid of service entries,
 * pull-to-refresh, and a travel-note list with like and collect actions. setData clears the banner
 * and asks the view model for the banner, services and travel notes. The observers registered in
 * onRequestSuccess push each result into its view and hide views whose data is empty. A like or
 * collect click sends the item position to the view model, and the list toggles that position only
 * when the returned result reports success. Login and logout events reload everything, and a
 * service notification reloads only the services.
 */
package com.lorderen.app.donghu.ui.main.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.HomeBannerAdapter
import com.lorderen.app.donghu.adapter.HomeRecommendFunctionAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentHomeRecommendBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.model.data.SceneBean
import com.lorderen.app.donghu.model.request.CancelFavorReq
import com.lorderen.app.donghu.model.response.InformationContentRspData
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.main.viewmodel.HomeViewModel
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.app.donghu.widget.HomeTitleListView
import com.lorderen.lib.mvvmhelper.ext.setItemClickListener
import com.lorderen.trackbase.ext.visibility
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ActivityUtils
import com.zhpan.bannerview.BannerViewPager

class HomeRecommendFragment : BaseFragment<HomeViewModel, FragmentHomeRecommendBinding>() {
    /**
     * Assigned in initView; setData reads it, so setData must not run before initView.
     */
    lateinit var bannerPager: BannerViewPager<BoothResourceRspDataBoothResources>
    /**
     * Starts with no items; the functionData observer replaces its items through setNewInstance.
     */
    private val homeRecommendFunctionAdapter by lazy {
        HomeRecommendFunctionAdapter(arrayListOf())
    }

    companion object{
        fun create() : HomeRecommendFragment{
            return HomeRecommendFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        /**
         * banner
         */
        bannerPager = mBinding.banner as BannerViewPager<BoothResourceRspDataBoothResources>
        bannerPager.let {
            it.setAdapter(HomeBannerAdapter())
            it.setIndicatorStyle(0)
            it.setIndicatorSlideMode(4)
            it.setIndicatorSliderGap(SizeUtils.dp2px(7f))
            // Two slider radii are given, each converted from dp to pixels.
            it.setIndicatorSliderRadius(SizeUtils.dp2px(3f), SizeUtils.dp2px(4f))
            it.setIndicatorSliderColor(
                ColorUtils.getColor(R.color.white),
                ColorUtils.getColor(R.color.white)
            )
            // Ties the banner to this fragment's lifecycle.
            it.registerLifecycleObserver(lifecycle)
            it.setOnPageClickListener { view, position ->
                    val item = it.data[position]
                    CommonJumpUtils.jumpFromBoothResource(baseAct, item)
            }
            // create() comes after all the settings above, so the banner is built with them
            // applied.
            it.create()
        }

        mBinding.run {
            //便民服务
            functionRv.run {
                adapter = homeRecommendFunctionAdapter
                setItemClickListener(
                    homeRecommendFunctionAdapter
                ) { adapter, view, position ->
                    if (!isLogin()) {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        return@setItemClickListener
                    }
                    // The last entry always opens the services page, and the others are cast to
                    // SceneBean and opened by their pageUrl. With 10 entries, position 9 opens the
                    // services page and positions 0 to 8 use their own links.
                    if ((adapter.data.size -1) == position) {
                        CommonJumpUtils.openPage(baseAct,"mpaas","pages/serve/serves/index")
                    } else {
                        val item = adapter.data[position] as SceneBean
                        CommonJumpUtils.handleBdxuzhouLink(mActivity, item.pageUrl)
                    }
                }
                layoutManager = GridLayoutManager(mActivity, 5)
            }

            //下拉刷新
            refresh.setEnableLoadMore(false)
            // Refreshes without a loading indicator and ends the refresh animation at once,
            // without waiting for the requests to return.
            refresh.setOnRefreshListener {
                setData(false)
                it.finishRefresh()
            }
            travelsView.setOnItemChildClickListener(object :
                HomeTitleListView.OnItemChildClickListener {
                override fun onLikeClick(
                    position: Int,
                    item: InformationContentRspData
                ) {
                    // Sends the current liked state; the likeInfoData observer toggles the item
                    // only on success.
                    mViewModel.likeInfo(position, item.id, item.hasLiked)
                }

                override fun onCollectClick(
                    position: Int,
                    item: InformationContentRspData
                ) {
                    // A collected item is cancelled with type 3 and any other item is added. Both
                    // results toggle the same collect flag at that position.
                    if (item.hasCollected) {
                        mViewModel.cancelFavor(
                            position,
                            CancelFavorReq(informationId = item.id, type = 3)
                        )
                    } else {
                        mViewModel.addLifeInfoFavor(position, item.id)
                    }
                }

            })
            travelsView.setOnUpdateListListener(object :
                HomeTitleListView.OnUpdateListListener {
                override fun onUpdate() {
                }
            })

        }
    }

    override fun lazyLoadData() {
        setData(true)
    }

    private fun setData(showLoading:Boolean) {
        //先清空banner数据
        val dataList = arrayListOf<BoothResourceRspDataBoothResources>()
        // The old banner items are cleared before the new request is sent; if the new data comes
        // back empty, the observer hides the banner.
        bannerPager.refreshData(dataList)

        //刷新Banner
        mViewModel.getBanner()
        //刷新便民服务
        mViewModel.getHomeService(showLoading)
        //刷新游记
        mViewModel.getTravelNotes()
    }

    override fun onRequestSuccess() {
        //banner数据
        mViewModel.bannerData.observe(this) {
            if (CollectionUtils.isNotEmpty(it)) {
                bannerPager.refreshData(it)
                bannerPager.visibility = View.VISIBLE
            } else {
                bannerPager.visibility = View.GONE
            }
        }
        //功能
        mViewModel.functionData.observe(this) {
            if (CollectionUtils.isNotEmpty(it)) {
                homeRecommendFunctionAdapter.setNewInstance(it)
                mBinding.functionRv.visibility = View.VISIBLE
            } else {
                mBinding.functionRv.visibility = View.GONE
            }
        }
        //附近站点
        mViewModel.nearbyStationList.observe(this) {
            // The view is shown only when the list is not empty, and the list is passed to it in
            // either case.
            mBinding.nearStationView.visibility(it.isNotEmpty())
            mBinding.nearStationView.setViewData(1,it)
        }
        //游记
        mViewModel.travelNoteList.observe(this) {
            mBinding.travelsView.visibility(it.isNotEmpty())
            mBinding.travelsView.setViewData(2,it)
        }
        //景区信息
        mViewModel.travelInfoData.observe(this){
            if (it.isNullOrEmpty()) {
                mBinding.homeRecommendPlanView.visibility = View.GONE
            } else {
                mBinding.homeRecommendPlanView.visibility = View.VISIBLE
                // Only the first item of a non-empty list is displayed.
                mBinding.homeRecommendPlanView.setViewData(it[0])
            }
        }
        //点赞
        mViewModel.likeInfoData.observe(this) {
            if (it.success) {
                // Uses the position captured when the like was sent, so the list must not be
                // reordered while the request is pending.
                mBinding.travelsView.toggleLike(it.position)
            }
        }
        //收藏信息
        mViewModel.addLifeInfoFavorData.observe(this){
            if (it.success) {
                mBinding.travelsView.toggleCollect(it.position)
            }
        }

        //取消收藏信息
        mViewModel.cancelLifeInfoFavorData.observe(this) {
            if (it.success) {
                mBinding.travelsView.toggleCollect(it.position)
            }
        }

    }

    /**
     * AddTravel triggers no action. Login and Logout reload all sections without a loading
     * indicator. A home notification reloads only the services, and only when partName is
     * "recommend_function".
     */
    override fun onEvent(t: Any?) {
        if (t is EventMessage.AddTravel) {
        } else if (t is EventMessage.Login || t is EventMessage.Logout) {
            setData(false)
        } else if (t is EventMessage.NotificationPage.HomeFragmentNotification) {
            if (t.partName == "recommend_function") {
                mViewModel.getHomeService(false)
            }
        }
    }

}
