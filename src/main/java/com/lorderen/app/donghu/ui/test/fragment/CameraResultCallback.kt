/*
 * Handles the picture selector's camera result: a cancel shows a fixed toast, and a result toasts
 * the crop path of the first item.
 */
package com.lorderen.app.donghu.ui.test.fragment

import com.lorderen.trackbase.toast.ToastUtils2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class CameraResultCallback : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {
        ToastUtils2.show("取消选择")
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        ToastUtils2.show(result[0].cutPath)
    }
}
