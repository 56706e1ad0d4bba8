/*
 * Presents a service authorization prompt with cancel and agree buttons. Agreeing opens
 * PayChannelManageActivity on top of this screen, and cancel shows a toast. The title bar is made
 * transparent with no divider, and showTitleBar returns false.
 */
package com.lorderen.app.donghu.ui.main.carcode.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityServiceAuthLayoutBinding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.toast.ToastUtils2

class ServiceAuthActivity : BaseActivity<BaseViewModel, ActivityServiceAuthLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar()?.setBackgroundColor(getColorExt(R.color.transparent))
        getTitleBar()?.setLineVisible(false)
    }

    override fun onBindViewClick() {
        // One debounced listener serves both buttons; the clicked view arrives as it and is
        // matched by reference against the binding's views.
        setOnClickNoRepeat(mBinding.cancelBtn, mBinding.agreeBtn) {
            when(it ){
                mBinding.cancelBtn ->{
                    ToastUtils2.show("取消按钮")
                }
                mBinding.agreeBtn ->{
                    // This activity is not finished here, so pressing back from the channel screen
                    // returns to this prompt.
                    PayChannelManageActivity.start(this)
                    //完全同意 打开 支付渠道 页面
                }
            }
        }
    }

    companion object {
        // 启动方法
        fun start(context: Context) {
            val intent = Intent(context, ServiceAuthActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun showTitleBar(): Boolean {
        return false
    }
}
