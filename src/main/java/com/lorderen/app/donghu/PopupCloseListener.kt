/*
 * Popup callback whose show and dismiss handlers are both empty; SplashFragment attaches it to the
 * privacy popup.
 */
package com.lorderen.app.donghu

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class PopupCloseListener : XPopupCallback {
    override fun onShow(popupView: BasePopupView) {
        // Do Nothing
    }

    override fun onDismiss(popupView: BasePopupView) {
    }
}
