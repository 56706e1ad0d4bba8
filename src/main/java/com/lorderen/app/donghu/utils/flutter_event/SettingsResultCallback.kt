/*
 * Result callback passed to BaseActivity when the Flutter channel opens system location settings.
 */
package com.lorderen.app.donghu.utils.flutter_event

import android.content.Intent
import com.lorderen.app.donghu.base.BaseActivity

class SettingsResultCallback: BaseActivity.ActivityResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {

    }

}
