/*
 * Demo of a paged list backed by ListViewModel. initView wires pull-to-refresh to getList with
 * isRefresh true and load-more to getList with isRefresh false, sets up the RecyclerView, then
 * calls onLoadRetry to fetch the first page. Results reach the adapter through the listData
 * observer registered in onRequestSuccess, while onRequestError passes only matching failures on
 * to the adapter and refresh layout. Tapping an item opens its link in the H5 container.
 */
package com.lorderen.app.donghu.ui.test

import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.ListAdapter
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityListBinding
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.viewmodel.ListViewModel
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.loadListError
import com.lorderen.lib.mvvmhelper.ext.loadListSuccess
import com.lorderen.lib.mvvmhelper.ext.loadMore
import com.lorderen.lib.mvvmhelper.ext.refresh
import com.lorderen.lib.mvvmhelper.ext.setOnClick
import com.lorderen.lib.mvvmhelper.ext.setOnItemClick
import com.lorderen.lib.mvvmhelper.ext.vertical
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.blankj.utilcode.util.SizeUtils
import com.lorderen.trackbase.state.LoadStatus

/**
 * 功能：模块Demo测试页面(分页接口-列表页)
 */
class TestListActivity : BaseActivity<ListViewModel, ActivityListBinding>() {

    private val listAdapter: ListAdapter by lazy { ListAdapter() }

    override fun onRequestSuccess() {
        mViewModel.listData.observe(this) { resultState ->
            listAdapter.loadListSuccess(resultState, mBinding.refreshLayout)
        }
    }

    override fun onRequestError(loadStatus: LoadStatus) {
        // A failure is shown on the list only when its requestCode equals this exact string;
        // errors from any other request are ignored here.
        if (loadStatus.requestCode == "digital-base-server/article/list/%1\$d/json") {
            listAdapter.loadListError(loadStatus, mBinding.refreshLayout)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("列表页")
        mBinding.refreshLayout.refresh {
            mViewModel.getList(isRefresh = true)
        }.loadMore {
            mViewModel.getList(isRefresh = false)
        }
        mBinding.rvListView.run {
            vertical()
            // A transparent 10dp divider acts as plain spacing between items rather than as a
            // visible line.
            divider {
                // 设置分割线颜色
                color = getColorExt(R.color.transparent)
                // 设置分割线宽度
                setDivider(SizeUtils.dp2px(10f))
                //是否包含header
                includeVisible = true
                // 设置方向
                orientation = DividerOrientation.VERTICAL
            }
            adapter = listAdapter
            setOnItemClick(listAdapter) { adapter, _, position ->
                H5Activity.start2(this@TestListActivity, listAdapter.getItem(position).link)
            }
        }
        onLoadRetry()
    }

    override fun onBindViewClick() {
        // Jumps straight to the first item without a scroll animation.
        setOnClick(mBinding.btnBackTop) {
            mBinding.rvListView.scrollToPosition(0)
        }
    }

    /**
     * Also used for the first load from initView, so a retry repeats the initial request with
     * isRefresh set.
     */
    override fun onLoadRetry() {
        mViewModel.getList(true, true)
    }


}
