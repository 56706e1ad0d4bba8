/*
 * Supplies the empty-state view: it inflates the empty layout and hands back that layout's reload
 * button as the view that triggers reload.
 */
package com.lorderen.app.donghu.widget.callback

import android.view.View

import com.lorderen.app.donghu.R
import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback

class EmptyStateCallback : Callback() {
    override fun onCreateView(): Int = R.layout.multi_empty

    override fun onClickReloadView(): View {
        val view = obtainRootView()
        return view.findViewById(R.id.btn_reload)
    }

}
