/*
 * Shows hot news as a paged list backed by LifeViewModel. Refresh, load-more and retry call
 * getCommonLifeList with the same request-code string. Each reply in listData goes to the
 * library's suc helper along with the refresh layout. Errors carrying that request code go to err.
 * Tapping a row opens the item's link in H5Activity.
 */
package com.lorderen.app.donghu.ui.main.home.life

import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.HotNewsAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentHomeLifeListBinding
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.ui.main.home.viewmodel.LifeViewModel
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.err
import com.lorderen.lib.mvvmhelper.ext.getColor
import com.lorderen.lib.mvvmhelper.ext.linear
import com.lorderen.lib.mvvmhelper.ext.onItemClick
import com.lorderen.lib.mvvmhelper.ext.onLoadMore
import com.lorderen.lib.mvvmhelper.ext.onRefresh
import com.lorderen.lib.mvvmhelper.ext.suc
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.blankj.utilcode.util.SizeUtils
import com.lorderen.trackbase.state.LoadStatus

//
// 热点新闻
//
class HotNewsFragment : BaseFragment<LifeViewModel, FragmentHomeLifeListBinding>() {


    private val listAdapter: HotNewsAdapter by lazy { HotNewsAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.refreshLayout
            .onRefresh {
                // The request code keeps its %1$d placeholder as a literal and must match the
                // string checked in onRequestError exactly. The first argument is true here and
                // false for load-more.
                mViewModel.getCommonLifeList(true, requestCode = "digital-base-server/article/list/%1\$d/json");
            }
            .onLoadMore {
                mViewModel.getCommonLifeList(false, requestCode = "digital-base-server/article/list/%1\$d/json")
            }

        mBinding.rvListView.run {
            linear()
            divider {
                setDivider(SizeUtils.dp2px(1f))
                setColor(getColor(R.color.common_line_color))
                includeVisible = false
                orientation = DividerOrientation.VERTICAL
            }
            adapter = listAdapter
            // The item is read from listAdapter by position rather than from the lambda's adapter
            // parameter.
            onItemClick(listAdapter) { adapter, _, position ->
                H5Activity.start(mActivity, listAdapter.getItem(position).link)
            }
        }

    }


    override fun onRequestSuccess() {
        mViewModel.listData.observe(this){
            // Every emission is handed to suc together with the refresh layout.
            listAdapter.suc(it, mBinding.refreshLayout)
        }
    }

    override fun onRequestError(loadStatus: LoadStatus) {
        // Only failures tagged with this exact request code reach the adapter's error handling.
        if (loadStatus.requestCode == "digital-base-server/article/list/%1\$d/json") {
            listAdapter.err(loadStatus, mBinding.refreshLayout)
        }
    }

    override fun onLoadRetry() {
        // Unlike the refresh call, this one passes an explicit true as the second argument.
        mViewModel.getCommonLifeList(true, true, "digital-base-server/article/list/%1\$d/json")
    }

    override fun lazyLoadData() {
        onLoadRetry()
    }

    companion object {
        fun newInstance(): HotNewsFragment {
            // No arguments are needed, because every request uses the fixed request code.
            val fragment = HotNewsFragment();
            return fragment
        }
    }

}
