/*
 * Fills a centered XPopup dialog from the constructor values in onCreate and wires both buttons
 * through bind. Texts and listeners may be null; with a null listener, the button still dismisses
 * the popup when dismissOnClick is set.
 */
package com.lorderen.app.donghu.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lorderen.app.donghu.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 居中的提示弹窗：标题、内容、确定/取消两个按钮。
 * dismissOnClick 为 true 时点任一按钮先关闭弹窗再回调。
 */
class MessagePopup(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val confirmText: String?,
    private val confirmListener: View.OnClickListener?,
    private val cancelText: String?,
    private val cancelListener: View.OnClickListener?,
    private val dismissOnClick: Boolean
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.widget_alert_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_message).text = message
        bind(findViewById(R.id.btn_ok), confirmText, confirmListener)
        bind(findViewById(R.id.btn_cancel), cancelText, cancelListener)
    }

    /**
     * Null text leaves the button blank; when dismissOnClick is false, the popup stays open after
     * either tap and closing it is up to the listener.
     */
    private fun bind(button: Button, text: String?, listener: View.OnClickListener?) {
        button.text = text
        button.setOnClickListener {
            if (dismissOnClick) dismiss()
            listener?.onClick(it)
        }
    }
}
