/*
 * Loads the life section's categories through the view model and turns each category into one
 * indicator tab and one pager page, in the same list order. Loading starts from lazyLoadData or
 * onLoadRetry through setData. The categoryList observer registered in onRequestSuccess then calls
 * initTabIndicator before initVp, or shows the empty UI when the list is empty.
 */
package com.lorderen.app.donghu.ui.main.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentHomeLifeBinding
import com.lorderen.app.donghu.ui.main.home.life.CommonLifeFragment
import com.lorderen.app.donghu.ui.main.home.viewmodel.CommonLifeViewModel
import com.lorderen.app.donghu.widget.indicator.ViewPager2Helper
import com.blankj.utilcode.util.CollectionUtils
import com.lorderen.trackbase.indicator.TitleNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Description : 首页生活区块
 */
class HomeLifeFragment : BaseFragment<CommonLifeViewModel, FragmentHomeLifeBinding>() {

    /**
     * Pages are rebuilt per successful category load, so a reload replaces the previous set of
     * pages.
     */
    private val mSubFragmentList: MutableList<Fragment> = mutableListOf()

    companion object {
        fun create() : HomeLifeFragment{
            return HomeLifeFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    private fun initTabIndicator() {
        val titles = mutableListOf<String>()
        // A null list leaves the titles empty, and a null category name becomes an empty tab
        // title.
        mViewModel.categoryList.value?.let {
            titles.addAll(it.map { obj -> obj.name.orEmpty() })
        }
        val indicator = mBinding.magicIndicator
        val commonNavigator = CommonNavigator(activity)
        // The titles come from the same categoryList order as the pages built in initVp, so tab i
        // lines up with page i.
        val mTitleNavigatorAdapter = TitleNavigatorAdapter(titles, mBinding.viewPager)
        commonNavigator.adapter = mTitleNavigatorAdapter
        indicator.navigator = commonNavigator
        ViewPager2Helper.bindViewPager(indicator, mBinding.viewPager)
    }

    private fun initVp() {
        mViewModel.categoryList.value?.let {
            // Clearing first stops a reload from adding pages after the old ones; with a null list
            // the old pages stay in place.
            mSubFragmentList.clear()
            // A category without a code still gets a page, created with an empty code.
            mSubFragmentList.addAll(it.map {obj -> CommonLifeFragment.newInstance(obj.code?: "") })
        }
        // With this behavior only the page on screen is resumed, and the other pages stop at
        // started.
        val adapter = object : FragmentPagerAdapter(childFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getItem(p0: Int): Fragment {
                return mSubFragmentList[p0]
            }

            override fun getCount(): Int {
                return mSubFragmentList.size
            }
        }
        mBinding.viewPager.adapter = adapter
        // The limit equals the page count, so with 4 categories all 4 pages are kept alive once
        // they are created.
        mBinding.viewPager.offscreenPageLimit = mSubFragmentList.size
    }

    override fun onLoadRetry() {
        setData()
    }

    override fun onRequestSuccess() {
        mViewModel.categoryList.observe(this){
            if (CollectionUtils.isNotEmpty(it)) {
                initTabIndicator()
                initVp()
            } else {
                showEmptyUi()
            }
        }
    }

    private fun setData() {
        mViewModel.queryListColumnCategory("life","homeLife")
    }

    override fun lazyLoadData() {
        setData()
    }

    override fun onBindViewClick() {
    }
}
