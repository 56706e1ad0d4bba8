/*
 * Shows the payment channel management screen with a left title and no title bar divider, opened
 * through its companion start method with an explicit intent.
 */
package com.lorderen.app.donghu.ui.main.carcode.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityPayChannelManageLayoutBinding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat

class PayChannelManageActivity : BaseActivity<BaseViewModel, ActivityPayChannelManageLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("支付渠道管理")
        getTitleBar()?.setLineVisible(false)
    }

    override fun onBindViewClick() {
        // 点击暂不处理
        setOnClickNoRepeat(mBinding.itemXzPay) {
        }
    }

    companion object {
        // 启动方法
        fun start(context: Context) {
            // No new-task flag is added, so the context is expected to be an Activity, as
            // ServiceAuthActivity passes.
            val intent = Intent(context, PayChannelManageActivity::class.java)
            context.startActivity(intent)
        }
    }
}
