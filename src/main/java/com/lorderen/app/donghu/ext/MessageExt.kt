/*
 * Offers message-dialog shortcuts with default button texts and no-op click handlers, each
 * forwarding its arguments to showDialogXMessage.
 */
package com.lorderen.app.donghu.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * 消息框（标题、内容、确定、取消），显示交给 showDialogXMessage
 */
fun AppCompatActivity.showMessage(
    title: String,
    message: String,
    confirmText: String = "确定",
    confirmClick: () -> Unit = {},
    cancelText: String = "",
    cancelClick: () -> Unit = {}
) = showDialogXMessage(title, message, confirmText, confirmClick, cancelText, cancelClick)

fun Fragment.showMessage(
    title: String,
    message: String,
    confirmText: String = "确定",
    confirmClick: () -> Unit = {},
    cancelText: String = "",
    cancelClick: () -> Unit = {}
) = showDialogXMessage(message, title, confirmText, confirmClick, cancelText, cancelClick)

/**
 * Unlike showMessage, the title comes second and has a default, so callers can pass only the
 * message.
 */
fun Fragment.showMessageDialog(
    message: String,
    title: String = "温馨提示",
    confirmText: String = "确定",
    onConfirm: () -> Unit = {},
    cancelText: String = "",
    onCancel: () -> Unit = {}
) = showDialogXMessage(message, title, confirmText, onConfirm, cancelText, onCancel)
