/*
 * Shows how long the user still has to withdraw an account cancellation request, and sends the
 * withdrawal through SignOutViewModel using the token passed to start. When the view model reports
 * success, the activity returns RESULT_OK to the caller and closes.
 */
package com.lorderen.app.donghu.ui.servicecenter.signout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityRevokeAccountCancelBinding
import com.lorderen.app.donghu.ui.servicecenter.signout.viewmodel.SignOutViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat

/**
 * 注销撤回前页面
 */
class RevokeAccountCancelActivity :
    BaseActivity<SignOutViewModel, ActivityRevokeAccountCancelBinding>() {

    companion object {
        const val AUTH_TOKEN = "authToken"
        const val COUNT_DOWN = "countdown"

        /**
         * Both extras are put even when null. A null countdown makes initView show the fixed
         * default period.
         */
        fun start(
            activity: BaseActivity<*, *>,
            authToken: String?,
            countdown: String? = null,
            callback: BaseActivity.ActivityResultCallback?
        ) {
            val intent = Intent(activity, RevokeAccountCancelActivity::class.java).apply {
                putExtra(AUTH_TOKEN, authToken)
                putExtra(COUNT_DOWN, countdown)
            }
            activity.startActivityForResult(intent, callback)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val countdown = getString(COUNT_DOWN)
        // 未传入剩余时间时显示默认值
        val remaining = if (countdown.isNullOrEmpty()) "6天23小时59分" else getString(COUNT_DOWN)
        // With a countdown of "3天2小时", the subtitle reads "您可在3天2小时内撤回注销申请".
        mBinding.tvCountdown.setSubtitle("您可在${remaining}内撤回注销申请")
    }

    override fun onBindViewClick() {
        setOnClickNoRepeat(mBinding.btnRevokeApplyCancel) {
            // The value read under AUTH_TOKEN is passed on unchanged, even if it is null.
            mViewModel.revokeApplyCancel(getString(AUTH_TOKEN))
        }
    }

    override fun onRequestSuccess() {
        mViewModel.revokeApplyCancelData.observe(this) {
            // If the response is not a success, no result is set and the screen stays open.
            if(it.success){
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
