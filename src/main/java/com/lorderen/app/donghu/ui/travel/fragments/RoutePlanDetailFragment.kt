package com.lorderen.app.donghu.ui.travel.fragments

import android.view.View
import com.lorderen.app.donghu.event.EventMessage
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.SizeUtils
import com.lorderen.trackbase.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * When the bottom sheet settles, posts a zoom so the route overlay fits the visible map.
 */
class SheetCallback(
    private val fragment: RoutePlanDetailFragment,
    private val expandOnOpen: Boolean
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // No zoom is posted while the host's mDisposable is set.
        if (fragment.act.mDisposable == null) {
            /*缩放在可见范围中*/
            val paddingTop = SizeUtils.dp2px(50f)
            val paddingBottom = ViewUtils.screenWidth() * 3
            // Sheet height minus its top plus 40dp, e.g. 800 − 300 = 500 px plus 40dp. It fills
            // the same fourth slot that NaviExpenseFragment uses.
            val paddingRight =
                fragment.mBinding.routeDetailBottomSheet.height - fragment.mBinding.routeDetailBottomSheet.top + SizeUtils.dp2px(
                    40f
                )
            // An expanded sheet triggers the zoom only when expandOnOpen is set.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED
                || newState == BottomSheetBehavior.STATE_HALF_EXPANDED
                || (expandOnOpen && newState == BottomSheetBehavior.STATE_EXPANDED)
            ) {
                EventBus.getDefault().post(
                    EventMessage.ZoomOverlay(
                        paddingTop,
                        paddingTop,
                        paddingBottom,
                        paddingRight
                    )
                )
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
