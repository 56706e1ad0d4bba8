package com.lorderen.app.donghu

import com.lorderen.trackbase.popup.PopupCallback
import com.lxj.xpopup.core.BasePopupView

/**
 * Both callbacks are intentionally empty; the popup only needs a non-null callback.
 */
class PopupCloseListener : PopupCallback() {
    override fun onPopupShow(popupView: BasePopupView) {
        // Do Nothing
    }

    override fun onPopupDismiss(popupView: BasePopupView) {
    }
}
