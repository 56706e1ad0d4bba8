/*
 * Bottom popup built on XPopup's BasePopupView that inflates call_phone_bottom_layout. When its
 * call item is tapped, it opens the dialer with a fixed number through PhoneUtils.dial and then
 * dismisses itself.
 */
package com.lorderen.app.donghu.ui.servicecenter.faq

import android.content.Context
import android.widget.LinearLayout

import com.lorderen.app.donghu.R
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.blankj.utilcode.util.PhoneUtils
import com.lxj.xpopup.core.BasePopupView

class HelperCenterCallPopup(context: Context) : BasePopupView(context)  {
    override fun getInnerLayoutId(): Int {
        return R.layout.call_phone_bottom_layout
    }

    override fun onCreate() {
        super.onCreate()
        setOnClickNoRepeat(findViewById<LinearLayout>(R.id.item_call_phone)) {
            PhoneUtils.dial("4000 000 000")
            dismiss()
        }
    }
}
