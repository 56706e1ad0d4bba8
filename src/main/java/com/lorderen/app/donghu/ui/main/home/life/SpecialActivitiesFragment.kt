/*
 * Shows the life tab's special-offers list as a vertical, pull-to-refresh, load-more list backed
 * by LifeViewModel. Every request goes through getCommonLifeList with the same request-code
 * string, and onRequestError compares against that string to decide whether a failure belongs to
 * this list. Results arrive through listData and are handed to the adapter together with the
 * refresh layout, and tapping a row opens its link in H5Activity.
 */
package com.lorderen.app.donghu.ui.main.home.life

import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.CommonLifeAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentHomeLifeListBinding
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.ui.main.home.viewmodel.LifeViewModel
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.itemClick
import com.lorderen.lib.mvvmhelper.ext.loadListError
import com.lorderen.lib.mvvmhelper.ext.loadListSuccess
import com.lorderen.lib.mvvmhelper.ext.loadMore
import com.lorderen.lib.mvvmhelper.ext.refresh
import com.lorderen.lib.mvvmhelper.ext.vertical
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.lorderen.trackbase.state.LoadStatusEntity
import com.blankj.utilcode.util.SizeUtils

/**
 * 描述	    生活tab中的“优惠活动”
 */
class SpecialActivitiesFragment : BaseFragment<LifeViewModel, FragmentHomeLifeListBinding>() {
    companion object {
        fun newInstance(): SpecialActivitiesFragment {
            return SpecialActivitiesFragment()
        }
    }

    /**
     * Created on first access, so one adapter instance backs the list, the click handler and both
     * the success and error callbacks.
     */
    private val listAdapter: CommonLifeAdapter by lazy {
        CommonLifeAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pull-down and load-more differ only in isRefresh, true for a refresh and false for the
        // next page.
        mBinding.refreshLayout.refresh {
            mViewModel.getCommonLifeList(isRefresh = true, requestCode = "digital-base-server/article/list/%1\$d/json")
        }.loadMore {
            mViewModel.getCommonLifeList(isRefresh = false, requestCode = "digital-base-server/article/list/%1\$d/json")
        }

        mBinding.rvListView.apply {
            vertical()
            divider {
                setColor(getColorExt(R.color.transparent))
                // A 12dp transparent gap between cards, not a visible line.
                setDivider(SizeUtils.dp2px(12f))
                setIncludeVisible(false)
                setOrientation(DividerOrientation.VERTICAL)
            }
            setAdapter(listAdapter)
            // The position indexes listAdapter's current data, so the link comes from the tapped
            // row.
            itemClick(listAdapter) { _, _, position ->
                H5Activity.start2(mActivity, listAdapter.getItem(position).link)
            }

        }
    }

    override fun onRequestSuccess() {
        mViewModel.listData.observe(this) {
            listAdapter.loadListSuccess(it, mBinding.refreshLayout)
        }
    }

    override fun lazyLoadData() {
        // The first lazy load and a retry issue the identical request.
        onLoadRetry()
    }

    override fun onLoadRetry() {
        // Unlike pull-down, this call passes isShowDialog as true.
        mViewModel.getCommonLifeList(isRefresh = true, isShowDialog = true, requestCode = "digital-base-server/article/list/%1\$d/json")
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only errors tagged with this list's request code reach the adapter, and any other
        // failure delivered to this fragment is ignored here.
        if (loadStatus.requestCode == "digital-base-server/article/list/%1\$d/json") {
            listAdapter.loadListError(loadStatus, mBinding.refreshLayout)
        }
    }
}
