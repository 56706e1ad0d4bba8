/*
 * Fragment bound to OldFragmentMineBinding with the generic BaseViewModel. Its lifecycle hooks add
 * no behavior of their own, so what it shows comes from the layout alone; newInstance is the
 * factory for creating it.
 */
package com.lorderen.app.donghu.ui.old

import android.os.Bundle
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.OldFragmentMineBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickListener

class OldMineFragment : BaseFragment<BaseViewModel, OldFragmentMineBinding>() {

    companion object {
        fun newInstance() = OldMineFragment()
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
