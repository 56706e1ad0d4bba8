/*
 * Keeps at most one library loading dialog for the whole process and hides the soft keyboard
 * before showing it.
 */
package com.lorderen.lib.mvvmhelper.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.lorderen.lib.mvvmhelper.databinding.LayoutLoadingViewBinding

// 库自带的加载框，所有页面共用
private var loadingDialogExt: Dialog? = null

/**
 * 显示库自带的加载框（页面没有重写 showLoading 时使用）
 */
fun Activity.showLoadingExt(message: String = "请求网络中...") {
    // Closes any dialog already open, so consecutive calls never stack dialogs.
    dismissLoadingExt()
    // A finishing activity gets no dialog.
    if (isFinishing) return
    hideSoftKeyboard(this)
    val binding = LayoutLoadingViewBinding.inflate(layoutInflater)
    binding.loadingTips.text = message
    loadingDialogExt = Dialog(this).apply {
        // The back key can close the dialog, but a touch outside cannot.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        show()
    }
}

/**
 * 关闭库自带的加载框
 */
fun dismissLoadingExt() {
    loadingDialogExt?.dismiss()
    loadingDialogExt = null
}

/**
 * 隐藏软键盘
 */
fun hideSoftKeyboard(activity: Activity?) {
    // Without a focused view, there is no keyboard window to hide, so the function returns.
    val view = activity?.currentFocus ?: return
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
