/*
 * Plays a short pulse on a view: it grows to 130% on both axes and returns to its normal size
 * within 300 ms.
 */
package com.lorderen.trackbase.link

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/** 点击时的缩放跳动 */
object AnimationHelper {

    @JvmStatic
    fun playPulse(view: View) {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f, 1f)
            )
            duration = 300
            start()
        }
    }
}
