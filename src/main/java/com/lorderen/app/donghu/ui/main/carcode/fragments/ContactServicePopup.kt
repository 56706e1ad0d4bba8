/*
 * Shows a bottom popup built from call_phone_bottom_layout; tapping its call item opens the phone
 * dialer with a fixed service number, then closes the popup.
 */
package com.lorderen.app.donghu.ui.main.carcode.fragments

import android.widget.LinearLayout
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.lib.mvvmhelper.ext.onClick
import com.blankj.utilcode.util.PhoneUtils
import com.lxj.xpopup.core.BasePopupView

class ContactServicePopup(activity: BaseActivity<*, *>) : BasePopupView(activity) {
    override fun getInnerLayoutId(): Int {
        return R.layout.call_phone_bottom_layout
    }

    override fun onCreate() {
        super.onCreate()
        onClick(findViewById<LinearLayout>(R.id.item_call_phone)) {
            // The number is passed to the dialer as written, spaces included.
            PhoneUtils.dial("4000 000 000")
            dismiss()
        }
    }
}
