/*
 * Debug hub with three tabs, for the H5 container, UI components and RPC, each a fragment in a
 * ViewPager2 with a magic indicator title bar above it. initView fills the title list and the
 * fragment list in matching order, because the title at index i labels the fragment at index i. It
 * then builds the pager adapter before it binds the indicator to that same pager.
 */
package com.lorderen.app.donghu.ui.test

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorderen.app.donghu.adapter.BaseVp2FragmentStateAdapter
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityAppTestBinding
import com.lorderen.app.donghu.ui.test.fragment.TestH5Fragment
import com.lorderen.app.donghu.ui.test.fragment.TestRpcFragment
import com.lorderen.app.donghu.ui.test.fragment.TestUIFragment
import com.lorderen.app.donghu.widget.indicator.ViewPager2Helper
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.trackbase.indicator.TitleNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 功能：调试页
 */
class TestMainActivity : BaseActivity<BaseViewModel,ActivityAppTestBinding>() {
    private var fragmentList = arrayListOf<Fragment>()

    private var fragmentListTitle = arrayListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("调试页")
        fragmentListTitle.add("H5容器")
        fragmentListTitle.add("UI组件")
        fragmentListTitle.add("RPC")

        fragmentList.add(TestH5Fragment())
        fragmentList.add(TestUIFragment())
        fragmentList.add(TestRpcFragment())

        initVpAdapter()
        initIndicatorAdapter()
    }

    private fun initIndicatorAdapter() {
        val magicIndicator = mBinding.magicIndicator
        val commonNavigator = CommonNavigator(this)
        val adapter = TitleNavigatorAdapter(fragmentListTitle, mBinding.vp2)
        commonNavigator.adapter = adapter
        magicIndicator.navigator = commonNavigator
        ViewPager2Helper.bindViewPager2(magicIndicator, mBinding.vp2)
    }

    private fun initVpAdapter() {
        val mAdapter = BaseVp2FragmentStateAdapter(
            supportFragmentManager,
            lifecycle,
            fragmentList
        )
        // Sets how many pages are kept on each side of the current one. With three fragments this
        // is 3, which keeps every tab created instead of rebuilding it on a swipe.
        mBinding.vp2.offscreenPageLimit = fragmentList.size
        mBinding.vp2.adapter = mAdapter
    }
}
