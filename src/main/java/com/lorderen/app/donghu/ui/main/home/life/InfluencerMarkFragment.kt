/*
 * Shows a pull-to-refresh article list backed by LifeViewModel. Refresh, load-more, the first lazy
 * load and retry all call getCommonLifeList with one request code string. Results come back
 * through listData into CommonLifeAdapter, failures are matched by that code before the adapter
 * hears of them, and tapping a row opens the item's link in H5Activity.
 */
package com.lorderen.app.donghu.ui.main.home.life

import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.CommonLifeAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentHomeLifeListBinding
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.ui.main.home.viewmodel.LifeViewModel
import com.lorderen.lib.mvvmhelper.ext.color
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.linear
import com.lorderen.lib.mvvmhelper.ext.loadFailed
import com.lorderen.lib.mvvmhelper.ext.loadSuccess
import com.lorderen.lib.mvvmhelper.ext.onItemClick
import com.lorderen.lib.mvvmhelper.ext.onLoadMore
import com.lorderen.lib.mvvmhelper.ext.onRefresh
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.blankj.utilcode.util.SizeUtils
import com.lorderen.trackbase.net.LoadStatus

/**
 * 达人集市文章列表
 */
class InfluencerMarkFragment : BaseFragment<LifeViewModel, FragmentHomeLifeListBinding>() {

    companion object {
        fun newInstance() = InfluencerMarkFragment()
    }

    private val listAdapter by lazy { CommonLifeAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Refresh passes true as the first argument and load-more passes false; the request code
        // here must stay identical to the one compared in onRequestError.
        mBinding.refreshLayout.onRefresh {
            mViewModel.getCommonLifeList(true, requestCode = "digital-base-server/article/list/%1\$d/json")
        }.onLoadMore {
            mViewModel.getCommonLifeList(false, requestCode = "digital-base-server/article/list/%1\$d/json")
        }
        mBinding.rvListView.run {
            linear()
            divider {
                setColor(R.color.transparent.color)
                // Rows are separated by a transparent 12dp gap, converted to pixels by SizeUtils.
                setDivider(SizeUtils.dp2px(12f))
                setIncludeVisible(false)
                setOrientation(DividerOrientation.VERTICAL)
            }
            adapter = listAdapter
            // position indexes listAdapter, so getItem returns the tapped article whose link is
            // opened.
            onItemClick(listAdapter) { _, _, position ->
                H5Activity.start2(
                    mActivity,
                    listAdapter.getItem(position).link
                )
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatus) {
        // Failures carrying any other request code are ignored here; if this literal drifts from
        // the one used when requesting, this list never shows its load failure.
        if (loadStatus.requestCode == "digital-base-server/article/list/%1\$d/json") {
            listAdapter.loadFailed(loadStatus, mBinding.refreshLayout)
        }
    }

    override fun lazyLoadData() {
        // The first visible load reuses the retry path, so both send the same request with the
        // same flags.
        onLoadRetry()
    }

    override fun onLoadRetry() {
        mViewModel.getCommonLifeList(true, true, "digital-base-server/article/list/%1\$d/json")
    }

    override fun onRequestSuccess() {
        // Each value emitted by listData is handed, with the refresh layout, to loadSuccess.
        mViewModel.listData.observe(this) {
            listAdapter.loadSuccess(it, mBinding.refreshLayout)
        }
    }
}
