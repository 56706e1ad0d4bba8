package com.lorderen.app.donghu.ui.test.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson
import com.lorderen.lib.mvvmhelper.ext.toast
import com.lorderen.trackbase.toast.ToastUtils2

class ScanResultCallback : BaseActivity.ActivityResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {
        if (data != null && resultCode == RESULT_OK) {
            // The cast assumes the scanner always puts a ResultJson under "scanResult" on
            // success; a missing extra makes it throw.
            val serializableExtra = data.getSerializableExtra("scanResult") as ResultJson
            ToastUtils2.show(serializableExtra.toString())
        } else {
            // Any non-OK result or a missing Intent is reported as code 9998.
            ResultJson(9998, "获取失败", null).jsonObj.toast()
        }
    }
}
