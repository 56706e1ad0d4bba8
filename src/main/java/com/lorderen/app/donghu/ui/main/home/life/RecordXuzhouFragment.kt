/*
 * Lists articles in a pull-to-refresh RecyclerView fed by LifeViewModel. Every request, whether
 * refresh, load-more, first lazy load or retry, goes through getCommonLifeList under a single
 * request code string. Loaded data flows from listData to CommonLifeAdapter. Errors are filtered
 * by that same code before being passed to loadFailed, and a row tap opens its link in H5Activity.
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
 * 记录徐州文章列表
 */
class RecordXuzhouFragment : BaseFragment<LifeViewModel, FragmentHomeLifeListBinding>() {

    companion object {
        fun newInstance() = RecordXuzhouFragment()
    }

    /**
     * Built lazily on first access, so the instance attached in initView is the same one later
     * given data and failures.
     */
    private val listAdapter by lazy { CommonLifeAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // The first argument is true for a pull-to-refresh and false for load-more; both use the
        // request code that onRequestError expects.
        mBinding.refreshLayout.onRefresh {
            mViewModel.getCommonLifeList(true, requestCode = "digital-base-server/article/list/%1\$d/json")
        }.onLoadMore {
            mViewModel.getCommonLifeList(false, requestCode = "digital-base-server/article/list/%1\$d/json")
        }
        mBinding.rvListView.run {
            linear()
            divider {
                setColor(R.color.transparent.color)
                // The 12dp value is converted to pixels and drawn in a transparent colour, leaving
                // only spacing between rows.
                setDivider(SizeUtils.dp2px(12f))
                setIncludeVisible(false)
                setOrientation(DividerOrientation.VERTICAL)
            }
            adapter = listAdapter
            onItemClick(listAdapter) { _, _, position ->
                H5Activity.start2(
                    mActivity,
                    listAdapter.getItem(position).link
                )
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatus) {
        // The error is applied to this list only when its request code equals this exact literal;
        // any mismatch leaves the failure unreported.
        if (loadStatus.requestCode == "digital-base-server/article/list/%1\$d/json") {
            listAdapter.loadFailed(loadStatus, mBinding.refreshLayout)
        }
    }

    override fun lazyLoadData() {
        // Initial loading simply delegates to onLoadRetry, so first load and retry behave the
        // same.
        onLoadRetry()
    }

    override fun onLoadRetry() {
        mViewModel.getCommonLifeList(true, true, "digital-base-server/article/list/%1\$d/json")
    }

    override fun onRequestSuccess() {
        // Observing with this fragment as owner ties delivery of listData to its lifecycle.
        mViewModel.listData.observe(this) {
            listAdapter.loadSuccess(it, mBinding.refreshLayout)
        }
    }
}
