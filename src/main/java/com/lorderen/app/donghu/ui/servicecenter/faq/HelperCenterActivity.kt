/*
 * Service-center screen with three click targets: one shows a custom call popup through XPopup,
 * one hands a fixed link to CommonJumpUtils.handleBdxuzhouLink, and one starts FeedBackActivity.
 * All clicks are wired in onBindViewClick through a single setOnClickNoRepeat handler.
 */
package com.lorderen.app.donghu.ui.servicecenter.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityHelperCenterBinding
import com.lorderen.app.donghu.ui.servicecenter.faq.viewmodel.HelpCenterModel
import com.lorderen.app.donghu.ui.servicecenter.feedback.FeedBackActivity
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lxj.xpopup.XPopup

class HelperCenterActivity : BaseActivity<HelpCenterModel, ActivityHelperCenterBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HelperCenterActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("服务中心")
        getTitleBar()?.setLineVisible(false)
    }

    override fun onBindViewClick() {
        setOnClickNoRepeat(
            mBinding.helperPhoneView,
            mBinding.rideGuideView,
            mBinding.helperFeedbackView
        ) {
            // The branch is chosen by comparing the clicked view with each binding view, so a view
            // left out of the setOnClickNoRepeat call never reaches this when.
            when (it) {
                mBinding.helperPhoneView -> {
                    // The popup is built with getContext() and shown as a custom XPopup view.
                    XPopup.Builder(this).asCustom(HelperCenterCallPopup(getContext())).show()
                }

                mBinding.rideGuideView -> {
                    // The query part of this link is percent-encoded, so any edit to its target
                    // must be encoded the same way.
                    CommonJumpUtils.handleBdxuzhouLink(this, "bdxuzhou://startmini?pages=pages%2Fweb%2Findex%3Fsrc%3Dhttp%3A%2F%2Foss-test.example%2Finteraction-putting%2F1%2Fpublished%2FPL66932035330014%2Findex.html")
                }

                mBinding.helperFeedbackView -> {
                    FeedBackActivity.Companion.start(this)
                }
            }
        }
    }
}
