/*
 * Each call returns a new Boolean observer that ignores the value and shows a short "already the
 * latest version" toast.
 */
package com.lorderen.app.donghu

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils

internal object UpToDateToastObserverFactory : () -> Observer<Boolean> {

    override fun invoke(): Observer<Boolean> = Observer { ToastUtils.showShort("已经是最新版本") }
}
