/*
 * Test screen with three views that each show one kind of ToastUtils2 toast: success, fail or
 * warning, each with a fixed message.
 */
package com.lorderen.app.donghu.ui.test

import android.os.Bundle
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityTestToastBinding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.toast.ToastUtils2

class TestToastActivity : BaseActivity<BaseViewModel, ActivityTestToastBinding>() {

    override fun initView(bundle: Bundle?) {
        setLeftTitle("Toast页")
    }

    override fun onBindViewClick() {
        setOnClickNoRepeat(mBinding.tvSuccess, mBinding.tvFail, mBinding.tvWarn) {
            // The three views share this handler, so the clicked view is matched by equality
            // against each binding field. A view not listed here shows nothing.
            when (it) {
                mBinding.tvSuccess -> {
                    ToastUtils2.showSuccess("我是成功提示")
                }
                mBinding.tvFail -> {
                    ToastUtils2.showFail("我是失败提示")
                }
                mBinding.tvWarn -> {
                    ToastUtils2.showWarn("我是警告提示")
                }
            }
        }
    }

}
