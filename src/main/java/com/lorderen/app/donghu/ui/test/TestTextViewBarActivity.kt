/*
 * Entry screen that sets its left title and registers seven tvb views for clicks with
 * setOnClickNoRepeat.
 */
package com.lorderen.app.donghu.ui.test

import android.os.Bundle
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityTestTextViewBarBinding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat

class TestTextViewBarActivity : BaseActivity<BaseViewModel, ActivityTestTextViewBarBinding>() {

    override fun initView(bundle: Bundle?) {
        setLeftTitle("通用入口页")
    }

    /**
     * All seven views go to one setOnClickNoRepeat call and share its single lambda.
     */
    override fun onBindViewClick() {
        setOnClickNoRepeat(mBinding.tvb1, mBinding.tvb2, mBinding.tvb3
            , mBinding.tvb4, mBinding.tvb5, mBinding.tvb6, mBinding.tvb7) {
        }


    }
}
