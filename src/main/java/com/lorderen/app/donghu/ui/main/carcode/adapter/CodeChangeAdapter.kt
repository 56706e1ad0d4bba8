/*
 * Lists sub-code tabs, labelling each row by its position. The row at selectPos gets a filled
 * theme-color background with white text, and every other row gets a light blue background with
 * theme-color text. The selection changes through setSelectPos, which rebinds all rows.
 */
package com.lorderen.app.donghu.ui.main.carcode.adapter

import com.lorderen.app.donghu.R
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView

class CodeChangeAdapter: BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_change_code){

    override fun convert(holder: BaseViewHolder, item: String) {
        var mCodeText: ShapeTextView = holder.getView(R.id.code_text)
        when (selectPos) {
            holder.layoutPosition -> {
                mCodeText.shapeDrawableBuilder
                    .setSolidColor(getColorExt(R.color.theme_color))
                    .setShadowSize(6)
                    .intoBackground()
                mCodeText.textColorBuilder.setTextColor(getColorExt(R.color.white)).intoTextColor()
            }
            else -> {
                mCodeText.shapeDrawableBuilder
                    .setSolidColor(getColorExt(R.color.light_blue)) //背景颜色
                    .setShadowSize(6)
                    .intoBackground()
                mCodeText.textColorBuilder.setTextColor(getColorExt(R.color.theme_color))
                    .intoTextColor()
            }
        }
        // The label ignores the item string: position 0 shows 副码1 and position 2 shows 副码3.
        holder.setText(R.id.code_text, "副码" + (holder.position + 1))

    }

    /**
     * Starts at 0, so the first row is highlighted before any selection; a value outside the list
     * highlights no row.
     */
    private var selectPos: Int = 0

    public fun setSelectPos(selectPos: Int) {
        this.selectPos = selectPos
        notifyDataSetChanged()
    }
}
