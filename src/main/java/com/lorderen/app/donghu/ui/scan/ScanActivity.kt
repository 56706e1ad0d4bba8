package com.lorderen.app.donghu.ui.scan

import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityScanCodeBinding
import com.lorderen.app.donghu.scan.ScanQrCodeFragment
import com.lorderen.lib.mvvmhelper.base.BaseViewModel

/**
 * Hosts ScanQrCodeFragment in R.id.container; the error and empty UI hooks are left as no-ops.
 */
class ScanActivity : BaseActivity<BaseViewModel, ActivityScanCodeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Added on every initView call with no savedInstanceState check, so a recreated activity
        // adds a second fragment on top of the restored one.
        supportFragmentManager.beginTransaction().add(R.id.container, ScanQrCodeFragment()).commit()
    }

    override fun showErrorUi(showSubmit: Boolean, showDrawable: Boolean, message: String) {

    }

    override fun showEmptyUi(showSubmit: Boolean, showDrawable: Boolean, message: String) {

    }
}
