/*
 * Shows a fixed QR code: a Base64 string held in the companion object is decoded to text when the
 * view is set up, turned into a QR code by QrCodeCreator and loaded into the ivQrCode image view
 * through ImageLoader. getQrcode lets other code read the same string in its encoded form.
 */
package com.lorderen.app.donghu.ui.test

import android.os.Bundle
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityTestQrcodeBinding
import com.lorderen.app.donghu.viewmodel.ListViewModel
import com.blankj.utilcode.util.EncodeUtils
import com.lorderen.trackbase.image.ImageLoader
import com.lorderen.trackbase.qrcode.QrCodeCreator

class TestQrCodeActivity : BaseActivity<ListViewModel, ActivityTestQrcodeBinding>() {


    companion object {

        private val qrcode = "ODEwMTY5MjQwMTAxMDAwMDAxMTIwMDMyMDMwNDEyMjkwMDAwMDEwNDA0MDAyMTAyQjY3RDRBRDIzMjE3MEJERjI2MURFNEREOURCMzgxQ0E3QUE3RjAyRjc4RkRBRjQ3RTA1RTA3QUVCMUM4RDk5RDEyM0ZCRDcyQjg0NURENEEwRUZDQzRBNDlBMTM2N0M2RjUwNUE0Mzg0RTU2M0IxQ0YwQzVERTQ5RkYxMzVGRjE0NUI0MTIwQTYxMTlDMjAzQTUzNTFERTIwNEJDNTJBNzBCNEFCMjE0ODY2RkQ3Mjg0ODNEMDJDRUNFNjczQUZCMzMzMjMwMzMzMDM0MzAzMDMwMzMzNzM4MzUzNDMzMzQzMjAzMDQyMDE0MDAwMDAwMDAxNDAwMzIwMzA0MDAzMjAzMDQwMTAwMTM4ODAyQ0NBN0NDQTNEMDI5MDc4REMwQzNCQkNGMTU4RTQ3REFFMUQ4NUI4RTY5QUQ2N0U1MURCQzY3NUI2QzNDNTgxODY0QzM3NjVGMDEyQzIwMjAxNDgwMDEwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDE1NDU2MkQ5QzlGM0RGNTMyMkZEM0QyQ0I4MUI5MkVENjYzNkUxMTFCRjQzRTMxQTMwMEI2MTkyQTYwNTk5MTAzQkJENTA4QTRENjgxMDgyRjJDMzE4ODA5N0Q0Mjg1MTFGQzk3OUZENThEREE3N0VCOTQ1MDk3RDgwRUJDN0ZBM0U2NEJBM0JERjE1RkIwNUMxNTM2NzM3ODBGMEQyREM4ODIyODU3NUE3QTM4NDcwRjU0NDIxNzY3OTRBRDk1OUE3QUExQ0RDNjg3MkJDQ0NENDg3Qjg2QkY0RjIwQjRCMTRDODVBMURDM0U0Nzk0RjkwMzVENTAwODM3NTk2NTJERjdDQzE3QUJFNDg="

        /**
         * Returns the string still Base64-encoded, so callers must decode it themselves to get the
         * text that initView renders.
         */
        fun getQrcode():String{
            return qrcode
        }
    }

    /**
     * Kotlin's String(ByteArray) constructor reads the decoded bytes as UTF-8. The value 400 is
     * passed unchanged as QrCodeCreator's second argument.
     */
    override fun initView(bundle: Bundle?) {

        // decode the Base64 payload and show it as a QR code image
        ImageLoader.with(this).load(QrCodeCreator.create(String(EncodeUtils.base64Decode(qrcode)), 400)).into(mBinding.ivQrCode)
    }
}
