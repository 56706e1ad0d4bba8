/*
 * Shows a list of notice strings in a flipping marquee and hides itself when there is nothing to
 * show. Flipping follows the window: it starts when the view is attached and stops when it is
 * detached. Clicks on an item go to whichever listener is set at the moment of the click.
 */
package com.lorderen.app.donghu.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorderen.app.donghu.R
import com.lorderen.trackbase.view.ViewVisibility
import com.sunfusheng.marqueeview.MarqueeView

class HomeNoticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onItemClickListener: MarqueeView.OnItemClickListener? = null
    var marqueeView: MarqueeView<String>

    init {
        marqueeView = View.inflate(context, R.layout.view_home_notice, this).findViewById(R.id.marquee_view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        marqueeView.startFlipping()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        marqueeView.stopFlipping()
    }

    fun setNewData(list: List<String>?) {
        // A null or empty list hides the whole view, but the list is still handed to the marquee.
        ViewVisibility.setVisible(this, null != list && list.isNotEmpty())
        marqueeView.startWithList(list)
        // The lambda reads the property on each click, so a listener set after this call still
        // receives clicks.
        marqueeView.setOnItemClickListener { pos: Int, view: TextView? ->
            onItemClickListener?.onItemClick(
                pos, view
            )
        }
    }

    fun setItemClickListener(onItemClickListener: MarqueeView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
