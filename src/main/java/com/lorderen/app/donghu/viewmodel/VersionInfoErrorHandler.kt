/*
 * Error callback that ignores every Throwable it receives.
 */
package com.lorderen.app.donghu.viewmodel

internal object VersionInfoErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        //获取版本信息失败时不做处理
    }
}
