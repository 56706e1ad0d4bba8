/*
 * Handles the gallery picker's result by toasting the first item's crop path, while a cancel is
 * ignored and shows nothing.
 */
package com.lorderen.app.donghu.ui.test.fragment

import com.lorderen.trackbase.toast.ToastUtils2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class GalleryResultCallback : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {

    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        ToastUtils2.show(result[0].cutPath)
    }
}
