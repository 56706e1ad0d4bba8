package com.lorderen.app.donghu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.data.SelectBean
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout

/**
 * 分组选择：每组一个标题和一排标签，点击标签切换选中（单选组只保留一个），并通知选中或取消
 */
class CommonSelectAdapter : BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.item_common_select) {

    private var onTagClickListener: ((Boolean) -> Unit)? = null

    /** 所有组中被选中的标签 */
    val selectData: List<SelectBean>
        get() = data.flatMap { it.children.orEmpty() }.filter { it.isSelected }

    fun setOnTagClickListener(listener: (Boolean) -> Unit) {
        onTagClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: SelectBean) {
        holder.setText(R.id.tv_title, item.name)
        holder.getView<FlowTagLayout>(R.id.tagLt).adapter = TagAdapter(item)
    }

    private inner class TagAdapter(private val group: SelectBean) : BaseAdapter() {
        private val tags = group.children.orEmpty()

        override fun getCount(): Int = tags.size

        override fun getItem(position: Int): SelectBean = tags[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_common_select_tag, parent, false)
            val tag = tags[position]
            val tvTag = view.findViewById<TextView>(R.id.tv_tag)
            tvTag.text = tag.name
            tvTag.isSelected = tag.isSelected
            view.setOnClickListener {
                if (!group.isMulti && !tag.isSelected) {
                    tags.filter { it.isSelected }.forEach {
                        it.setSelected(false)
                        onTagClickListener?.invoke(false)
                    }
                }
                tag.setSelected(!tag.isSelected)
                onTagClickListener?.invoke(tag.isSelected)
                notifyDataSetChanged()
            }
            return view
        }
    }
}
