/*
 * Empty map camera callback for calls that require one but ignore both completion and
 * cancellation.
 */
package com.lorderen.app.donghu.ui.main

import com.amap.api.maps.AMap

/**
 * 实现CancelableCallback接口的NoOpCancelableCallback类
 * */

class NoOpCancelableCallback : AMap.CancelableCallback {
    override fun onFinish() {}
    override fun onCancel() {}
}
