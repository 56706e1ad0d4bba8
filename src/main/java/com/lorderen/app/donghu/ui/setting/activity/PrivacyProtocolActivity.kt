/*
 * Lists privacy and agreement articles in a paged list that can be refreshed, and opens each one
 * in AgreementDetailActivity. Refresh, load more and retry all call getCommonLifeList with the
 * same request code. Results come back through the observed listData, and failures come back
 * through onRequestError, which matches on that code.
 */
package com.lorderen.app.donghu.ui.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityPrivacyProtocolLayoutBinding
import com.lorderen.app.donghu.ui.setting.adapter.PrivacyProtocolAdapter
import com.lorderen.app.donghu.ui.setting.viewmodel.PrivacyProtocolModel
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.loadMore
import com.lorderen.lib.mvvmhelper.ext.onRequestError
import com.lorderen.lib.mvvmhelper.ext.onRequestSuccess
import com.lorderen.lib.mvvmhelper.ext.refresh
import com.lorderen.lib.mvvmhelper.ext.rvItemClick
import com.lorderen.lib.mvvmhelper.ext.rvLinear
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.lorderen.trackbase.dimen.DimenHelper
import com.lorderen.trackbase.state.LoadStatus

/**
 * 隐私与协议界面
 */
class PrivacyProtocolActivity : BaseActivity<PrivacyProtocolModel, ActivityPrivacyProtocolLayoutBinding>() {

    companion object {

        fun start(context: Context) = context.startActivity(Intent(context, PrivacyProtocolActivity::class.java))

    }

    /**
     * The lazy adapter is shared by the RecyclerView, the item click and both request callbacks.
     */
    private val listAdapter by lazy { PrivacyProtocolAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("隐私与协议")
        // 设置标题栏不显示分割线
        getTitleBar()?.setLineVisible(false)
        mBinding.refreshLayout.refresh {
            // The first argument is true for refresh and false for load more. The request code is
            // a format template with one integer placeholder and is also the key that
            // onRequestError matches.
            mViewModel.getCommonLifeList(true, requestCode = "digital-base-server/article/list/%1\$d/json")
        }.loadMore {
            mViewModel.getCommonLifeList(false, requestCode = "digital-base-server/article/list/%1\$d/json")
        }

        mBinding.rvListView.run {
            rvLinear()
            // A transparent divider with zero height keeps items flush, with no visible line
            // between them.
            divider {
                setColor(getColorExt(R.color.transparent))
                setDivider(DimenHelper.dp2px(0))
                includeVisible = false
                orientation = DividerOrientation.VERTICAL
            }
            this.adapter = this@PrivacyProtocolActivity.listAdapter
            // An item opens the detail screen with its title and its text, which the article
            // carries in link (as the common questions' detail reads it).
            rvItemClick(this@PrivacyProtocolActivity.listAdapter) { _, _, position ->
                AgreementDetailActivity.start(
                    this@PrivacyProtocolActivity,
                    listAdapter.getItem(position).title,
                    listAdapter.getItem(position).link
                )
            }
        }

        // Starts the first load, so the list fills without a pull from the user.
        onLoadRetry()
    }

    override fun onRequestError(loadStatus: LoadStatus) {
        // Only this request code is handled here, so errors with any other code are ignored by
        // this screen.
        when (loadStatus.requestCode) {
            "digital-base-server/article/list/%1\$d/json" -> {
                // Error display is handed to the adapter together with the refresh layout.
                listAdapter.onRequestError(loadStatus, mBinding.refreshLayout)
            }
        }
    }

    override fun onLoadRetry() {
        // This is the same request as a pull refresh, plus a second true flag that only this path
        // passes.
        mViewModel.getCommonLifeList(true, true, "digital-base-server/article/list/%1\$d/json")
    }

    override fun onRequestSuccess() {
        // Each listData emission is passed to the adapter along with the refresh layout.
        mViewModel.listData.observe(this) {
            listAdapter.onRequestSuccess(it, mBinding.refreshLayout)
        }
    }

}
