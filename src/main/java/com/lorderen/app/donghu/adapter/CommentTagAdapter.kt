/*
 * Backs a tag list view with an internal list that setData and setTags replace and addTags
 * extends. Each change calls notifyDataSetChanged so the view rebuilds. getView reuses a recycled
 * view when it is given one and fills that view's tv_tag text from the item.
 */
package com.lorderen.app.donghu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.data.CommonTagBean

/**
 * FlowTagLayout 的标签适配器：每项一个标签，项为 String 或 CommonTagBean。
 * isComment 为 true 用评论标签样式，false 用普通标签样式
 */
class CommentTagAdapter<T>(private val context: Context, private val isComment: Boolean = true) : BaseAdapter() {

    private val tags = ArrayList<T>()

    override fun getCount(): Int = tags.size

    override fun getItem(position: Int): T = tags[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The layout is chosen from isComment, which is fixed for the adapter's lifetime, so a
        // recycled view always has the matching layout.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(if (isComment) R.layout.item_comment_tag else R.layout.item_common_tag, parent, false)
        val item = tags[position]
        // A CommonTagBean shows its tag field, any other item shows toString(), and a null item
        // leaves the text null.
        view.findViewById<TextView>(R.id.tv_tag).text = if (item is CommonTagBean) item.tag else item?.toString()
        return view
    }

    /** 替换全部标签 */
    fun setData(list: List<T>) {
        tags.clear()
        tags.addAll(list)
        notifyDataSetChanged()
    }

    fun setTags(list: List<T>) = setData(list)

    /** 追加标签 */
    fun addTags(list: List<T>) {
        tags.addAll(list)
        notifyDataSetChanged()
    }
}
