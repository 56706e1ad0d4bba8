/*
 * Debug screen that opens the H5 container with a typed address: tapping the jump button reads the
 * input field, trims surrounding whitespace and passes the result to H5Activity.start2.
 */
package com.lorderen.app.donghu.ui.test

import android.os.Bundle
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityTestH5Binding
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat

/**
 * 功能：H5容器测试页面
 */
class TestH5Activity : BaseActivity<BaseViewModel, ActivityTestH5Binding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("H5调试")
    }

    override fun onBindViewClick() {
        setOnClickNoRepeat(mBinding.btnJump) {
            H5Activity.start2(this, mBinding.etUrl.text.toString().trim())
        }
    }

}
