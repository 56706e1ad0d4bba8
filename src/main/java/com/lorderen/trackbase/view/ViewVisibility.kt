/*
 * False maps to GONE, so a hidden view also gives up its layout space. The setVisible extension
 * and the Java-friendly ViewVisibility object both route through isVisible.
 */
package com.lorderen.trackbase.view

import android.view.View

/**
 * true 显示，false 隐藏（GONE）
 */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 同 isVisible(Boolean)
 */
fun View.setVisible(visible: Boolean) {
    isVisible(visible)
}

object ViewVisibility {
    fun setVisible(view: View, visible: Boolean) {
        view.isVisible(visible)
    }
}
