/*
 * Shows the user's feedback records as a paged list with pull-to-refresh. Refresh and load-more
 * both call the view model's getFeedbackList: true reloads the first page and false appends the
 * next one. onLoadRetry runs the first load. Results come back through the view model's listData,
 * which is observed in onRequestSuccess and handed page by page to the adapter. Errors reach the
 * adapter only when their request code matches one path string. Tapping a row opens the detail
 * screen for that record's id.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityFeedbackRecordListBinding
import com.lorderen.app.donghu.ui.servicecenter.feedback.adapter.FeedBackListAdapter
import com.lorderen.app.donghu.ui.servicecenter.feedback.viewmodel.FeedBackHistoryListModel
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getResColor
import com.lorderen.lib.mvvmhelper.ext.loadListError
import com.lorderen.lib.mvvmhelper.ext.loadListSuccess
import com.lorderen.lib.mvvmhelper.ext.loadMore
import com.lorderen.lib.mvvmhelper.ext.onItemClick
import com.lorderen.lib.mvvmhelper.ext.refresh
import com.lorderen.lib.mvvmhelper.ext.setOnClickWithInterval
import com.lorderen.lib.mvvmhelper.ext.vertical
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.lorderen.trackbase.state.LoadStatusEntity

class FeedBackHistoryListActivity :
    BaseActivity<FeedBackHistoryListModel, ActivityFeedbackRecordListBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackHistoryListActivity::class.java))
        }
    }
    /**
     * Refresh results, load-more results, error handling and row clicks all go through this single
     * lazily built adapter.
     */
    private val listAdapter: FeedBackListAdapter by lazy { FeedBackListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("反馈记录")
        titleBar?.setLineVisible(false)
        // The boolean separates a first-page reload (true) from appending a page (false), and all
        // three call sites pass the same second argument.
        mBinding.refreshLayout.refresh { mViewModel.getFeedbackList(true,"") }.loadMore {
            mViewModel.getFeedbackList(false,"")
        }
        with(mBinding.rvListView) {
            vertical()
            divider {
                setColor(getResColor(R.color.common_line_color))
                setDivider(1)
                endVisible = true
                orientation = DividerOrientation.VERTICAL
            }
            adapter = listAdapter
            // The clicked record is read through listAdapter.getItem(position), not through the
            // callback's adapter parameter.
            onItemClick(listAdapter) { adapter, _, position ->
               FeedbackRecordDetailActivity.start(listAdapter.getItem(position).id)
            }
        }
        onLoadRetry()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // loadListError ends the list's loading state only for an error whose requestCode equals
        // this exact path; any other code is ignored here.
        when (loadStatus.requestCode) {
            "digital-base-server/article/list/%1\$d/json" -> {
                listAdapter.loadListError(loadStatus, mBinding.refreshLayout)
            }

            else -> {
            }
        }
    }

    override fun onBindViewClick() {
        setOnClickWithInterval { }
    }

    /**
     * A retry always reloads from the first page.
     */
    override fun onLoadRetry() {
        mViewModel.getFeedbackList(true,"")
    }

    override fun onRequestSuccess() {
        // The empty or content state is chosen only for refresh results, so an empty load-more
        // page leaves the current screen state as it is.
        mViewModel.listData.observe(this) {
            listAdapter.loadListSuccess(it, mBinding.refreshLayout)
            when {
                it.isRefresh -> when {
                    it.isEmpty() -> showEmptyUi()
                    else -> showSuccessUi()
                }
            }
        }
    }
}
