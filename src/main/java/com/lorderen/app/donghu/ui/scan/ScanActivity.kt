/*
 * Hosts the QR-code scanning screen by placing a ScanQrCodeFragment into R.id.container, with the
 * base activity supplying the view model and binding.
 */
package com.lorderen.app.donghu.ui.scan

import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityScanCodeBinding
import com.lorderen.app.donghu.scan.ScanQrCodeFragment
import com.lorderen.lib.mvvmhelper.base.BaseViewModel

class ScanActivity : BaseActivity<BaseViewModel, ActivityScanCodeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Added only on first creation; a recreated activity keeps the restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, ScanQrCodeFragment()).commit()
        }
    }

    /**
     * Empty body, so calls to this method change nothing on screen.
     */
    override fun showErrorUi(showSubmit: Boolean, showDrawable: Boolean, message: String) {

    }

    /**
     * Likewise empty, so no empty-state view is ever shown here.
     */
    override fun showEmptyUi(showSubmit: Boolean, showDrawable: Boolean, message: String) {

    }
}
