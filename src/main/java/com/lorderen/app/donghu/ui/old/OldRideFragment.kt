/*
 * Fragment bound to OldFragmentRideBinding with the generic BaseViewModel. None of its overridden
 * hooks load data or attach listeners, so the screen shows only its layout. Callers create it
 * through newInstance.
 */
package com.lorderen.app.donghu.ui.old

import android.os.Bundle
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.OldFragmentRideBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickListener

/**
 * @description 出行页面
 */
class OldRideFragment : BaseFragment<BaseViewModel, OldFragmentRideBinding>() {

    companion object {
        fun newInstance() = OldRideFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRequestSuccess() {

    }

    override fun onBindViewClick() {
        setOnClickListener {

        }
    }

    override fun onEvent(event: Any?) {
        val result = event is EventMessage.Login
    }
}
