/*
 * Shows navigation entries as an icon plus a title and keeps one selected index. Clicks reach
 * onItemClick, which lets an optional NavigationListener accept or reject the new index. Changing
 * selectedPosition redraws every row, so each row's selected state always matches the current
 * index.
 */
package com.lorderen.app.xzjk.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lorderen.app.xzjk.R
import com.lorderen.trackbase.gb.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OldNavigationAdapter :
    BaseQuickAdapter<OldNavigationAdapter.NavigationItem, BaseViewHolder>(R.layout.item_main_navigation_old),
    OnItemClickListener {

    private var listener : OldNavigationAdapter.NavigationListener? = null

    /**
     * The setter redraws all rows, so both the old and the new row update their selected state. It
     * starts at 0, so the item at index 0 shows as selected until something else is chosen.
     */
    var selectedPosition  : Int = 0
        set(value){
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: NavigationItem) {
        holder.setImageDrawable(R.id.iv_navi_icon,item.icon)
        holder.setText(R.id.tv_navi_title,item.title)
        // The icon and the title both get the same selected flag, and getItemPosition finds the
        // item's index in the adapter data.
        holder.getView<ImageView>(R.id.iv_navi_icon).isSelected = selectedPosition == getItemPosition(item)
        holder.getView<TextView>(R.id.tv_navi_title).isSelected = selectedPosition == getItemPosition(item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicking the row that is already selected does nothing, and the listener is not called.
        if (selectedPosition == position) {
            return
        }
        val listener = this.listener
        if (listener == null) {
            selectedPosition = position
        } else {
            // A listener that returns false rejects the change, so the previous selection stays.
            if (listener.onNavigationItemSelected(position)) {
                selectedPosition = position
            }
        }
    }

    interface NavigationListener {

        fun onNavigationItemSelected(position: Int): Boolean
    }

    fun setOnNavigationListener(listener: NavigationListener?) {
        this.listener = listener
    }

    class NavigationItem (val title:String?,val icon :Drawable?)
}
