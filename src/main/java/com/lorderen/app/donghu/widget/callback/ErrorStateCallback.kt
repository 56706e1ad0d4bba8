/*
 * Supplies the error-state view by inflating the error layout and returning its reload button from
 * onClickReloadView. After inflation it checks connectivity, so the same layout shows either its
 * own error content or a no-network variant.
 */
package com.lorderen.app.donghu.widget.callback

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lorderen.app.donghu.R
import com.lorderen.lib.mvvmhelper.ext.toResString
import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback
import com.blankj.utilcode.util.NetworkUtils

class ErrorStateCallback : Callback() {
    override fun onCreateView(): Int = R.layout.multi_error

    override fun onViewCreate(context: Context?, view: View) {
        // With no connection, the icon, title and message are swapped for the no-network versions.
        // When connected, the layout's own texts are left as they are.
        if (!NetworkUtils.isConnected()) {
            val iconView = view.findViewById<ImageView>(R.id.iv_state)
            iconView.setImageResource(R.mipmap.multi_state_no_network)
            val titleView = view.findViewById<TextView>(R.id.tv_state_title)
            titleView.text = R.string.multi_tv_state_no_network_title.toResString()
            view.findViewById<TextView>(R.id.tv_state_message).text =  R.string.multi_tv_state_no_network_content.toResString()
        }
    }

    override fun onClickReloadView(): View {
        val view = obtainRootView()
        return view.findViewById(R.id.btn_reload)
    }
}
