/*
 * Shows a paged list of articles in a RecyclerView, loaded through the view model on start, on
 * pull-to-refresh and on load-more. All three loads pass one request code string, and
 * onRequestError compares against that same string so that only failures of this list reach the
 * adapter's error handling. Results reach the adapter by observing the view model's listData, and
 * the refresh layout is handed over with them. Tapping an item flips its collect flag and redraws
 * just that row.
 */
package com.lorderen.app.donghu.ui.servicecenter.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.CommonQuestionDetailBinding
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.app.donghu.ui.servicecenter.faq.adapter.CommonQuestionDetailAdapter
import com.lorderen.app.donghu.ui.servicecenter.faq.viewmodel.CommonQuestionDetailModel
import com.lorderen.lib.mvvmhelper.ext.addData
import com.lorderen.lib.mvvmhelper.ext.autoAddError
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.linear
import com.lorderen.lib.mvvmhelper.ext.onItemClick
import com.lorderen.lib.mvvmhelper.ext.onLoadMore
import com.lorderen.lib.mvvmhelper.ext.onRefresh
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.lorderen.trackbase.display.DisplayUtils
import com.lorderen.trackbase.request.LoadStatus

class CommonQuestionDetailActivity :
    BaseActivity<CommonQuestionDetailModel, CommonQuestionDetailBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CommonQuestionDetailActivity::class.java))
        }
    }

    /**
     * Created on first use; this one instance is set on the RecyclerView and receives both list
     * data and errors.
     */
    private val listAdapter: CommonQuestionDetailAdapter by lazy { CommonQuestionDetailAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("常见问题")
        getTitleBar()?.setLineVisible(false)
        // The loading flag is left at its default for pull-to-refresh and load-more
        mBinding.refreshLayout.onRefresh {
            // Pull-down passes isRefresh = true and load-more passes false; the request code here
            // must stay identical to the string checked in onRequestError, or errors from these
            // loads are dropped.
            mViewModel.getCommonLifeList(
                isRefresh = true,
                requestCode = "digital-base-server/article/list/%1\$d/json"
            )
        }.onLoadMore {
            mViewModel.getCommonLifeList(
                isRefresh = false,
                requestCode = "digital-base-server/article/list/%1\$d/json"
            )
        }

        mBinding.rvRidingGuide.apply {
            linear()
            divider {
                setColor(com.lorderen.lib.mvvmhelper.ext.getColor(R.color.transparent))
                // A zero-dp divider in a transparent color leaves no visible gap between rows.
                setDivider(DisplayUtils.dpToPx(0))
                setIncludeVisible(false)
                orientation = DividerOrientation.VERTICAL
            }

            adapter = listAdapter
            onItemClick(listAdapter) { adapter, _, position ->
                val ariticleResponse = adapter.data[position] as AriticleResponse
                ariticleResponse.collect = !ariticleResponse.collect
                // Only the tapped row is rebound, so it shows the flipped collect value without
                // redrawing the whole list.
                adapter.notifyItemChanged(position)
            }
        }
        // Starts the first load, which is the only call that passes isShowLoading = true.
        onLoadRetry()

    }

    override fun onRequestSuccess() {
        mViewModel.listData.observe(this){
            listAdapter.addData(it, mBinding.refreshLayout)
        }
    }

    override fun onLoadRetry() {
        mViewModel.getCommonLifeList(
            isRefresh = true,
            isShowLoading = true,
            "digital-base-server/article/list/%1\$d/json"
        )
    }

    override fun onRequestError(loadStatus: LoadStatus) {
        // Errors carrying any other request code are ignored here.
        if (loadStatus.requestCode == "digital-base-server/article/list/%1\$d/json") listAdapter.autoAddError(
            loadStatus, mBinding.refreshLayout
        )
    }
}
