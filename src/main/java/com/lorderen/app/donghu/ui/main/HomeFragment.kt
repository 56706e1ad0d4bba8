/*
 * Provides a native home page whose initView does nothing, so only the base class setup and the
 * layout binding apply.
 */
package com.lorderen.app.donghu.ui.main

import android.os.Bundle
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentHomeBinding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel

/**
 * 原生首页（首页标签现由 Flutter 页面承载）
 */
class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
    }
}
