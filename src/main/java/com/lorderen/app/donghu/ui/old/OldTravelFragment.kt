/*
 * Hosts the OldFragmentTravleBinding layout on BaseFragment with a plain BaseViewModel; its
 * overrides leave the base behaviour in place, and newInstance is the way callers create it.
 */
package com.lorderen.app.donghu.ui.old

import android.os.Bundle
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.OldFragmentTravleBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.onClicks

class OldTravelFragment : BaseFragment<BaseViewModel, OldFragmentTravleBinding>() {
    override fun onRequestSuccess() {

    }

    companion object {
        /**
         * Takes no arguments, so the fragment is created without an arguments Bundle.
         */
        fun newInstance(): OldTravelFragment {
            return OldTravelFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //界面初始化
    }

    override fun onBindViewClick() {
        onClicks {
        }
    }

    override fun onEvent(event: Any?) {
        //登陆回调
        if(event is EventMessage.Login){
        }
    }

    override fun onResume() {
        super.onResume()
    }


}
