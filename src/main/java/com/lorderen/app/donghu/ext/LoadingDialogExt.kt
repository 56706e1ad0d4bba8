/*
 * Wraps the shared loading-dialog calls; cancelable is applied only if loadingDialog is non-null
 * after showLoading.
 */
package com.lorderen.app.donghu.ext

import androidx.appcompat.app.AppCompatActivity

/**
 * 显示共用的加载框；cancelable 为 false 时返回键也不能关闭
 */
fun AppCompatActivity.showLoadingDialog(message: String, cancelable: Boolean) {
    showLoading(message)
    loadingDialog?.setCancelable(cancelable)
}

/**
 * 关闭共用的加载框
 */
fun AppCompatActivity.dismissLoadingDialog() {
    dismissLoading()
}
