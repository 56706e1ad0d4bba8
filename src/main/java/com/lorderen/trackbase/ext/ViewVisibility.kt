/*
 * Extension that hides with GONE, so a hidden view also gives up its layout space.
 */
package com.lorderen.trackbase.ext

import android.view.View

/** true 显示，false 隐藏（GONE） */
fun View.visibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
