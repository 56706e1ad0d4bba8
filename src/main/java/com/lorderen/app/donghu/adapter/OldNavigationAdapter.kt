/*
 * Shows navigation entries with one selected entry, kept as selectedPosition, which starts at 0. A
 * click goes through onItemClick, where an OnNavigationListener may veto it. When a change is
 * accepted, every row is redrawn, and convert marks the icon and title as selected only for the
 * matching position.
 */
package com.lorderen.app.donghu.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lorderen.app.donghu.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OldNavigationAdapter :
    BaseQuickAdapter<OldNavigationAdapter.NavigationItem, BaseViewHolder>(R.layout.item_main_navigation_old),
    OnItemClickListener {

    private var selectedPosition = 0
    private var listener: OnNavigationListener? = null

    /**
     * Clicking the current entry does nothing. With no listener the click is always accepted. With
     * a listener, selection moves only if onNavigationItemSelected returns true, so returning
     * false keeps the old entry highlighted.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        if (selectedPosition == position) {
            return
        }
        if (listener == null) {
            selectedPosition = position
            notifyDataSetChanged()
            return;
        }

        if (listener!!.onNavigationItemSelected(position)) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * Changes the selection directly, without asking the listener and without checking the
     * position against the item count.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: NavigationItem) {
        holder.setImageDrawable(R.id.iv_navi_icon, item.icon)
        holder.setText(R.id.tv_navi_title, item.title)
        holder.getView<ImageView>(R.id.iv_navi_icon).isSelected = selectedPosition == getItemPosition(item)
        holder.getView<TextView>(R.id.tv_navi_title).isSelected = selectedPosition == getItemPosition(item)
    }

    fun getSelectedPosition() = selectedPosition

    fun setOnNavigationListener(listener: OnNavigationListener?) {
        this.listener = listener
    }

    interface OnNavigationListener{
        fun onNavigationItemSelected(position: Int): Boolean
    }


    class NavigationItem(
        val title: String?,
        val icon: Drawable?,
    )
}
