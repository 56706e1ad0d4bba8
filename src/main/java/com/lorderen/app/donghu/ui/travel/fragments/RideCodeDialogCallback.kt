/*
 * On dismiss it runs DialogX's default handling first, then removes the page fragments of the
 * RideCodeView shown in that dialog.
 */
package com.lorderen.app.donghu.ui.travel.fragments

import com.lorderen.app.donghu.ui.travel.dialogview.RideCodeView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class RideCodeDialogCallback(private val rideCodeView: RideCodeView) :
    DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
        rideCodeView.releaseFragments()
    }
}
