/*
 * Shows one travel plan as a tappable card. setViewData copies a TravelPlanDataItem's departure
 * info, origin name and destination name into text views, and a tap anywhere on the card opens the
 * trip-plan page for a logged-in user.
 */
package com.lorderen.app.donghu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.TravelPlanDataItem
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.trackbase.link.LoginManager
import com.blankj.utilcode.util.ActivityUtils

/**
 * 描述：首页行程计划 view
 */

class HomeRecommendPlanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var timeTv: TextView
    var startTimeTv: TextView
    var startLocationTv: TextView
    var endTimeTv: TextView
    var endLocationTv: TextView

    init {
        // Because this view is passed as the parent, the layout is attached as its children and
        // the returned root is this view itself, so the click listener below covers the whole
        // card.
        val root = View.inflate(context, R.layout.view_home_recommend_plan, this)
        timeTv = root.findViewById(R.id.timeTv)
        startTimeTv = root.findViewById(R.id.startTimeTv)
        startLocationTv = root.findViewById(R.id.startLocationTv)
        endTimeTv = root.findViewById(R.id.endTimeTv)
        endLocationTv = root.findViewById(R.id.endLocationTv)

        root.setOnClickListener { openTripPlan(it) }
    }

    fun setViewData(recordBean: TravelPlanDataItem) {
        timeTv.text = recordBean.depatureInfo
        startLocationTv.text = recordBean.originName
        endLocationTv.text = recordBean.destinationName
    }

    companion object {
        /**
         * Returns without doing anything when no user is logged in. Otherwise it opens the page
         * from the top activity, not from the view's own context.
         */
        private fun openTripPlan(view: View) {
            if (!LoginManager.isLogin()) {
                return
            }
            val currentActivity = ActivityUtils.getTopActivity()
            CommonJumpUtils.openPage(currentActivity, "mpaas", "pages/trip/plan/index")
        }
    }
}
