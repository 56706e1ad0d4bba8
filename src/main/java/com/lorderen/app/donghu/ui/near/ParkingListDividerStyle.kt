package com.lorderen.app.donghu.ui.near

import com.lorderen.app.donghu.R
import com.lorderen.lib.mvvmhelper.ext.getColor
import com.lorderen.lib.mvvmhelper.util.decoration.DefaultDecoration
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.blankj.utilcode.util.SizeUtils

/**
 * Configures the list divider: transparent, 8 units high, vertical, hidden at the edges.
 */
internal object ParkingListDividerStyle : (DefaultDecoration) -> Unit {

    override fun invoke(defaultDecoration: DefaultDecoration) {
        // A transparent colour means the divider only adds a gap and draws nothing visible.
        defaultDecoration.setColor(getColor(R.color.transparent))
        // The divider height passes through dp2px, so 8 is not taken as raw pixels here.
        defaultDecoration.setDivider(SizeUtils.dp2px(8f))
        // With edges hidden, spacing appears only between items, not before the first or after the
        // last.
        defaultDecoration.setIncludeVisible(false)
        // Vertical orientation makes the 8dp gap separate items stacked top to bottom.
        defaultDecoration.setOrientation(DividerOrientation.VERTICAL)
    }
}
