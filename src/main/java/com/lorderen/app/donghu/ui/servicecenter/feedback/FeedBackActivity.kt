package com.lorderen.app.donghu.ui.servicecenter.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityFeedbackBinding
import com.lorderen.app.donghu.model.request.SubmitProblemReq
import com.lorderen.app.donghu.ui.servicecenter.feedback.viewmodel.FeedBackModel
import com.lorderen.trackbase.toast.ToastUtils2

/**
 * 意见反馈：填写问题描述后提交，提交成功后关闭页面
 */
class FeedBackActivity : BaseActivity<FeedBackModel, ActivityFeedbackBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("意见反馈")
        mBinding.feedbackCountTv.text = "0/200"
        mBinding.feedbackEt.doAfterTextChanged {
            mBinding.feedbackCountTv.text = "${it?.length ?: 0}/200"
        }
        mBinding.submitBtn.setOnClickListener {
            val detail = mBinding.feedbackEt.text.toString().trim()
            if (detail.isEmpty()) {
                ToastUtils2.show("请描述您遇到的问题")
                return@setOnClickListener
            }
            mViewModel.submitProblem(SubmitProblemReq().apply { this.detail = detail })
        }
    }

    override fun onRequestSuccess() {
        mViewModel.submitProblemSuccess.observe(this) {
            ToastUtils2.show("提交成功")
            finish()
        }
    }
}
