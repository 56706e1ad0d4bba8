/*
 * Renders each group row with its own tag adapter, built anew on every convert, that reads and
 * writes the isSelected flag on the group's children. Selection lives on those child objects, so
 * selectData can collect it across all groups at any time. A tap refreshes only the inner tag
 * adapter and then reports to onTagClick.
 */
package com.lorderen.app.donghu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.data.SelectBean
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 分组选择：每组一个标题和一组标签（children），点击标签切换选中，并把选中与否告诉 onTagClick
 */
class CommonSelectAdapter : BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.item_common_select) {

    private var onTagClick: ((Boolean) -> Unit)? = null

    /** 各组中选中的标签 */
    val selectData: List<SelectBean>
        get() = data.flatMap { it.children ?: emptyList() }.filter { it.isSelected }

    fun setOnTagClickListener(listener: (Boolean) -> Unit) {
        onTagClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: SelectBean) {
        holder.setText(R.id.tv_title, item.name)
        val tags = item.children ?: emptyList()
        holder.getView<FlowTagLayout>(R.id.tagLt).adapter = object : BaseAdapter() {
            override fun getCount() = tags.size

            override fun getItem(position: Int) = tags[position]

            override fun getItemId(position: Int) = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_common_select_tag, parent, false)
                val tag = tags[position]
                val tvTag = view.findViewById<TextView>(R.id.tv_tag)
                tvTag.text = tag.name
                tvTag.isSelected = tag.isSelected
                // The text color follows the flag: the theme color when selected, black90
                // otherwise.
                tvTag.setTextColor(getColorExt(if (tag.isSelected) R.color.theme_color else R.color.black90))
                view.setOnClickListener {
                    // Toggle the flag first, then refresh the inner tag adapter so the view
                    // re-reads it, then pass the new state to the listener.
                    tag.setSelected(!tag.isSelected)
                    notifyDataSetChanged()
                    onTagClick?.invoke(tag.isSelected)
                }
                return view
            }
        }
    }
}
