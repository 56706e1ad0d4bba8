/*
 * Shows a screen whose only content is a ScanQrCodeFragment placed into the container view; the
 * empty and error UI hooks do nothing here.
 */
package com.lorderen.app.xzjk.ui.scan

import android.os.Bundle

import com.lorderen.app.xzjk.R
import com.lorderen.app.xzjk.base.BaseActivity
import com.lorderen.app.xzjk.databinding.ActivityScanCodeBinding
import com.lorderen.app.xzjk.scan.ScanQrCodeFragment
import com.lorderen.lib.mvvmhelper.base.BaseViewModel

class ScanActivity : BaseActivity<BaseViewModel, ActivityScanCodeBinding>(){
    override fun initView(savedInstanceState: Bundle?) {
        // Adds the fragment only on first creation, because after recreation the FragmentManager
        // restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, ScanQrCodeFragment()).commit()
        }
    }

    override fun showEmptyUi(showHeightSpace: Boolean, showButton: Boolean, message: String) {

    }

    override fun showErrorUi(showHeightSpace: Boolean, showButton: Boolean, message: String) {

    }
}
