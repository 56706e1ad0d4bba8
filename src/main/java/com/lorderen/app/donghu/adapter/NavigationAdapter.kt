/*
 * Drives a navigation bar whose single selected index is held in selectedPosition. A click goes
 * through onItemClick, which may ask a NavigationListener before accepting the new position.
 * Setting the property redraws every row, and convert marks the icon and title of the matching row
 * as selected. Each NavigationItem's itemType picks one of two layouts, and both layouts must
 * contain iv_navi_icon and tv_navi_title.
 */
package com.lorderen.app.donghu.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorderen.app.donghu.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NavigationAdapter : BaseMultiItemQuickAdapter<NavigationAdapter.NavigationItem, BaseViewHolder>(),
    OnItemClickListener {

    private var listener: NavigationListener? = null
    /**
     * Assigning any value, even the current one, calls notifyDataSetChanged, so every row rebinds
     * with the new selected state. The starting value of 0 selects the first item before any
     * click.
     */
    var selectedPosition = 0
        set(selectedPosition) {
            field = selectedPosition
            notifyDataSetChanged()
        }

    companion object {
        const val STANDARD_TYPE = 1
        const val OLD_TYPE = 2
    }

    init {
        addItemType(STANDARD_TYPE, R.layout.item_main_navigation)
        addItemType(OLD_TYPE, R.layout.item_main_navigation_old)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (selectedPosition == position) {
            return
        }
        // The listener may veto the selection change
        if (listener == null) {
            selectedPosition = position
        } else {
            // A return of true accepts the change. A return of false leaves selectedPosition and
            // the bar as they were.
            if (listener!!.onNavigationItemSelected(position)) {
                selectedPosition = position
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: NavigationItem) {
        holder.setImageDrawable(R.id.iv_navi_icon, item.icon)
        holder.setText(R.id.tv_navi_title, item.title)

        val navIcon = holder.getView<ImageView>(R.id.iv_navi_icon)
        // The row's position comes from looking the item up in the data list and is compared with
        // selectedPosition. The result sets the selected state on both the icon and the title.
        navIcon.isSelected = selectedPosition == getItemPosition(item)
        holder.getView<TextView>(R.id.tv_navi_title).isSelected =
            selectedPosition == getItemPosition(item)
    }

    fun setOnNavigationListener(listener: NavigationListener?) {
        this.listener = listener
    }


    interface NavigationListener {
        fun onNavigationItemSelected(position: Int): Boolean
    }

    class NavigationItem(override val itemType: Int, val title: String?, val icon: Drawable?) :
        MultiItemEntity

}
