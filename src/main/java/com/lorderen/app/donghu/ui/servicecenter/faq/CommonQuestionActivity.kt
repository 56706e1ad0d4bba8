/*
 * Shows a paged list of common questions with pull-to-refresh and load-more, and opens a detail
 * screen on tap. Every load goes through the view model's getCommonLifeList with one request code
 * string, and onRequestError matches that string to route failures into the adapter and refresh
 * layout. The first page loads from initView through onLoadRetry. Results arrive on the view
 * model's listData, which onRequestSuccess observes and hands to the adapter.
 */
package com.lorderen.app.donghu.ui.servicecenter.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.CommonQuestionLayoutBinding
import com.lorderen.app.donghu.ui.servicecenter.faq.adapter.CommonQuestionAdapter
import com.lorderen.app.donghu.ui.servicecenter.faq.viewmodel.CommonQuestionModel
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.loadListError
import com.lorderen.lib.mvvmhelper.ext.loadListSuccess
import com.lorderen.lib.mvvmhelper.ext.loadMore
import com.lorderen.lib.mvvmhelper.ext.onItemClick
import com.lorderen.lib.mvvmhelper.ext.refresh
import com.lorderen.lib.mvvmhelper.ext.vertical
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.lorderen.trackbase.state.LoadStatusEntity
import com.lorderen.trackbase.display.DisplayUtils

class CommonQuestionActivity : BaseActivity<CommonQuestionModel, CommonQuestionLayoutBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CommonQuestionActivity::class.java))
        }
    }

    private val listAdapter by lazy { CommonQuestionAdapter() }

    override fun initView(savedInstanceState: Bundle?) {

        setLeftTitle("常见问题")
        titleBar?.setLineVisible(false)

        mBinding.refreshLayout.refresh {
            mViewModel.getCommonLifeList(true,false,"digital-base-server/article/list/%1\$d/json")
        }.loadMore {
            mViewModel.getCommonLifeList(false,false,"digital-base-server/article/list/%1\$d/json")

        }
        mBinding.rvListView.run {
            vertical()
            divider {
                setColor(getColorExt(R.color.transparent))
                // A zero-size transparent divider keeps the rows flush with no visible gap.
                setDivider(DisplayUtils.dpToPx(0))
                includeVisible = false
                orientation = DividerOrientation.VERTICAL
            }

            adapter = listAdapter

            // The tapped position is not used, so every item opens the same detail screen.
            onItemClick(listAdapter) { adapter, _, _ ->
                // 跳转公共问题详情
                CommonQuestionDetailActivity.start(this@CommonQuestionActivity)
            }
        }
        // Starts the first load through the retry path.
        onLoadRetry()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Errors from other requests are ignored here, so this string must stay identical to the
        // one passed to getCommonLifeList.
        if (loadStatus.requestCode == "digital-base-server/article/list/%1\$d/json") {
            listAdapter.loadListError(loadStatus, mBinding.refreshLayout)
        }
    }

    override fun onLoadRetry() {
        mViewModel.getCommonLifeList(true,true,"digital-base-server/article/list/%1\$d/json")
    }

    override fun onRequestSuccess() {
        // Observes with this activity as the lifecycle owner, so updates stop once it is
        // destroyed.
        mViewModel.listData.observe(this) {
            listAdapter.loadListSuccess(it, mBinding.refreshLayout)
        }
    }

}
